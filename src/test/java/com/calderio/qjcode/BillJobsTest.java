package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.home.GasPayCrActivity;
import com.calderio.qjcode.ui.home.GasPaymentActivity;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.mine.HistoricalBillActivity;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.service.MeterRecordActivity;
import com.calderio.qjcode.ui.service.PayRecordDetailActivity;
import com.calderio.qjcode.ui.service.PaymentRecordActivity;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Jobs 20-23: pay the gas bill, bills and gas usage, payment records, meter-reading records, for
 * the account 13090001 (钱一): readings Jan-Jun 2024 (30, 45, 25, 22, 28 m³ used), one payment of
 * 100.00, so 299.30 owed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillJobsTest {
    static final String CONS_NO = "13090001";

    /** Job 20: the service menu's 燃气缴费, the bill's rows, the channel popup, the order. */
    @Test
    public void payGasBillPlacesAnOrderThatStaysUnpaid() throws Exception {
        MeterUser.bound(CONS_NO, "钱一");
        GasPaymentActivity pay = MeterUser.open(1, "燃气缴费", GasPaymentActivity.class);
        MeterUser.shows(pay, "燃气费299.3元");
        assertEquals("299.3元", ((TextView) pay.findViewById(R.id.tv_payment_fee)).getText().toString());
        String ccbOrder = CONS_NO + " amount 299.30 merNo 105000000000001 unpaid";
        int orders = orders(ccbOrder);

        pay.findViewById(R.id.tv_payment_immediate).performClick();
        View popup = popup();
        assertTrue(AppRun.texts(popup).contains("总额：299.3元"));
        popup.findViewById(R.id.payTv).performClick();
        AppRun.toast("请选择支付类型");
        RecyclerView channels = popup.findViewById(com.calderio.mixcode.R.id.recycler);
        GasUser.tap(AppRun.text(AppRun.row(channels, 0), "建设银行"));
        popup.findViewById(R.id.payTv).performClick();
        // The order reaches the server (which hands it to the bank); the app ignores the answer.
        AppRun.await(() -> orders(ccbOrder) > orders);
    }

    /**
     * Job 20 on the -cr screen (menu code payCost-cr): with no fee row ticked it refuses; with the
     * gas fee ticked the order goes out through the channel picked.
     */
    @Test
    public void payOnCrScreenNeedsAFeeRowTicked() throws Exception {
        MeterUser.bound(CONS_NO, "钱一");
        Activity main = MeterUser.main();
        ResourceModel item = new ResourceModel(0, "燃气缴费", "payCost-cr");
        item.setParams(TransUtils.getResParamsByTag(4));
        UIUtils.globalJump((BaseActivity) main, item);
        GasPayCrActivity pay = MeterUser.next(GasPayCrActivity.class);
        MeterUser.shows(pay, "燃气费299.3元");
        ViewGroup rows = pay.findViewById(R.id.lv_payment_fee);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).findViewById(R.id.item_arrearage_cbox).performClick();
        }
        pay.findViewById(R.id.tv_payment_immediate).performClick();
        AppRun.toast("请至少选择一项费用");
        rows.getChildAt(0).findViewById(R.id.item_arrearage_cbox).performClick();
        int orders = orders(CONS_NO + " amount 299.30 merNo 208800000000001");
        pay.findViewById(R.id.tv_payment_immediate).performClick();
        View popup = popup();
        assertTrue(AppRun.texts(popup).contains("总额：299.30元"));
        RecyclerView channels = popup.findViewById(com.calderio.mixcode.R.id.recycler);
        GasUser.tap(AppRun.text(AppRun.row(channels, 1), "支付宝"));
        popup.findViewById(R.id.payTv).performClick();
        AppRun.await(() -> orders(CONS_NO + " amount 299.30 merNo 208800000000001 unpaid") > orders);
    }

    /** Job 21: 账单查询, the bills with the usage chart, one bill's details with its step prices. */
    @Test
    public void billsShowUsageChartAndStepPrices() throws Exception {
        MeterUser.bound(CONS_NO, "钱一");
        HistoricalBillActivity bills = MeterUser.open(1, "账单查询", HistoricalBillActivity.class);
        MeterUser.shows(bills, "299.30元");
        MeterUser.shows(bills, "2024-03");
        LineChart chart = bills.findViewById(R.id.lineChart);
        MeterUser.until(bills, () -> chart.getData() != null);
        // The usage of the five billed months, Feb to Jun.
        assertEquals(5, chart.getData().getEntryCount());

        GasUser.tap(AppRun.text(bills.getWindow().getDecorView(), "2024-03"));
        PayRecordDetailActivity detail = MeterUser.next(PayRecordDetailActivity.class);
        MeterUser.shows(detail, "45m³");
        // 30 m³ at 2.61 and 15 m³ at 3.13; the 100.00 paid settled February and 21.70 of March.
        MeterUser.shows(detail, "125.25元");
        ViewGroup steps = detail.findViewById(R.id.lv_feedetail_step);
        MeterUser.until(detail, () -> hasRow(steps, "2阶梯", "15m³", "3.13元/m³", "46.95元"));
        assertTrue(hasRow(steps, "1阶梯", "30m³", "2.61元/m³", "78.30元"));
        assertTrue(MeterUser.screen(detail).contains("部分结清") && MeterUser.screen(detail).contains("103.55元"));
        PieChart pie = detail.findViewById(R.id.piechart);
        assertEquals(2, pie.getData().getEntryCount());
    }

    /** Job 21's mistake: filtering the bills with no month picked. */
    @Test
    public void billFilterWithoutMonthsAsksForThem() throws Exception {
        MeterUser.bound(CONS_NO, "钱一");
        HistoricalBillActivity bills = MeterUser.open(1, "账单查询", HistoricalBillActivity.class);
        MeterUser.shows(bills, "2024-06");
        bills.findViewById(R.id.tv_bill_screen).performClick();
        AppRun.toast("请选择时间");
    }

    /** Job 22: 缴费记录 lists the account's payments. */
    @Test
    public void paymentRecordsListThePayments() throws Exception {
        MeterUser.bound(CONS_NO, "钱一");
        PaymentRecordActivity records = MeterUser.open(1, "缴费记录", PaymentRecordActivity.class);
        MeterUser.shows(records, "100.00");
        String shown = MeterUser.screen(records);
        assertTrue(shown, shown.contains("交费时间：2024-03-05") && shown.contains("柜台"));
    }

    /** Job 23: 抄表记录 lists the readings, newest first, with the gas used. */
    @Test
    public void meterRecordsListTheReadings() throws Exception {
        MeterUser.bound(CONS_NO, "钱一");
        MeterRecordActivity records = MeterUser.open(1, "抄表记录", MeterRecordActivity.class);
        ViewGroup list = records.findViewById(R.id.rv_commont);
        MeterUser.until(records, () -> hasRow(list, "2024-06-25", "上次读数：222", "本次读数：250", "28m³"));
        assertTrue(hasRow(list, "2024-03-25", "上次读数：130", "本次读数：175", "45m³"));
    }

    /** Jobs 22 and 23 with no account bound: both record screens offer the binding screen. */
    @Test
    public void recordsWithoutBoundAccountOfferBinding() throws Exception {
        SignIn.newUser(MeterUser.mobile());
        MeterUser.open(1, "缴费记录", PaymentRecordActivity.class);
        MeterReadJobsTest.confirm(MeterUser.dialog("您还未绑定任何卡号,是否立即绑定?"));
        MeterUser.next(AccountAuthActivity.class);
        MeterUser.open(1, "抄表记录", MeterRecordActivity.class);
        MeterReadJobsTest.confirm(MeterUser.dialog("您还未绑定任何卡号,是否立即绑定?"));
        MeterUser.next(AccountAuthActivity.class);
    }

    /** Whether one row of the list shows all the texts. */
    static boolean hasRow(ViewGroup list, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = AppRun.texts(list.getChildAt(i));
            boolean all = true;
            for (String t : texts) {
                all &= row.contains(t + " | ");
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    static View popup() {
        PopupWindow[] p = new PopupWindow[1];
        AppRun.await(() -> (p[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && p[0].isShowing());
        return p[0].getContentView();
    }

    /** The orders the server has logged whose line holds the text. */
    static int orders(String text) {
        int n = 0;
        for (String line : AppRun.serverLog().split("\n")) {
            if (line.startsWith("ORDER ") && line.contains(text)) {
                n++;
            }
        }
        return n;
    }
}
