package com.calderio.qjcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.main.LoginActivity;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Signs a user in the way a user does: LoginActivity as Mine's "注册"/"登录" opens it, the fields
 * typed, the buttons clicked, the SMS code read from the server's log. Returns once the app holds
 * the user (stored user info, GlobalConfig.TOKEN) and the login screen has moved on.
 */
public final class SignIn {
    public static final String PASSWORD = "abc12345";

    private SignIn() {
    }

    /** Registers the mobile with PASSWORD (RegisterFragment), then the app's automatic login. */
    public static void newUser(String mobile) throws Exception {
        register(open(true), mobile);
    }

    /** Logs an existing user in with PASSWORD (LoginFragment, password mode). */
    public static void as(String mobile) throws Exception {
        password(open(false), mobile, PASSWORD);
    }

    /** LoginActivity as Mine's "注册" (register) or "登录" builds its intent. */
    static Activity open(boolean register) throws Exception {
        AppRun.serve();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (register) {
            i.putExtra("type", "res");
        }
        return AppRun.start(i);
    }

    /** On an open LoginActivity: the register tab filled in (code from the server's log) and sent; waits for the login. */
    static Intent register(Activity login, String mobile) throws Exception {
        AppRun.await(() -> true);
        type(login, R.id.et_register_account, mobile);
        sendCode(login, R.id.tv_register_getcode);
        type(login, R.id.et_register_code, AppRun.smsCode(mobile));
        type(login, R.id.et_register_pass, PASSWORD);
        type(login, R.id.et_register_passagin, PASSWORD);
        login.findViewById(R.id.btn_register).performClick();
        return loggedIn(login, mobile);
    }

    /** On an open LoginActivity (password mode): account and password typed, 登录 clicked; waits for the login. */
    static Intent password(Activity login, String mobile, String password) {
        AppRun.await(() -> true);
        type(login, R.id.et_login_account, mobile);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return loggedIn(login, mobile);
    }

    /** Clicks a "获取验证码" label and waits until the app has the server's answer (the countdown runs). */
    static void sendCode(Activity a, int id) {
        TextView getCode = a.findViewById(id);
        getCode.performClick();
        wait(a, () -> getCode.getText().toString().startsWith("重新获取"));
    }

    static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.setText(text);
    }

    /**
     * Waits until the login screen has closed with the mobile's user and a token stored; returns the
     * screen it went on to (taken off Robolectric's started-activity queue, so the next follow() is
     * not handed it).
     */
    static Intent loggedIn(Activity login, String mobile) {
        wait(login, () -> login.isFinishing() && mobile.equals(PreferencesUtil.getUserInfo().getMobile())
                && !GlobalConfig.TOKEN.isEmpty() && GlobalConfig.TOKEN.equals(PreferencesUtil.getString("token")));
        Intent next = shadowOf(login).getNextStartedActivity();
        close(login);
        return next;
    }

    /**
     * Destroys a finished screen as the system does (Robolectric leaves it alive): its countdowns,
     * Rx subscriptions and EventBus registration end with it instead of running on into later tests.
     */
    static void close(Activity a) {
        android.app.Instrumentation in = ShadowInstrumentation.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnDestroy(a);
    }

    private static void wait(Activity a, BooleanSupplier done) {
        try {
            AppRun.await(done);
        } catch (AssertionError e) {
            throw new AssertionError("sign-in stuck on " + a.getClass().getSimpleName() + ", last toast: "
                    + ShadowToast.getTextOfLatestToast() + ", screen: " + AppRun.texts(a.getWindow().getDecorView()), e);
        }
    }
}
