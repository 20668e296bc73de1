/*
 * Robolectric tests that drive the gas-service app through its own screens for booking a safety
 * check, the booking checks, tracking and rating a repair, the inspection status and the hazard
 * list. Each test starts from GasUser.newBound() and reaches screens through GasUser and AppRun.
 * The static helpers at the end chain together: applyRepair submits an application, openDetail
 * finds it again by its remark in "我的业务", pendingId reads its id, and company changes its status
 * over HTTP. The remark text is the only key linking these steps, so each test uses a distinct
 * one.
 */
package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.ui.home.HdNoticeListActivity;
import com.calderio.qjcode.ui.home.SecurityCheckOverdueActivity;
import com.calderio.qjcode.ui.home.TransBusinessActivity;
import com.calderio.qjcode.ui.mine.BusinessDetailActivity;
import com.calderio.qjcode.ui.mine.MineBusinessActivity;
import com.calderio.qjcode.ui.mine.ServiceEvaluationActivity;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 31-35 (shared/JOBS.md): service bookings, their tracking and rating, safety checks, hazard reminders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceBookingJobsTest {

    /** Job 31: a safety check booked with a time slot, a photo (uploaded), the notice read and agreed. */
    @Test
    public void bookSafetyCheckWithSlotPhotoAndNotice() throws Exception {
        GasUser.newBound();
        TransBusinessActivity apply = (TransBusinessActivity) GasUser.openService("预约安检");
        assertEquals(GasUser.CONS_NO, ((TextView) apply.findViewById(R.id.tv_common_card_num)).getText().toString());
        TextView notice = apply.findViewById(R.id.tvNoticeName);
        // The notice title is polled for rather than read once, so the click below lands on the
        // loaded notice.
        AppRun.await(() -> "《安检须知》".contentEquals(notice.getText()));
        GasUser.drain();
        notice.performClick();
        // follow returns the screen started from apply, here the notice text, which is checked and
        // then finished so the steps below act on the booking screen again.
        Activity text = AppRun.follow(apply);
        assertTrue(text instanceof ShowWebTxtActivity);
        assertTrue(AppRun.texts(text.getWindow().getDecorView()).contains("安检需户主或成年家属在场"));
        text.finish();

        apply.findViewById(R.id.tv_business_time).performClick();
        Dialog slots = GasUser.dialog();
        // Confirms the slot dialog without choosing, so the default slot is taken; the booking
        // time must then end with 09:00-12:00.
        AppRun.text(slots.getWindow().getDecorView(), "确定").performClick();
        TextView time = apply.findViewById(R.id.tv_business_time);
        AppRun.await(() -> time.getText().toString().endsWith("09:00-12:00"));

        // Goes through the gallery pick so the application carries a picture.
        addPhoto(apply);
        ((CheckBox) apply.findViewById(R.id.ckSelect)).setChecked(true);
        // The remark view is a container, so first() looks for the EditText inside it.
        AppRun.first(apply.findViewById(R.id.et_business_remark), EditText.class).setText("厨房有轻微气味");
        apply.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("提交成功");
        // The screen finishing after the toast is what shows the submission went through.
        AppRun.await(apply::isFinishing);
    }

    /** Job 31's checks, in the order the screen makes them: phone, appointment time, notice agreement. */
    @Test
    public void bookingMistakesAreRefused() throws Exception {
        GasUser.newBound();
        TransBusinessActivity apply = (TransBusinessActivity) GasUser.openService("预约安检");
        EditText phone = apply.findViewById(R.id.et_business_phone);
        // The prefilled mobile is kept so it can be restored, letting the next submit get past the
        // phone check to the time check.
        String mobile = phone.getText().toString();
        phone.setText("");
        apply.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("联系电话不能为空");
        // Eleven characters but with letters, so it passes the empty check and fails the format
        // check.
        phone.setText("1315000abcd");
        apply.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("请输入正确联系方式");
        phone.setText(mobile);
        apply.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("预约时间不能为空");
        ((TextView) apply.findViewById(R.id.tv_business_time)).setText("2099-01-01 09:00-12:00");
        TextView notice = apply.findViewById(R.id.tvNoticeName);
        // The agreement box is never ticked, so once the notice has loaded the last refusal is
        // about reading the notice.
        AppRun.await(() -> notice.length() > 0);
        apply.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("请先阅读须知！");
        // None of the four refusals closes the screen.
        assertTrue(!apply.isFinishing());
    }

    /** Job 32: a repair application listed under the company in "我的业务", its detail pending and not yet ratable. */
    @Test
    public void trackMyApplications() throws Exception {
        GasUser.newBound();
        applyRepair("燃气表漏气");
        BusinessDetailActivity detail = openDetail("燃气表漏气");
        assertEquals("燃气报修业务待受理", ((TextView) detail.findViewById(R.id.tv_business_status)).getText().toString());
        assertEquals(GasUser.CONS_NAME, ((SuperTextView) detail.findViewById(R.id.stv_business_username)).getRightString());
        // The submit button is hidden while the repair is pending, so there is no way to rate it
        // yet.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_common_submit).getVisibility());
    }

    /** Job 33: the company finishes the repair (its own HTTP path), the user rates it, the detail shows the rating. */
    @Test
    public void rateFinishedServiceOrder() throws Exception {
        GasUser.newBound();
        applyRepair("灶具打不着火");
        BusinessDetailActivity pending = openDetail("灶具打不着火");
        // The id comes from the "business" extra of the detail screen and is needed for the
        // company's JSON.
        long id = pendingId(pending);
        pending.finish();
        // With an id of 42 the body is {"id":42,"serviceStatus":3}.
        company("{\"id\":" + id + ",\"serviceStatus\":3}");
        // Reopened from the list so the detail is loaded again after the status change.
        BusinessDetailActivity detail = openDetail("灶具打不着火");
        assertEquals("燃气报修业务已完成", ((TextView) detail.findViewById(R.id.tv_business_status)).getText().toString());
        GasUser.drain();
        detail.findViewById(R.id.btn_common_submit).performClick();
        // The rating screen is started for a result, so it is taken off the shadow queue and
        // started by hand to keep its intent for the reply.
        ShadowActivity.IntentForResult rate = shadowOf(detail).getNextStartedActivityForResult();
        ServiceEvaluationActivity evaluation = AppRun.start(rate.intent);
        ((EditText) evaluation.findViewById(R.id.et_evaluation)).setText("师傅很专业");
        evaluation.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(evaluation::isFinishing);
        // Hands the rating screen's result back to the detail as the system would; the detail must
        // then show the text and hide the button.
        shadowOf(detail).receiveResult(rate.intent, shadowOf(evaluation).getResultCode(), shadowOf(evaluation).getResultIntent());
        assertEquals("师傅很专业", ((TextView) detail.findViewById(R.id.tv_evaluation_content)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_common_submit).getVisibility());
        detail.finish();
        // A fresh detail from the list must still show the rating, so it was stored and not only
        // shown on screen.
        BusinessDetailActivity again = openDetail("灶具打不着火");
        assertEquals("师傅很专业", ((TextView) again.findViewById(R.id.tv_evaluation_content)).getText().toString());
    }

    /** Job 34: the home card "安检" opens the inspection status: last check, planned month, and the booking button. */
    @Test
    public void safetyInspectionStatus() throws Exception {
        GasUser.newBound();
        SecurityCheckOverdueActivity status = (SecurityCheckOverdueActivity) homeCard("安检");
        SuperTextView last = status.findViewById(R.id.st_security_lastTime);
        AppRun.await(() -> "2023-03-15".equals(last.getRightString()));
        assertEquals("2025-03", ((SuperTextView) status.findViewById(R.id.st_security_time)).getRightString());
        String overdue = ((SuperTextView) status.findViewById(R.id.st_security_check_overdue_time)).getRightString();
        // The overdue value must be a positive whole number of months: "3个月" and "12个月" match,
        // while "0个月" or "05个月" fail.
        assertTrue(overdue, overdue.matches("[1-9]\\d*个月"));
        View book = status.findViewById(R.id.st_security_sub);
        AppRun.await(() -> book.getVisibility() == View.VISIBLE);
        GasUser.drain();
        book.performClick();
        Activity apply = AppRun.follow(status);
        // getIntExtra falls back to 0 when the extra is missing.
        assertEquals(TransBusinessActivity.SECURITY, apply.getIntent().getIntExtra("typeId", 0));
    }

    /** Job 35: the home card "隐患" lists the account's hazard with its level and date. */
    @Test
    public void hazardReminders() throws Exception {
        GasUser.newBound();
        HdNoticeListActivity list = (HdNoticeListActivity) homeCard("隐患");
        RecyclerView rv = list.findViewById(R.id.hd_notice_rv);
        AppRun.await(() -> rv.getAdapter().getItemCount() > 0);
        // All text of the first row is joined into one string, which also serves as the failure
        // message.
        String row = AppRun.texts(AppRun.row(rv, 0));
        assertTrue(row, row.contains("燃气软管老化") && row.contains("轻微隐患") && row.contains("2024-05-12"));
    }

    // ------------------------------------------------------------ steps

    /** "燃气报修" from the service tab, with the remark, the notice agreed, submitted. */
    static void applyRepair(String remark) throws Exception {
        TransBusinessActivity apply = (TransBusinessActivity) GasUser.openService("燃气报修");
        TextView notice = apply.findViewById(R.id.tvNoticeName);
        // Waits for the notice before ticking the box, just as the booking test does.
        AppRun.await(() -> notice.length() > 0);
        ((CheckBox) apply.findViewById(R.id.ckSelect)).setChecked(true);
        AppRun.first(apply.findViewById(R.id.et_business_remark), EditText.class).setText(remark);
        apply.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(apply::isFinishing);
    }

    /** "我的业务" from the service tab, the company's group, the application with the remark. */
    static BusinessDetailActivity openDetail(String remark) throws Exception {
        MineBusinessActivity mine = (MineBusinessActivity) GasUser.openService("我的业务");
        RecyclerView groups = mine.findViewById(R.id.mine_business_rv);
        AppRun.await(() -> groups.getAdapter().getItemCount() > 0);
        // Only the first group is searched, which holds the chosen company's applications.
        RecyclerView rows = AppRun.row(groups, 0).findViewById(R.id.cardRecycler);
        int pos = -1;
        // The loop stops at the first row whose remark matches; with no match pos stays -1 and the
        // assertion fails with the remark as its message.
        for (int i = 0; i < rows.getAdapter().getItemCount() && pos < 0; i++) {
            // The adapter's data is read instead of the row views, so items the RecyclerView has
            // not laid out are still matched.
            if (remark.equals(((com.calderio.qjcode.ui.model.BusinessModel) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                    rows.getAdapter()).getData().get(i)).getRemark())) {
                pos = i;
            }
        }
        assertTrue(remark, pos >= 0);
        GasUser.drain();
        GasUser.click(rows, pos);
        BusinessDetailActivity detail = (BusinessDetailActivity) AppRun.follow(mine);
        // Confirms the opened detail is the one with that remark.
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains(remark));
        return detail;
    }

    static int pendingId(BusinessDetailActivity detail) {
        // The id is read from the same "business" extra the list put on the detail's intent.
        return ((com.calderio.qjcode.ui.model.BusinessModel) detail.getIntent().getParcelableExtra("business")).getId();
    }

    /** The company's side over HTTP (the app has no screen for it): stub/businessStatus. */
    static void company(String json) throws Exception {
        String answer = AppRun.company("stub/businessStatus", json);
        // The server's whole answer is the assertion message, so a refusal shows why.
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** Taps the home tab's account card tile with the name; returns the screen it opens. */
    static Activity homeCard(String name) throws Exception {
        Activity main = GasUser.main();
        GridView grid = main.findViewById(R.id.gv_menu);
        // A one-element array lets the lambda hand back the tile it finds, since a captured local
        // must be effectively final.
        View[] tile = new View[1];
        // Waits until the tile exists and its item_value sibling has text, so the card's data has
        // loaded before the tap.
        AppRun.await(() -> (tile[0] = AppRun.text(grid, name)) != null
                && ((TextView) ((View) tile[0].getParent()).findViewById(R.id.item_value)).length() > 0);
        GasUser.drain();
        GasUser.tap(tile[0]);
        return AppRun.follow(main);
    }

    /** "+" in the photo grid, 相册, a picture picked from the gallery. */
    static void addPhoto(Activity apply) throws Exception {
        RecyclerView grid = apply.findViewById(R.id.rv_gird_image);
        // Row 0 of the photo grid is the "+" tile.
        AppRun.row(grid, 0).findViewById(R.id.photo_item_img).performClick();
        Dialog choose = GasUser.dialog();
        GasUser.drain();
        GasUser.tap(AppRun.text(choose.getWindow().getDecorView(), "相册"));
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        // Choosing 相册 must start a GET_CONTENT pick.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meter.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 40x30 JPEG at quality 90 into the cache directory to act as the picked
            // picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pick with RESULT_OK and the file's Uri, as a gallery app would.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // More than one item means the picture has joined the starting tile.
        AppRun.await(() -> grid.getAdapter().getItemCount() > 1);
    }
}
