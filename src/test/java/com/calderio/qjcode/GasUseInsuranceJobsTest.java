/*
 * Drives the app under Robolectric through a gas-use application, a turned-back application with
 * its documents supplemented, an insurance purchase and a policy that the insurer has made
 * effective. `application` opens 用气申请 as a new user, picks the application kind from a picker
 * dialog, and fills five fields and the terms box. `slot`, `grid` and `pictures` find a document
 * section by its title text, then look inside that text view's parent for the add-photo cell or
 * the picture grid. The company side is played by `AppRun.company` posting to a stub, and the
 * app's screens are then read again to see the change. `openProduct` and `fillApplicant` are the
 * shared setup of both insurance tests.
 */
package com.calderio.qjcode;

import static com.calderio.qjcode.ServiceApplyJobsTest.menu;
import static com.calderio.qjcode.ServiceApplyJobsTest.next;
import static com.calderio.qjcode.ServiceApplyJobsTest.photo;
import static com.calderio.qjcode.ServiceApplyJobsTest.shows;
import static com.calderio.qjcode.ServiceApplyJobsTest.tapSees;
import static com.calderio.qjcode.ServiceApplyJobsTest.title;
import static com.calderio.qjcode.ServiceApplyJobsTest.type;
import static com.calderio.qjcode.ServiceApplyJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.calderio.qjcode.ui.home.PayUrlActivity;
import com.calderio.qjcode.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 43-46 (shared/JOBS.md): gas-use applications with devices and documents, gas insurance and policies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GasUseInsuranceJobsTest {

    /** Job 43: a non-residential application with a device and its required documents goes in; the records list shows it. */
    @Test
    public void gasUseApplication() throws Exception {
        // Picker value 1 selects this kind, and its required documents differ from those of value
        // 0 in the next test.
        Activity a = application(1, "钱记餐馆", "钱老板", "13139004444", "钱记餐馆用气", "成都市青羊区西御街88号");
        ((android.widget.RadioButton) a.findViewById(R.id.rbt_paper_apply_device_l)).setChecked(true);
        type(a, R.id.et_paper_apply_devicename, "中餐灶");
        // Only the device name is filled at this point, so adding the device is refused; time and
        // count are typed afterwards so that this refusal is checked first.
        tapSees(a.findViewById(R.id.btn_paper_apply_adddevice), "请补全设备资料");
        type(a, R.id.et_paper_apply_devicetime, "2");
        type(a, R.id.et_paper_apply_devicenum, "3");
        // The second add has all three device fields, so the device list gains a row whose count
        // of 3 shows as "3台".
        a.findViewById(R.id.btn_paper_apply_adddevice).performClick();
        assertTrue(AppRun.texts(a.getWindow().getDecorView()).contains("3台"));
        // The equipment list is left out on purpose, so the submit below still fails on it.
        for (String doc : new String[]{"营业执照(必填)", "法人身份证(必填)"}) {
            photo(a, slot(a, doc));
        }
        // Submitting is refused until 用气设备清单 has a photo, even with the other required documents
        // present.
        tapSees(a.findViewById(R.id.btn_common_submit), "请上传用气设备清单");
        photo(a, slot(a, "用气设备清单(必填)"));
        // `next` returns the screen the submit starts, which is the records list.
        Activity records = next(a, () -> a.findViewById(R.id.btn_common_submit).performClick());
        shows(records, "钱记餐馆");
        shows(records, "待审核");
    }

    /**
     * Job 44: the company turns an application back, naming the deed; the records show why. 补充资料 leaves the ID card
     * view-only, replaces the deed's picture and adds one to the empty floor-plan section, and the server holds them.
     */
    @Test
    public void supplementDocuments() throws Exception {
        // Picker value 0 asks for the deed and the ID card as required documents.
        Activity a = application(0, "钱小", "钱小", "13139002222", "钱小家用气", "成都市青羊区西御街77号");
        for (String doc : new String[]{"不动产权证书(必填)", "身份证(必填)"}) {
            photo(a, slot(a, doc));
        }
        Activity records = next(a, () -> a.findViewById(R.id.btn_common_submit).performClick());
        shows(records, "待审核");
        // The first record in the adapter is taken as the application just made, since the new
        // user has no other one.
        String id = ((com.calderio.qjcode.adapter.PaperPackApplyAdapter) ((RecyclerView) records.findViewById(R.id.rv_commont))
                .getAdapter()).getData().get(0).getId() + "";
        // The stub review sends back `passed` 2 with a comment; the test expects the records to
        // show that comment as the reason.
        assertTrue(AppRun.company("stub/review", "{\"kind\":\"report\",\"id\":\"" + id
                + "\",\"passed\":2,\"comment\":\"不动产权证书不清晰\",\"redo\":[101]}").contains("\"success\":true"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        shows(records, "未通过原因：不动产权证书不清晰");
        Activity supply = next(records, () -> records.findViewById(R.id.stv_paper_supply).performClick());
        shows(supply, "不动产权证书");
        // Waits for the supplement screen's loads to settle, so the grids hold the server's
        // pictures before they are read.
        AppRun.awaitQuiet();
        // The ID card's existing picture is kept so the detail screen can later be checked against
        // it.
        Object idCard = pictures(supply, "身份证").get(0);
        // The ID card section has no "(必填)" title here, which is how the test sees that it is
        // view-only.
        assertEquals(null, AppRun.text(supply.getWindow().getDecorView(), "身份证(必填)"));
        // Deleting the deed's old picture before adding a new one is what makes the deed grid hold
        // exactly one picture afterwards.
        AppRun.row(grid(supply, "不动产权证书"), 0).findViewById(R.id.photo_item_del).performClick();
        photo(supply, slot(supply, "不动产权证书(必填)"));
        photo(supply, slot(supply, "户型图"));
        // Copies are taken because `pictures` returns the adapter's own list, which could change
        // later.
        List<Object> deed = new ArrayList<>(pictures(supply, "不动产权证书")), plan = new ArrayList<>(pictures(supply, "户型图"));
        assertEquals(1, deed.size());
        tapSees(supply.findViewById(R.id.btn_common_submit), "提交成功");
        // Robolectric does not pass a finished activity's result back by itself, so the records
        // screen is handed the supplement screen's result code and intent.
        AppRun.await(supply::isFinishing);
        shadowOf(records).receiveResult(new Intent(records, com.calderio.qjcode.ui.service.PaperPackSupplyActivity.class),
                shadowOf(supply).getResultCode(), shadowOf(supply).getResultIntent());
        // The reason line goes away only once the records list has reloaded after the result.
        AppRun.await(() -> !AppRun.texts(records.getWindow().getDecorView()).contains("未通过原因"));
        shows(records, "待审核");
        Activity detail = next(records, () -> records.findViewById(R.id.stv_paper_query).performClick());
        // The detail screen must show the same deed and floor-plan pictures the supplement screen
        // held, and the ID card picture unchanged.
        assertEquals(deed, pictures(detail, "不动产权证书"));
        assertEquals(plan, pictures(detail, "户型图"));
        assertEquals(Collections.singletonList(idCard), pictures(detail, "身份证"));
    }

    /** A new user's 用气申请 of the picker's row, with applicant, contact, phone, project and address typed in and the terms ticked. */
    static Activity application(int kind, String... fields) throws Exception {
        // `user(null, null)` signs in a new user, and the application screen opens with its kind
        // picker already showing.
        Activity a = menu(user(null, null), "用气申请");
        // The kind has to be picked before typing, because the picker dialog is up when the screen
        // opens.
        pick(kind);
        // The ids follow the order of `fields`, so callers pass at least five values: applicant,
        // contact, phone, project and address.
        int[] ids = {R.id.et_paper_apply_username, R.id.et_paper_apply_linkname, R.id.et_paper_apply_linkphone,
                R.id.et_paper_apply_proname, R.id.et_paper_apply_detailaddress};
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], fields[i]);
        }
        ((CheckBox) a.findViewById(R.id.cbox_transfer_agree)).setChecked(true);
        return a;
    }

    /** The grid of a document section (by its title) on the supplement or the detail screen. */
    static RecyclerView grid(Activity a, String title) {
        // Retries until the title text is on screen; the grid is found under the title's parent
        // view.
        View t = AppRun.awaitValue(() -> AppRun.text(a.getWindow().getDecorView(), title));
        return ((View) t.getParent()).findViewById(R.id.rv_item_image);
    }

    /**
     * Returns the grid adapter's live data list, not a copy.
     */
    static List<Object> pictures(Activity a, String title) {
        return ((com.calderio.qjcode.adapter.GridImageAdapter) grid(a, title).getAdapter()).getData();
    }

    /** The add-photo cell of a required-document grid. */
    static View slot(Activity a, String doc) {
        // The add-photo cell sits under the same parent as the document's title text.
        View name = AppRun.awaitValue(() -> AppRun.text(a.getWindow().getDecorView(), doc));
        return ((ViewGroup) name.getParent()).findViewById(R.id.photo_item_img);
    }

    /** Picks the row of the picker dialog on screen and confirms it. */
    static void pick(int row) {
        // Only a showing dialog that contains a NumberPicker qualifies, so a loading dialog shown
        // at the same time is not taken.
        Dialog d = AppRun.awaitValue(() -> {
            Dialog x = ShadowDialog.getLatestDialog();
            return x != null && x.isShowing() && AppRun.first(x.getWindow().getDecorView(), NumberPicker.class) != null ? x : null;
        });
        // The value is set straight on the NumberPicker, then 确定 confirms the choice.
        AppRun.first(d.getWindow().getDecorView(), NumberPicker.class).setValue(row);
        AppRun.text(d.getWindow().getDecorView(), "确定").performClick();
    }

    /** Job 45: the insurance bought for the bound account goes to the insurer's payment page (which answers unpaid). */
    @Test
    public void buyInsurance() throws Exception {
        // Signs in with a phone number and a name, and the insurance is bought for that user's
        // bound account.
        MainActivity main = user("13130007", "孙七");
        Activity buy = openProduct(main);
        fillApplicant(buy);
        // Buying is refused until the statement box is ticked.
        tapSees(buy.findViewById(R.id.sbt_buy), "请阅读协议");
        ((CheckBox) buy.findViewById(R.id.cbox_statement)).setChecked(true);
        Activity pay = next(buy, () -> buy.findViewById(R.id.sbt_buy).performClick());
        assertTrue(pay instanceof PayUrlActivity);
        // The payment URL has to carry the price as `amount=20.00`.
        assertTrue(pay.getIntent().getStringExtra("url").contains("amount=20.00"));
    }

    /** Job 46: a policy the insurer has made effective shows in 我的保单 and its detail, whose 下载 e-mails it. */
    @Test
    public void myPolicies() throws Exception {
        MainActivity main = user("13130008", "孙八");
        Activity buy = openProduct(main);
        fillApplicant(buy);
        ((CheckBox) buy.findViewById(R.id.cbox_statement)).setChecked(true);
        Activity pay = next(buy, () -> buy.findViewById(R.id.sbt_buy).performClick());
        // Takes the digits after `policyId=` from the payment URL; for example
        // "...?policyId=42&a=1" gives "42". Without a match, `replaceAll` returns the whole URL
        // unchanged.
        String policy = pay.getIntent().getStringExtra("url").replaceAll(".*policyId=(\\d+).*", "$1");
        // The stub sets the policy's status to EFFECT, which is what lets it appear in 我的保单.
        assertEquals(true, AppRun.company("stub/review", "{\"kind\":\"insurance\",\"id\":\"" + policy + "\",\"status\":\"EFFECT\"}").contains("\"success\":true"));
        Activity list = menu(main, "燃气保险");
        Activity records = next(list, () -> title(list, "我的保单"));
        // Waits for the product title to appear in the policy list. The loop below then climbs
        // from that text view to the first ancestor that contains the detail link.
        View row = AppRun.awaitValue(() -> AppRun.text(records.getWindow().getDecorView(), "燃气用户意外险（基础版）"));
        View card = row;
        while (card.findViewById(R.id.item_detail) == null) card = (View) card.getParent();
        View detailLink = card.findViewById(R.id.item_detail);
        Activity detail = next(records, detailLink::performClick);
        // A policy number starting with PL is taken to mean the detail screen loaded the issued
        // policy.
        shows(detail, "保单号：PL");
        Activity mail = next(detail, () -> detail.findViewById(R.id.tv_download).performClick());
        type(mail, R.id.et_detail_mail, "sun8@mail.example");
        mail.findViewById(R.id.tv_detail_send).performClick();
        // The mail is checked in the stub server's log: its address line must name the policy as
        // the attachment.
        AppRun.await(() -> AppRun.serverLog().contains("MAIL sun8@mail.example attachment policy/PL"));
    }

    static Activity openProduct(MainActivity main) throws Exception {
        Activity list = menu(main, "燃气保险");
        // Retries until the product list has at least one laid-out row; the first product's image
        // is then tapped.
        android.support.v7.widget.RecyclerView rv = AppRun.awaitValue(() -> {
            android.support.v7.widget.RecyclerView r = list.findViewById(R.id.rv_p);
            return r != null && r.getChildCount() > 0 ? r : null;
        });
        Activity buy = next(list, () -> rv.getChildAt(0).findViewById(R.id.item_img).performClick());
        shows(buy, "燃气用户意外险（基础版）");
        return buy;
    }

    static void fillApplicant(Activity buy) {
        // The ID-type picker opens only once the screen's load of the types has come back.
        AppRun.awaitQuiet();
        // Opens the ID-type picker and chooses its value 0.
        buy.findViewById(R.id.tv_card_type).performClick();
        pick(0);
        type(buy, R.id.et_name, "孙七");
        type(buy, R.id.et_phone, "13139003333");
        type(buy, R.id.et_card, "510104199001015557");
        ((CheckBox) buy.findViewById(R.id.cbox_policy)).setChecked(true);
    }
}
