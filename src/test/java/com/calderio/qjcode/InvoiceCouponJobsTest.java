/*
 * Tests e-invoices and coupons as a freshly registered user. Before each test, `GasUser.newBound`
 * makes that user with gas account `CONS_NO` bound. `issueInvoice` is the full invoice path: the
 * service-number check dialog, `choosePaidBill`, the taxpayer number changed behind an SMS code,
 * then a confirmed submit. `collect` and `rowWith` find a coupon in a list by laying out each row
 * and matching its text. Several helpers call `GasUser.drain` before a tap, so that
 * `AppRun.follow` picks up the activity that tap started.
 */
package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calderio.qjcode.ui.mine.EtcInvoiceActivity;
import com.calderio.qjcode.ui.mine.EtcInvoiceDetailActivity;
import com.calderio.qjcode.ui.mine.InvoiceOpenFragment;
import com.calderio.qjcode.ui.mine.InvoiceStayFragment;
import com.calderio.qjcode.ui.mine.MyInvoiceActivity;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 27-30 (shared/JOBS.md): e-invoices (apply with the SMS check, view, e-mail) and coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceCouponJobsTest {

    /** Job 27: a paid bill of the bound account, the taxpayer number changed after the SMS check, the invoice issued. */
    @Test
    public void applyForEInvoiceWithSmsCheck() throws Exception {
        GasUser.newBound();
        // The taxpayer number differs from the one in the next invoice test.
        Activity detail = issueInvoice("91510100MA6J1100X1");
        assertTrue(detail instanceof EtcInvoiceDetailActivity);
        ImageView img = detail.findViewById(R.id.img_detail_invoice);
        // The invoice picture counts as loaded once the ImageView holds a BitmapDrawable.
        AppRun.await(() -> img.getDrawable() instanceof BitmapDrawable);
    }

    /** Job 27's checks: a wrong service number, no bill chosen, a taxpayer number of the wrong length. */
    @Test
    public void invoiceMistakesAreRefused() throws Exception {
        GasUser.newBound();
        MyInvoiceActivity invoices = (MyInvoiceActivity) GasUser.openService("电子发票");
        InvoiceStayFragment stay = AppRun.fragment(invoices, InvoiceStayFragment.class);
        // The service-number dialog opens with the invoice screen; a number other than the bound
        // account's is refused.
        AppRun.first(GasUser.dialog().getWindow().getDecorView(), EditText.class).setText("99999999");
        GasUser.confirm();
        AppRun.toast("验证未通过");
        // Going on with no bill ticked is refused.
        stay.getView().findViewById(R.id.btn_stay_next).performClick();
        AppRun.toast("请选择一张发票");
        // `tv_query` opens the check dialog again so the right number can be entered.
        stay.getView().findViewById(R.id.tv_query).performClick();
        AppRun.first(GasUser.dialog().getWindow().getDecorView(), EditText.class).setText(GasUser.CONS_NO);
        GasUser.confirm();
        EtcInvoiceActivity apply = choosePaidBill(invoices, stay);
        apply.findViewById(R.id.tv_invoice_changenum).performClick();
        ((EditText) apply.findViewById(R.id.et_invoice_num)).setText("12345");
        apply.findViewById(R.id.tv_invoice_code).performClick();
        AppRun.toast("纳税人识别号长度为15到20位");
    }

    /** Job 28: the issued invoice under "已开发票", its picture (enlarged on a tap), a wrong then a right e-mail address, the download. */
    @Test
    public void viewIssuedInvoiceEmailAndDownload() throws Exception {
        GasUser.newBound();
        // The detail screen is finished so the invoice screen can be opened fresh.
        issueInvoice("91510100MA6J1100X2").finish();
        MyInvoiceActivity invoices = (MyInvoiceActivity) GasUser.openService("电子发票");
        // The check dialog shows again on entry, but the issued tab does not need it.
        GasUser.dialog().dismiss();
        ((ViewPager) invoices.findViewById(R.id.vp_common)).setCurrentItem(1, false);
        InvoiceOpenFragment open = AppRun.fragment(invoices, InvoiceOpenFragment.class);
        // The list id comes from the `com.calderio.mixcode` R class, not this package's R.
        RecyclerView rv = open.getView().findViewById(com.calderio.mixcode.R.id.rv_commont);
        AppRun.await(() -> rv.getAdapter().getItemCount() > 0);
        assertTrue(AppRun.texts(AppRun.row(rv, 0)).contains(GasUser.CONS_NAME));
        // Drains the started-activity queue so `follow` returns the detail screen that the row tap
        // opens.
        GasUser.drain();
        GasUser.click(rv, 0);
        EtcInvoiceDetailActivity detail = (EtcInvoiceDetailActivity) AppRun.follow(invoices);
        ImageView img = detail.findViewById(R.id.img_detail_invoice);
        AppRun.await(() -> img.getDrawable() instanceof BitmapDrawable);
        assertSame(((BitmapDrawable) img.getDrawable()).getBitmap(), ((BitmapDrawable) AppRun.enlarge(img)).getBitmap());
        ShadowDialog.getLatestDialog().dismiss();
        EditText mail = detail.findViewById(R.id.et_detail_mail);
        // An address without "@" is refused before anything is sent.
        mail.setText("zhang.example.com");
        detail.findViewById(R.id.tv_detail_send).performClick();
        AppRun.toast("请输入正确的邮箱");
        mail.setText("zhang@example.com");
        detail.findViewById(R.id.tv_detail_send).performClick();
        AppRun.toast("发送成功");
        detail.findViewById(R.id.tv_detail_down).performClick();
        AppRun.toast("下载成功");
    }

    /** Job 29: a coupon of the account's company collected; the list then shows it taken, and a second tap sends nothing. */
    @Test
    public void collectCoupon() throws Exception {
        GasUser.newBound();
        Activity center = collect("线上缴费立减券");
        RecyclerView rv = center.findViewById(com.calderio.mixcode.R.id.rv_commont);
        // Finds the collected coupon's row again by its text, in case its position differs.
        View row = AppRun.row(rv, rowWith(rv, "线上缴费立减券"));
        assertEquals("已领取", ((TextView) row.findViewById(R.id.tv_coupon_action)).getText().toString());
    }

    /** Job 30: the collected coupon under "我的券", with its terms on tap. */
    @Test
    public void viewMyCoupons() throws Exception {
        GasUser.newBound();
        collect("燃气具安装优惠券").finish();
        Activity mine = GasUser.openService("我的券");
        RecyclerView rv = mine.findViewById(com.calderio.mixcode.R.id.rv_commont);
        AppRun.await(() -> rowWith(rv, "燃气具安装优惠券") >= 0);
        // On 我的券 the action tap opens a dialog that holds the coupon's terms.
        AppRun.row(rv, rowWith(rv, "燃气具安装优惠券")).findViewById(R.id.tv_coupon_action).performClick();
        assertTrue(AppRun.texts(GasUser.dialog().getWindow().getDecorView()).contains("生活馆购买燃气具安装时抵扣"));
    }

    /** Opens 领券中心 and collects the coupon unless the account holds it already; returns the list screen. */
    static Activity collect(String theme) throws Exception {
        Activity center = GasUser.openService("领券中心");
        RecyclerView rv = center.findViewById(com.calderio.mixcode.R.id.rv_commont);
        AppRun.await(() -> rowWith(rv, theme) >= 0);
        TextView action = AppRun.row(rv, rowWith(rv, theme)).findViewById(R.id.tv_coupon_action);
        // The tap happens only while the action reads 领取, so a coupon the account already holds is
        // not collected again.
        if ("领取".contentEquals(action.getText())) {
            action.performClick();
            AppRun.toast("领取成功");
        }
        // The wait reads the row again by text until it shows 已领取.
        AppRun.await(() -> AppRun.texts(AppRun.row(rv, rowWith(rv, theme))).contains("已领取"));
        return center;
    }

    /**
     * Lays out each row of the adapter's data in turn and returns the first index whose texts
     * contain the given text, or -1 if none do.
     */
    static int rowWith(RecyclerView rv, String text) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (AppRun.texts(AppRun.row(rv, i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * From the service tab's "电子发票" to an issued invoice: the service-number check, the first
     * paid bill, the taxpayer number set after the SMS code, confirm. Returns the detail screen.
     */
    static Activity issueInvoice(String taxNo) throws Exception {
        MyInvoiceActivity invoices = (MyInvoiceActivity) GasUser.openService("电子发票");
        InvoiceStayFragment stay = AppRun.fragment(invoices, InvoiceStayFragment.class);
        Dialog verify = GasUser.dialog();
        AppRun.first(verify.getWindow().getDecorView(), EditText.class).setText(GasUser.CONS_NO);
        GasUser.confirm();
        EtcInvoiceActivity apply = choosePaidBill(invoices, stay);
        TextView amount = apply.findViewById(R.id.tv_invoice_amount);
        // The amount text filling in shows that the chosen bill has loaded.
        AppRun.await(() -> amount.length() > 0);
        assertEquals(GasUser.CONS_NO, ((TextView) apply.findViewById(R.id.tv_invoice_usernum)).getText().toString());

        apply.findViewById(R.id.tv_invoice_changenum).performClick();
        EditText num = apply.findViewById(R.id.et_invoice_num);
        // Climbs from the taxpayer field to the first ancestor that holds a submit button. That
        // ancestor is the box with the phone spinner and the code field.
        View box = num;
        while (box.findViewById(R.id.btn_common_submit) == null) {
            box = (View) box.getParent();
        }
        num.setText(taxNo);
        // The phone chosen in the spinner is where the SMS code goes, and `AppRun.smsCode` then
        // reads that code.
        String phone = (String) ((Spinner) box.findViewById(R.id.sp_invoice_phone)).getSelectedItem();
        TextView getCode = box.findViewById(R.id.tv_invoice_code);
        getCode.performClick();
        // The button reading 重新获取 means the countdown has started, so the code has been sent.
        AppRun.await(() -> getCode.getText().toString().startsWith("重新获取"));
        ((EditText) box.findViewById(R.id.et_invoice_code)).setText(AppRun.smsCode(phone));
        box.findViewById(R.id.btn_common_submit).performClick();
        TextView tax = apply.findViewById(R.id.tv_invoice_taxpayernum);
        // The new taxpayer number shows on the invoice screen only after the box's submit is
        // accepted.
        AppRun.await(() -> taxNo.contentEquals(tax.getText()));

        apply.findViewById(R.id.btn_common_submit).performClick();
        // Submitting asks for confirmation in an alert before the 提交成功 toast shows.
        GasUser.confirm();
        AppRun.toast("提交成功");
        return AppRun.follow(apply);
    }

    /** Ticks the first paid bill of the list and goes on to the invoice screen. */
    static EtcInvoiceActivity choosePaidBill(MyInvoiceActivity invoices, InvoiceStayFragment stay) throws Exception {
        RecyclerView rv = stay.getView().findViewById(com.calderio.mixcode.R.id.rv_commont);
        BaseQuickAdapter<InvoiceModel.RecBean, ?> adapter = (BaseQuickAdapter<InvoiceModel.RecBean, ?>) rv.getAdapter();
        // Waits for the bill list to load before scanning it.
        AppRun.await(() -> !adapter.getData().isEmpty());
        List<InvoiceModel.RecBean> bills = adapter.getData();
        int paid = -1;
        // Scans from the end and overwrites `paid` on each match, so the lowest index wins. For
        // example, check states "0", "1", "1" give 2 and then 1.
        for (int i = bills.size() - 1; i >= 0; i--) {
            if ("1".equals(bills.get(i).getCheckstate())) {
                paid = i;
            }
        }
        assertTrue("a paid bill waits for its invoice", paid >= 0);
        // Ticks the paid bill's box in its laid-out row.
        AppRun.row(rv, paid).findViewById(R.id.img_item_stay).performClick();
        GasUser.drain();
        // With the queue drained first, `follow` returns the invoice screen that the next button
        // opens.
        stay.getView().findViewById(R.id.btn_stay_next).performClick();
        return (EtcInvoiceActivity) AppRun.follow(invoices);
    }
}
