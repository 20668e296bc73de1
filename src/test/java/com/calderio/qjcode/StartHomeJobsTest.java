package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityActivity;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.home.GasKnowledgeActivity;
import com.calderio.qjcode.ui.home.StopNoticeActivity;
import com.calderio.qjcode.ui.main.GuidanceActivity;
import com.calderio.qjcode.ui.main.HomeFragment;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.main.NetAddressSetActivity;
import com.calderio.qjcode.ui.main.StartAppActivity;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Jobs 1 (first run and menus), 2 (app update), 3 (city and company), 13 (server addresses) and
 * 19 (home page), each from the app's start as a user does them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHomeJobsTest {
    /**
     * Each job starts on a fresh install in a new process: the settings (SPUtils keeps them across
     * the tests of a JVM), the process state read from them, and utilcode's app and activity
     * tracking (else bound to the first test's application).
     */
    @Before
    public void freshInstall() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        GlobalConfig.TOKEN = "";
        GlobalConfig.DOMAINID = Constant.DEFAULT_DOMAIN_ID;
        GlobalConfig.GAS_CARD = PreferencesUtil.getCard();
        GlobalConfig.SERVER_PUBLIC_KEY = "";
    }

    /** Job 1, first run: key exchange, the guide pages, then the four home guide overlays. */
    @Test
    public void firstRunShowsGuidePagesThenHomeOverlays() throws Exception {
        Activity start = AppRun.launch();
        assertTrue(start instanceof StartAppActivity);
        Activity guide = AppRun.follow(start);
        assertTrue(guide instanceof GuidanceActivity);
        assertFalse(GlobalConfig.SERVER_PUBLIC_KEY.isEmpty());
        ViewPager pages = guide.findViewById(R.id.vp_interlude);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        pages.setCurrentItem(2, false);
        pages.beginFakeDrag(); // the user swipes on from the third page
        pages.fakeDragBy(-pages.getWidth() / 6f);
        pages.fakeDragBy(-pages.getWidth() / 6f);
        pages.endFakeDrag();
        Activity main = AppRun.follow(guide);
        assertTrue(main instanceof MainActivity);
        for (Intent more; (more = shadowOf(guide).getNextStartedActivity()) != null; ) {
            assertNull(more.getComponent()); // MainActivity starts once (the system's permission request aside)
        }
        assertTrue(guide.isFinishing());
        AppRun.await(() -> !PreferencesUtil.getString("token").isEmpty());
        String[] tips = {"从这里登录/注册", "", "请在这里绑定燃气卡号", "这里有全部的功能"};
        for (String tip : tips) {
            AppRun.await(() -> find(main.getWindow().getDecorView(), R.id.tvText) != null);
            TextView text = find(main.getWindow().getDecorView(), R.id.tvText);
            assertEquals(tip, text.getText().toString());
            assertFalse(PreferencesUtil.getBoolean("first_open"));
            ((View) text.getParent().getParent()).performClick(); // a tap on the mask
        }
        AppRun.await(() -> find(main.getWindow().getDecorView(), R.id.tvText) == null);
        assertTrue(PreferencesUtil.getBoolean("first_open"));
        // Started again in the same process, with the key already exchanged, the app goes on to the main screen.
        assertTrue(AppRun.follow(AppRun.launch()) instanceof MainActivity);
    }

    /** Job 1: the server's APP_1000 / APP_2000 menus fill the home and service tabs. */
    @Test
    public void serverMenusFillHomeAndServiceTabs() throws Exception {
        MainActivity main = startMain();
        View home = AppRun.fragment(main, HomeFragment.class).getView();
        for (String item : new String[]{"燃气缴费", "账单查询", "户号管理", "更多服务"}) {
            assertNotNull(item, AppRun.text(home, item));
        }
        main.findViewById(R.id.rdb_main_service).performClick();
        AppRun.await(() -> AppRun.text(main.getWindow().getDecorView(), "客户服务") != null);
        for (String item : new String[]{"缴费服务", "业务办理", "户号服务", "增值服务", "电子发票", "在线客服"}) {
            assertNotNull(item, AppRun.text(main.getWindow().getDecorView(), item));
        }
        main.findViewById(R.id.rdb_main_home).performClick();
        tap(home, "更多服务");
        assertEquals(1, main.vpMain.getCurrentItem());
    }

    /** Job 1: the user refuses the location permission the main screen asks for; the app says so. */
    @Test
    public void refusedLocationPermissionIsReported() throws Exception {
        MainActivity main = startMain();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        AppRun.awaitToast("定位权限未打开！");
    }

    /** Job 2: on start the version check (https host of the run) offers the server's newer version. */
    @Test
    public void startOffersTheServersNewerVersion() throws Exception {
        installedVersion("0.9.0");
        startMain();
        Dialog update = dialog(null);
        assertTrue(dialogText(update), dialogText(update).contains("最新版本：1.0.0"));
        assertEquals("1.0.0", PreferencesUtil.getString("app_version"));
        confirm(update, "立即更新");
        // The screen's permission request may stand before the installer among the started intents.
        Intent install = AppRun.awaitValue(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Job 2: Mine's version row, tapped when the installed version is the server's, says so. */
    @Test
    public void mineVersionRowWhenUpToDate() throws Exception {
        installedVersion("1.0.0");
        MainActivity main = startMain();
        main.findViewById(R.id.rdb_main_mine).performClick();
        tap(main.getWindow().getDecorView(), "版本更新");
        AppRun.awaitToast("已经是最新版本");
    }

    /** Job 3: the home toolbar's company opens the picker; the chosen company is kept and shown. */
    @Test
    public void homeToolbarSwitchesCompany() throws Exception {
        MainActivity main = startMain();
        HomeFragment home = AppRun.fragment(main, HomeFragment.class);
        Activity picker = chooseCompany(main, "示例燃气");
        assertEquals("2", PreferencesUtil.getString("domainId"));
        assertEquals("成都市", PreferencesUtil.getString("city"));
        assertEquals("510100", PreferencesUtil.getString("city_code"));
        assertEquals("示例燃气", PreferencesUtil.getString("company"));
        assertTrue(picker.isFinishing());
        TextView company = home.getView().findViewById(R.id.toolbar_main_company);
        AppRun.await(() -> "成都示例燃气有限公司".equals(company.getText().toString()));
        assertEquals("成都市", ((TextView) home.getView().findViewById(R.id.toolbar_main_address)).getText().toString());
        assertEquals("成都示例燃气有限公司", PreferencesUtil.getString("company_long"));
    }

    /** Job 3: without a company, Mine's call icon opens the city list; the picked company is stored. */
    @Test
    public void mineCallWithoutCompanyPicksFromCityList() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.rdb_main_mine).performClick();
        View call = main.findViewById(R.id.img_mine_call);
        AppRun.await(call::isShown);
        call.performClick();
        Activity cities = AppRun.follow(main);
        assertTrue(cities instanceof CityActivity);
        tap(cities.getWindow().getDecorView(), "成都东区燃气有限公司");
        confirm(dialog(null), "确认");
        AppRun.await(cities::isFinishing);
        assertEquals("3", PreferencesUtil.getString("domainId"));
        assertEquals("3", GlobalConfig.DOMAINID);
        assertEquals("成都市", PreferencesUtil.getString("city"));
        assertEquals("成都东区燃气有限公司", PreferencesUtil.getString("company"));
    }

    /** Job 13: the hidden address screen behind a long press on Mine's system settings row. */
    @Test
    public void hiddenServerAddressSettings() throws Exception {
        MainActivity main = startMain();
        String server = PreferencesUtil.getString("request_address");
        main.findViewById(R.id.rdb_main_mine).performClick();
        AppRun.await(() -> AppRun.text(main.getWindow().getDecorView(), "系统设置") != null);
        View row = clickable(main.getWindow().getDecorView(), "系统设置");
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(row.performLongClick());
        Dialog pass = dialog(before);
        typeIn(pass, "123456");
        confirm(pass, "确定");
        AppRun.awaitToast("输入有误");
        row.performLongClick();
        pass = dialog(pass);
        typeIn(pass, "111111");
        confirm(pass, "确定");
        Activity set = AppRun.follow(main);
        assertTrue(set instanceof NetAddressSetActivity);
        EditText host = set.findViewById(R.id.set_host);
        EditText files = set.findViewById(R.id.set_file_host);
        assertEquals(server, host.getText().toString());
        assertEquals(server, files.getText().toString());
        host.setText(" ");
        set.findViewById(R.id.btn_setting).performClick();
        AppRun.awaitToast("请输入正确的请求地址");
        host.setText("http://10.0.2.2:8080/api/");
        String[][] buttons = {
                {"" + R.id.btn_setting, "http://10.0.2.2:8080/api/", server},
                {"" + R.id.btn_res, "https://m.company.example/api/", "https://files.company.example/"},
                {"" + R.id.btn_cs, "http://test.company.example/mix/", "http://test.company.example/"}};
        Dialog last = pass;
        for (String[] b : buttons) {
            set.findViewById(Integer.parseInt(b[0])).performClick();
            last = dialog(last);
            assertTrue(dialogText(last).contains("修改后程序将重新启动"));
            confirm(last, "确定");
            Activity relaunched = AppRun.follow(set);
            assertTrue(relaunched instanceof StartAppActivity);
            assertEquals(b[1], PreferencesUtil.getString("request_address"));
            assertEquals(b[2], PreferencesUtil.getString("image_service_address"));
        }
    }

    /** Job 19: the home page of a company: banners, notice ticker, recommendations and their taps. */
    @Test
    public void homePageOfACompany() throws Exception {
        MainActivity main = startMain();
        HomeFragment home = AppRun.fragment(main, HomeFragment.class);
        chooseCompany(main, "示例燃气");
        View page = home.getView();
        ViewFlipper notices = page.findViewById(R.id.home_view_flipper);
        AppRun.await(() -> notices.isShown() && notices.getChildCount() == 2);
        assertEquals("停气通知:锦江区春熙路片区计划停气通知", noticeText(notices, 0));
        assertEquals("公告:线上营业厅服务升级公告", noticeText(notices, 1));
        View banner = page.findViewById(R.id.banner_home);
        assertTrue(banner.isShown());
        assertEquals(3, AppRun.first(banner, ViewPager.class).getAdapter().getCount());
        assertEquals(3, AppRun.first(main.findViewById(R.id.banner_service), ViewPager.class).getAdapter().getCount()); // copied to the service tab
        AppRun.await(() -> AppRun.text(page, "家用燃气报警器") != null);
        assertNotNull(AppRun.text(page, "国标认证，泄漏自动报警"));
        notices.getCurrentView().performClick();
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(StopNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(1, notice.getIntExtra("noticeId", -1));
        page.findViewById(R.id.rl_home_gasknow).performClick();
        assertEquals(GasKnowledgeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(page, "家用燃气报警器");
        assertEquals(2, main.vpMain.getCurrentItem());
    }

    /** Job 19: a signed-in user with a bound account sees its overview cards with the server's figures. */
    @Test
    public void homeCardsForASignedInUser() throws Exception {
        GasUser.newBound(); // job 14's user with account 10000001
        MainActivity main = startMain();
        View page = AppRun.fragment(main, HomeFragment.class).getView();
        AppRun.await(() -> page.findViewById(R.id.home_card_layout).isShown());
        assertEquals(GasUser.CONS_NO, ((TextView) page.findViewById(R.id.home_card_client_phone)).getText().toString());
        assertEquals(GasUser.CONS_NAME, ((TextView) page.findViewById(R.id.home_card_client_name)).getText().toString());
        for (String card : new String[]{"欠费金额", "业务办理", "安检", "隐患", "元", "个月"}) {
            AppRun.await(() -> AppRun.text(page, card) != null);
        }
        assertFalse(page.findViewById(R.id.toolbar_main_logon_layout).isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** The app started from its launcher as on any later run (guide already seen), up to its menus. */
    static MainActivity startMain() throws Exception {
        GlobalConfig.SERVER_PUBLIC_KEY = ""; // a new process
        PreferencesUtil.putBoolean("first_open", true);
        MainActivity main = (MainActivity) AppRun.follow(AppRun.launch());
        View home = AppRun.fragment(main, HomeFragment.class).getView();
        AppRun.await(() -> AppRun.text(home, "更多服务") != null);
        return main;
    }

    /** A shown TextView with that id, or null. */
    static TextView find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id && v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), id);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps what the user sees as that text: the nearest view around it that takes clicks (or its list row). */
    static View tap(View root, String s) {
        View v = clickable(root, s);
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        return v;
    }

    static View clickable(View root, String s) {
        try {
            AppRun.await(() -> AppRun.text(root, s) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + s + " in: " + AppRun.texts(root), e);
        }
        View v = AppRun.text(root, s);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** From the home toolbar's company name: the picker, the company tapped and the switch confirmed. */
    static Activity chooseCompany(MainActivity main, String company) throws Exception {
        AppRun.fragment(main, HomeFragment.class).getView().findViewById(R.id.toolbar_main_company).performClick();
        Activity picker = AppRun.follow(main);
        assertTrue(picker instanceof CityAndDoMainActivity);
        tap(picker.getWindow().getDecorView(), company);
        Dialog ask = dialog(null);
        assertTrue(dialogText(ask).contains("是否切换公司?"));
        confirm(ask, "确认");
        AppRun.await(picker::isFinishing);
        Intent back = shadowOf(picker).getNextStartedActivity(); // the picker returns to the main screen
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        return picker;
    }

    static String noticeText(ViewFlipper f, int i) {
        return ((TextView) f.getChildAt(i).findViewById(R.id.home_view_flipper_tv)).getText().toString();
    }

    static void installedVersion(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = name;
    }

    static void typeIn(Dialog d, String s) {
        EditText e = AppRun.first(d.getWindow().getDecorView(), EditText.class);
        e.setText(s);
    }

    /** Waits for a dialog other than the last one seen to show, and returns it. */
    static Dialog dialog(Dialog before) {
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(Dialog d) {
        return AppRun.texts(d.getWindow().getDecorView());
    }

    static void confirm(Dialog d, String button) {
        tap(d.getWindow().getDecorView(), button);
    }
}
