/*
 * Drives the app's customer-service screens end to end under Robolectric. Each test reaches a
 * screen from the main activity's service tab (page 1) or shop tab (page 2) through the
 * ServiceTabSteps helpers. It then fills or taps views and checks toasts, follow-on activities,
 * dialogs and outgoing intents through AppRun. Forms are filled by fill and sent by submit, which
 * ticks a shown consent box before pressing the shared submit button; the report screen's pages
 * are reached by fragment index through page and click. markerOf feeds a fixed GPS fix and polls
 * the map until an outlet's marker appears, which both outlet tests need.
 */
package com.calderio.qjcode;

import static com.calderio.qjcode.ServiceTabSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.calderio.qjcode.custom.MaxLengEdiText;
import com.calderio.qjcode.custom.SuperEditText;
import com.calderio.qjcode.ui.home.CompanyListActivity;
import com.calderio.qjcode.ui.home.OnlineMessageActivity;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mine.MyMsgDetailActivity;
import com.calderio.qjcode.ui.mine.MyReportActivity;
import com.calderio.qjcode.ui.mine.MySuggestActivity;
import com.calderio.qjcode.ui.service.EmployeeIdentifyActivity;
import com.calderio.qjcode.ui.service.EmployeeResultActivity;
import com.calderio.qjcode.ui.shop.ServiceDotActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.calderio.qjcode.dialog.ConfirmListDialog;
import com.calderio.qjcode.ui.model.ServiceSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Jobs 47-53: employee check, online messages and replies, reports, hotline, chat, service outlets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomerServiceJobsTest {

    /** Job 47: 员工识别 from the service tab; a known staff number shows the employee, an unknown one is refused. */
    @Test
    public void verifiesEmployeeByStaffNumber() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        Activity identify = open(main, 1, "员工识别");
        assertTrue(identify instanceof EmployeeIdentifyActivity);
        // Pressing submit with the number field still empty checks the refusal that comes before
        // any lookup.
        identify.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("编号不能为空");
        ((EditText) identify.findViewById(R.id.et_code)).setText("GS999");
        // GS999 matches no employee, so the lookup answers with the no-such-employee toast and the
        // screen stays open.
        identify.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("无该编号员工信息");
        ((EditText) identify.findViewById(R.id.et_code)).setText("GS001");
        identify.findViewById(R.id.btn_common_submit).performClick();
        // followApp takes the screen the identify activity started next; only the known number
        // GS001 leads to the result screen.
        Activity result = AppRun.followApp(identify);
        assertTrue(result instanceof EmployeeResultActivity);
        assertEquals("陈师傅", ((EditText) result.findViewById(R.id.et_name)).getText().toString());
        assertTrue(texts(result).contains("安检员"));
    }

    /** Job 48: 在线留言 from the service tab; an incomplete form is refused, a complete one is sent and the screen closes. */
    @Test
    public void leavesOnlineMessage() throws Exception {
        Activity form = open(signedIn("13150000001"), 1, "在线留言");
        assertTrue(form instanceof OnlineMessageActivity);
        // The content hint shows on the untouched form before anything is typed.
        assertTrue(texts(form).contains("请填写留言内容"));
        // The untouched form is submitted first, so the incomplete-info toast must appear before
        // any valid send.
        submit(form);
        AppRun.toast("请完善信息");
        fill(form, "王五", "13150000001", "锦江区示例路2号", "想咨询一下阶梯气价");
        submit(form);
        AppRun.toast("提交成功");
        // A successful send closes the screen on its own, so the test waits for isFinishing rather
        // than checking it at once.
        AppRun.await(form::isFinishing);
    }

    /** Job 49: a complaint, the company's reply (its side of the server), and 我的投诉 -> the detail with the reply. */
    @Test
    public void readsReplyToComplaint() throws Exception {
        MainActivity main = signedIn("13150000002");
        Activity form = open(main, 1, "投诉");
        fill(form, "赵六", "13150000002", "锦江区示例路3号", "抄表员没有按时上门");
        submit(form);
        AppRun.await(form::isFinishing);
        Activity list = open(main, 1, "我的投诉");
        assertTrue(list instanceof MySuggestActivity);
        // The list fills only after loading, so the test polls until the complaint shows; the
        // reply must not be there yet.
        AppRun.await(() -> texts(list).contains("抄表员没有按时上门"));
        assertFalse(texts(list).contains("已安排抄表员明日上门"));
        // Writes the reply on the company side, keyed by the complaint's content, through the
        // company helper from ServiceTabSteps.
        company("stub/reply", "{\"content\":\"抄表员没有按时上门\",\"replyContent\":\"已安排抄表员明日上门\"}");
        // The open list has already loaded without the reply, so it is finished and a fresh one is
        // opened to load again.
        list.finish();
        Activity again = open(main, 1, "我的投诉");
        AppRun.await(() -> texts(again).contains("抄表员没有按时上门"));
        // Complaint rows sit in a nested RecyclerView (cardRecycler) inside the first child of
        // rv_commont, so the first row is reached through both levels.
        RecyclerView rows = ((RecyclerView) again.findViewById(R.id.rv_commont)).getChildAt(0).findViewById(R.id.cardRecycler);
        rows.getChildAt(0).performClick();
        Activity detail = AppRun.followApp(again);
        assertTrue(detail instanceof MyMsgDetailActivity);
        assertTrue(texts(detail).contains("投诉内容"));
        assertTrue(texts(detail).contains("已安排抄表员明日上门"));
    }

    /** Job 50: 举报, real-name and anonymous; an empty report is refused; both show under 我的举报记录. */
    @Test
    public void reportsUnsafeGasUse() throws Exception {
        MainActivity main = signedIn("13150000003");
        Activity report = open(main, 1, "举报");
        assertTrue(report instanceof MyReportActivity);
        ((SuperEditText) report.findViewById(R.id.st_namereport_name)).setText("孙七");
        ((SuperEditText) report.findViewById(R.id.st_namereport_phone)).setText("13150000003");
        ((SuperEditText) report.findViewById(R.id.st_namereport_address)).setText("锦江区示例路4号");
        ((EditText) report.findViewById(R.id.et_namereport_content)).setText("楼下餐馆私接燃气管道");
        // Page 0 of the report pager holds the real-name form; click ticks that page's consent box
        // before pressing its submit button.
        click(report, 0, R.id.btn_common_submit);
        AppRun.toast("举报成功");
        AppRun.await(report::isFinishing);

        Activity anonymous = open(main, 1, "举报");
        ((ViewPager) anonymous.findViewById(R.id.vp_report)).setCurrentItem(1, false);
        // The always-true condition only passes once through AppRun.await after the page switch,
        // before page 1 is used.
        AppRun.await(() -> true);
        // An anonymous report with empty content must be refused with the incomplete-info toast.
        click(anonymous, 1, R.id.btn_common_submit);
        AppRun.toast("请完善信息");
        ((EditText) page(anonymous, 1).findViewById(R.id.et_anonymous_content)).setText("小区里有人使用液化气钢瓶");
        click(anonymous, 1, R.id.btn_common_submit);
        AppRun.await(anonymous::isFinishing);

        Activity again = open(main, 1, "举报");
        // A fresh report screen's records link opens the list, which must hold both the real-name
        // and the anonymous report.
        AppRun.text(again.getWindow().getDecorView(), "我的举报记录").performClick();
        Activity records = AppRun.followApp(again);
        AppRun.await(() -> texts(records).contains("楼下餐馆私接燃气管道") && texts(records).contains("小区里有人使用液化气钢瓶"));
    }

    /** Job 51: the service tab's phone asks "是否拨打电话" with the company's number and dials it. */
    @Test
    public void callsHotline() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        // On the service tab the toolbar_main_search view is the phone button that raises the call
        // prompt.
        fragment(main, 1).getView().findViewById(R.id.toolbar_main_search).performClick();
        // The prompt shows the number with its hyphen, as the company gives it.
        assertEquals("028-96000000", dialogText());
        confirm();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI drops the hyphen: 028-96000000 becomes tel:02896000000.
        assertEquals("tel:02896000000", dial.getData().toString());
    }

    /** Job 52: 在线客服 opens the customer-service chat (the Qiyu stand-in) titled for the company. */
    @Test
    public void opensCustomerServiceChat() throws Exception {
        MainActivity main = main();
        tap(main, 1, "在线客服");
        // The chat shows as an alert dialog that may not be up at once, so the test waits for it
        // before reading its title.
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("示例公司客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Job 53: 营业网点 lists the outlets; one opens the map screen; 服务网点 places the outlets at the device's position; navigation goes to a map app. */
    @Test
    public void findsServiceOutletsAndNavigates() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        Activity outlets = open(main, 1, "营业网点");
        assertTrue(outlets instanceof CompanyListActivity);
        AppRun.await(() -> texts(outlets).contains("红星路营业厅"));
        // The click goes to item(...) of the outlet's text view rather than to the text view
        // itself.
        item(AppRun.text(outlets.getWindow().getDecorView(), "红星路营业厅")).performClick();
        Activity map = AppRun.followApp(outlets);
        assertTrue(map instanceof ServiceDotActivity);
        // The map screen opened from this outlet's row offers two entries in its outlet spinner.
        assertEquals(2, ((Spinner) map.findViewById(R.id.sp_dot)).getAdapter().getCount());

        Activity dots = open(main, 1, "服务网点");
        assertTrue(dots instanceof ServiceDotActivity);
        // On the service-tab route the first spinner entry is 春熙路营业厅.
        assertEquals("春熙路营业厅", ((Spinner) dots.findViewById(R.id.sp_dot)).getAdapter().getItem(0).toString());
        Marker marker = markerOf(dots, "春熙路营业厅");
        // The map's tap on the marker (the AMap map draws no tiles here), made the way the map makes it.
        Field tap = ServiceDotActivity.class.getDeclaredField("markerClickListener");
        // markerClickListener is private, so reflection opens it to call the same listener the map
        // would call on a tap.
        tap.setAccessible(true);
        ((AMap.OnMarkerClickListener) tap.get(dots)).onMarkerClick(marker);
        // The outlet's detail dialog counts as shown once a view with the text 导航 exists.
        AppRun.await(() -> AppRun.text(dots.getWindow().getDecorView(), "导航") != null);
        assertTrue(texts(dots).contains("成都市锦江区春熙路88号"));
        dots.getWindow().getDecorView().findViewById(R.id.fl_dlg_dot_navigation).performClick();
        // Tapping navigation opens a ConfirmListDialog of map choices; the test waits until it is
        // the latest dialog and showing.
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmListDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView maps = AppRun.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Choosing entry 1 of the list must lead to an app-store market link for that map app's
        // package.
        maps.performItemClick(maps.getChildAt(1), 1, 1);
        Intent market = next(dots);
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());
    }

    /** Job 53 from the shop tab: its 服务网点 button hands no outlets; the map screen asks the server and places them. */
    @Test
    public void shopTabOutletsComeFromTheServer() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        // Page 2 of vpMain is the shop tab, whose toolbar holds the toolbar_main_shop_dot button.
        main.vpMain.setCurrentItem(2, false);
        fragment(main, 2).getView().findViewById(R.id.toolbar_main_shop_dot).performClick();
        Activity dots = AppRun.followApp(main);
        assertTrue(dots instanceof ServiceDotActivity);
        // No outlets are passed in on this route, so the marker can appear only after the screen's
        // own request; markerOf waits for it.
        markerOf(dots, "红星路营业厅");
    }

    /**
     * The device reports a position in 成都 (the location stand-in reads the LocationManager); waits
     * for the screen's marker of the outlet.
     */
    private static Marker markerOf(Activity dots, String outlet) {
        // The fine-location permission is granted first so that the screen's location request can
        // get a fix.
        shadowOf(dots.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // 30.66 north, 104.07 east is the 成都 position the outlets are placed against.
        here.setLatitude(30.66);
        here.setLongitude(104.07);
        here.setTime(System.currentTimeMillis());
        // A Location needs both its wall-clock time and its elapsed-realtime stamp to count as
        // complete; without them it may be refused.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The one-element array lets the polling lambda hand the found marker back out.
        Marker[] found = new Marker[1];
        AppRun.await(() -> {
            // The fix is sent again on every poll, so a listener that registers after the first
            // try still receives one.
            shadowOf((LocationManager) dots.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            for (Marker m : ((MapView) dots.findViewById(R.id.mapview_dot)).getMap().getMapScreenMarkers()) {
                // Markers whose object is not a ServiceSite are skipped; a match needs the exact
                // org name.
                if (m.getObject() instanceof ServiceSite && outlet.equals(((ServiceSite) m.getObject()).getOrgName())) {
                    found[0] = m;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ------------------------------------------------------------------ steps

    /** Main screen, a new user signed in, company 示例燃气 chosen. */
    private static MainActivity signedIn(String mobile) throws Exception {
        MainActivity main = main();
        // A new user with the given mobile is signed in after the main screen exists and before
        // the company is chosen.
        SignIn.newUser(mobile);
        return chooseCompany(main, "示例燃气");
    }

    /**
     * The content field is a MaxLengEdiText, so its first child, the EditText, takes the text.
     */
    private static void fill(Activity form, String name, String phone, String address, String content) {
        ((SuperEditText) form.findViewById(R.id.st_message_name)).setText(name);
        ((SuperEditText) form.findViewById(R.id.st_message_phone)).setText(phone);
        ((SuperEditText) form.findViewById(R.id.st_message_address)).setText(address);
        ((EditText) ((MaxLengEdiText) form.findViewById(R.id.et_message_content)).getChildAt(0)).setText(content);
    }

    private static void submit(Activity form) {
        // tick runs first so that a shown consent box is already checked when submit is pressed.
        tick(form.getWindow().getDecorView());
        form.findViewById(R.id.btn_common_submit).performClick();
    }

    /** Ticks the "我已阅读并同意" box when the notice row shows it. */
    private static void tick(View root) {
        CheckBox ck = root.findViewById(R.id.ckSelect);
        // A box that is absent or hidden is left alone, so forms without the notice row are
        // submitted unchanged.
        if (ck != null && ck.isShown()) {
            ck.setChecked(true);
        }
    }

    private static View page(Activity a, int i) {
        // Index i counts the activity's support fragments in their manager's order, which these
        // tests treat as the pager page.
        return ((android.support.v7.app.AppCompatActivity) a).getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static void click(Activity a, int pageNo, int id) {
        // Both the tick and the click stay inside page pageNo, because each page has its own
        // consent box and submit button.
        View p = page(a, pageNo);
        tick(p);
        p.findViewById(id).performClick();
    }
}
