package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.main.ForgetPasswordActivity;
import com.calderio.qjcode.ui.main.LoginActivity;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mine.ChangePassActivity;
import com.calderio.qjcode.ui.mine.PersonalCenterActivity;
import com.calderio.qjcode.ui.mine.SettingActivity;
import com.calderio.qjcode.ui.main.SystemMessageActivity;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-12: register, log in, passwords, log out, cancel, profile, rate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    private static int next;

    /**
     * Every screen still open is destroyed, as when the app's process ends (FreshProcessApp only
     * finishes them): their countdowns and EventBus subscriptions would otherwise run on into later tests.
     */
    @After
    public void closeScreens() {
        for (Activity a : new java.util.ArrayList<>(BaseActivity.mActivities)) {
            SignIn.close(a);
        }
    }

    /** A mobile of this helper's own range (1307...), new in this JVM. */
    static String mobile() {
        return String.format("1307%03d%04d", (System.currentTimeMillis() / 1000) % 1000, next++);
    }

    /** The app from its launcher to MainActivity's "我的" tab, its server menu loaded. */
    static Activity mine() throws Exception {
        PreferencesUtil.putBoolean("first_open", true);
        Activity main = AppRun.follow(AppRun.launch());
        main.findViewById(R.id.rdb_main_mine).performClick();
        AppRun.await(() -> AppRun.texts(main.findViewById(R.id.lv_mine)).contains("系统设置"));
        return main;
    }

    /** Mine's "系统设置" row (server menu url sys_setting) opens SettingActivity. */
    static Activity settings() throws Exception {
        Activity main = mine();
        tap(main.findViewById(R.id.lv_mine), "系统设置");
        return AppRun.follow(main);
    }

    /** Clicks the innermost clickable view under root whose texts contain text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no clickable \"" + text + "\" in " + AppRun.texts(root));
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return v.hasOnClickListeners() && v.getVisibility() == View.VISIBLE && AppRun.texts(v).contains(text) ? v : null;
    }

    static void confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String screen(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /** 2 s of real time with the app running: the click throttles (throttleFirst) and the server's answers pass. */
    static void pause() {
        long end = System.currentTimeMillis() + 2100;
        AppRun.await(() -> System.currentTimeMillis() > end);
    }

    /** Job 4: Mine "注册" registers on the server replacement, then the app logs the user in. */
    @Test
    public void job4_registerOnServerReplacementThenLoggedIn() throws Exception {
        Activity main = mine();
        main.findViewById(R.id.tvRes).performClick();
        Activity login = AppRun.follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        String m = mobile();
        assertEquals(MainActivity.class.getName(), SignIn.register(login, m).getComponent().getClassName());
        AppRun.await(() -> main.findViewById(R.id.cardUnLogin).getVisibility() == View.GONE);
        assertTrue(screen(main).contains("退出登录"));
    }

    /** Job 5: a login-gated entry (Mine's message icon) asks for login, remembers the password and goes on to its screen. */
    @Test
    public void job5_logInWithPasswordReturnsToTheGatedScreen() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        PreferencesUtil.cleanLoginStatus(true);
        Activity main = mine();
        main.findViewById(R.id.img_mine_sysmeg).performClick();
        Activity login = AppRun.follow(main);
        ((android.widget.CheckBox) login.findViewById(R.id.cbox_login_remember)).setChecked(true);
        Intent then = SignIn.password(login, m, SignIn.PASSWORD);
        assertEquals(SystemMessageActivity.class.getName(), then.getComponent().getClassName());
        assertEquals(SignIn.PASSWORD, PreferencesUtil.getString("pass_word"));
        assertEquals(m, PreferencesUtil.getString("user_name"));
    }

    /** Job 6: "验证码登录", the code from the server's log. */
    @Test
    public void job6_logInWithSmsCode() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        PreferencesUtil.cleanLoginStatus(true);
        Activity login = SignIn.open(false);
        AppRun.await(() -> true);
        tap(login.getWindow().getDecorView(), "验证码登录");
        SignIn.type(login, R.id.et_login_account, m);
        SignIn.sendCode(login, R.id.tv_login_getcode);
        SignIn.type(login, R.id.et_login_code, AppRun.smsCode(m));
        login.findViewById(R.id.btn_login).performClick();
        SignIn.loggedIn(login, m);
    }

    /** Job 7: "忘记密码" resets the password with an SMS code; the new one then logs in. */
    @Test
    public void job7_resetForgottenPassword() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        PreferencesUtil.cleanLoginStatus(true);
        Activity login = SignIn.open(false);
        AppRun.await(() -> true);
        tap(login.getWindow().getDecorView(), "忘记密码");
        Activity forget = AppRun.follow(login);
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        SignIn.type(forget, R.id.et_forget_account, m);
        SignIn.sendCode(forget, R.id.tv_forget_getcode);
        SignIn.type(forget, R.id.et_forget_code, AppRun.smsCode(m));
        SignIn.type(forget, R.id.et_forget_newpass, "reset777");
        forget.findViewById(R.id.btn_forget).performClick();
        AppRun.awaitToast("密码重置成功");
        SignIn.password(SignIn.open(false), m, "reset777");
    }

    /** Job 8: Setting "修改密码" changes it on the server; the new password logs in. */
    @Test
    public void job8_changePassword() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        Activity setting = settings();
        assertEquals(SettingActivity.class, setting.getClass());
        tap(setting.getWindow().getDecorView(), "修改密码");
        Activity change = AppRun.follow(setting);
        assertEquals(ChangePassActivity.class, change.getClass());
        SignIn.type(change, R.id.et_change_oldpass, SignIn.PASSWORD);
        SignIn.type(change, R.id.et_change_newpass, "changed88");
        SignIn.type(change, R.id.et_change_newpass_agin, "changed88");
        change.findViewById(R.id.btn_change).performClick();
        AppRun.await(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        PreferencesUtil.cleanLoginStatus(true);
        SignIn.password(SignIn.open(false), m, "changed88");
    }

    /** Job 9: Mine "退出登录", confirmed: the server gives an anonymous token, Mine shows 登录/注册 again. */
    @Test
    public void job9_logOutFromMine() throws Exception {
        SignIn.newUser(mobile());
        String userToken = GlobalConfig.TOKEN;
        Activity main = mine();
        AppRun.await(() -> main.findViewById(R.id.cardUnLogin).getVisibility() == View.GONE);
        main.findViewById(R.id.tvLogout).performClick();
        confirm();
        AppRun.await(() -> main.findViewById(R.id.cardUnLogin).getVisibility() == View.VISIBLE);
        assertTrue(PreferencesUtil.getUserInfo().getMobile() == null);
        assertFalse(userToken.equals(GlobalConfig.TOKEN));
    }

    /** Job 10: Setting "注销账号", confirmed in its dialog, clears the login on this device and closes. */
    @Test
    public void job10_cancelAccountOnThisDevice() throws Exception {
        SignIn.newUser(mobile());
        Activity setting = settings();
        tap(setting.getWindow().getDecorView(), "注销账号");
        setting.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(setting::isFinishing);
        assertTrue(PreferencesUtil.getUserInfo().getMobile() == null);
    }

    /** Job 9, the other entry: SettingActivity's logout button, confirmed; the screen closes logged out. */
    @Test
    public void job9_logOutFromSettings() throws Exception {
        SignIn.newUser(mobile());
        Activity setting = settings();
        setting.findViewById(R.id.btn_setting_logout).performClick();
        confirm();
        AppRun.await(setting::isFinishing);
        assertTrue(PreferencesUtil.getUserInfo().getMobile() == null);
    }

    /** Job 11: nickname through its input dialog, photo through the album (TakePhoto stand-in) and the upload; kept by the server. */
    @Test
    public void job11_editProfileNicknameAndPhoto() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        Activity setting = settings();
        tap(setting.getWindow().getDecorView(), "个人信息");
        Activity personal = AppRun.follow(setting);
        assertEquals(PersonalCenterActivity.class, personal.getClass());

        personal.findViewById(R.id.stv_personal_nickname).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        AppRun.first(input.getWindow().getDecorView(), EditText.class).setText("老七");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.await(() -> screen(personal).contains("昵称 | 老七"));

        shadowOf(personal.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        personal.findViewById(R.id.ll_personal_head).performClick();
        android.widget.ListView choices = AppRun.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        choices.performItemClick(null, 1, 1); // 相册
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        java.io.File photo = new java.io.File(personal.getCacheDir(), "me.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        AppRun.await(() -> PreferencesUtil.getString("headPortrait").startsWith("hallsite/"));

        SignIn.as(m);
        assertEquals("老七", PreferencesUtil.getUserInfo().getNickName());
        assertEquals(PreferencesUtil.getString("headPortrait"), PreferencesUtil.getUserInfo().getHeadPortrait());
    }

    /** Job 12: Setting "给我们评分" sends the market intent (the store is outside). */
    @Test
    public void job12_rateTheApp() throws Exception {
        Activity setting = settings();
        tap(setting.getWindow().getDecorView(), "给我们评分");
        Intent market = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + setting.getPackageName(), market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Register refusals: passwords that differ (checked on screen), a wrong SMS code (refused by the server). */
    @Test
    public void registerRefusesDifferentPasswordsAndWrongCode() throws Exception {
        String m = mobile();
        Activity login = SignIn.open(true);
        AppRun.await(() -> true);
        SignIn.type(login, R.id.et_register_account, m);
        SignIn.sendCode(login, R.id.tv_register_getcode);
        String code = AppRun.smsCode(m);
        SignIn.type(login, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
        SignIn.type(login, R.id.et_register_pass, SignIn.PASSWORD);
        SignIn.type(login, R.id.et_register_passagin, "other123");
        login.findViewById(R.id.btn_register).performClick();
        AppRun.awaitToast("请保持密码一致！");
        SignIn.type(login, R.id.et_register_passagin, SignIn.PASSWORD);
        pause();
        login.findViewById(R.id.btn_register).performClick();
        AppRun.awaitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertTrue(PreferencesUtil.getUserInfo().getMobile() == null);
    }

    /** Login refusals: an empty password (on screen), a wrong password and a wrong SMS code (server): no login. */
    @Test
    public void loginRefusesWrongPasswordAndWrongCode() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        PreferencesUtil.cleanLoginStatus(true);
        Activity login = SignIn.open(false);
        AppRun.await(() -> true);
        SignIn.type(login, R.id.et_login_account, m);
        login.findViewById(R.id.btn_login).performClick();
        AppRun.awaitToast("密码不能为空");
        SignIn.type(login, R.id.et_login_password, "wrong999");
        pause();
        login.findViewById(R.id.btn_login).performClick();
        pause();
        tap(login.getWindow().getDecorView(), "验证码登录");
        SignIn.sendCode(login, R.id.tv_login_getcode);
        SignIn.type(login, R.id.et_login_code, AppRun.smsCode(m).equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        pause();
        assertFalse(login.isFinishing());
        assertTrue(PreferencesUtil.getUserInfo().getMobile() == null);
    }

    /** Change-password refusals: new and repeat differ, new too short (on screen), wrong old password (server keeps the old one). */
    @Test
    public void changePasswordRefusals() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        Activity setting = settings();
        tap(setting.getWindow().getDecorView(), "修改密码");
        Activity change = AppRun.follow(setting);
        SignIn.type(change, R.id.et_change_oldpass, SignIn.PASSWORD);
        SignIn.type(change, R.id.et_change_newpass, "newpass1");
        SignIn.type(change, R.id.et_change_newpass_agin, "newpass2");
        change.findViewById(R.id.btn_change).performClick();
        AppRun.awaitToast("新密码不一致！");
        SignIn.type(change, R.id.et_change_newpass, "abc");
        SignIn.type(change, R.id.et_change_newpass_agin, "abc");
        AppRun.await(() -> true);
        change.findViewById(R.id.btn_change).performClick();
        AppRun.awaitToast("密码长度不能小于6");
        SignIn.type(change, R.id.et_change_oldpass, "notmine1");
        SignIn.type(change, R.id.et_change_newpass, "newpass1");
        SignIn.type(change, R.id.et_change_newpass_agin, "newpass1");
        AppRun.await(() -> true);
        change.findViewById(R.id.btn_change).performClick();
        pause();
        assertFalse(change.isFinishing());
        PreferencesUtil.cleanLoginStatus(true);
        SignIn.as(m);
    }

    /** Logged out, Setting's "修改密码" and "退出登录" ask for login first. */
    @Test
    public void settingsAskLoggedOutUserToLogIn() throws Exception {
        Activity setting = settings();
        tap(setting.getWindow().getDecorView(), "修改密码");
        AppRun.awaitToast("请先登录");
        ShadowToast.reset();
        AppRun.await(() -> true);
        setting.findViewById(R.id.btn_setting_logout).performClick();
        AppRun.awaitToast("请先登录");
        assertFalse(setting.isFinishing());
    }
}
