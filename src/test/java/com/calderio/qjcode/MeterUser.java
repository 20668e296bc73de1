package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.mine.RealAuthActivity;
import com.calderio.qjcode.ui.mine.RealAuthFragment;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user of the 1309... mobiles who has bound one of the gas accounts 1309000x (示例燃气, company 2)
 * through the app's real-name binding, and the taps a user makes on menus, lists and dialogs.
 */
final class MeterUser {
    static final int COMPANY = 2;
    private static int next;

    private MeterUser() {
    }

    /** A mobile of this helper's range no user of this run has. */
    static String mobile() {
        return String.format("1309%03d%04d", (System.currentTimeMillis() / 1000) % 1000, next++);
    }

    /** Registers a new user, binds the account (AccountAuthActivity, 实名认证) and logs in again. */
    static String bound(String consNo, String consName) throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        bind(consNo, consName, true);
        // The next login brings the account bound first as the default one, with its company.
        SignIn.as(m);
        assertEquals(consNo, GlobalConfig.GAS_CARD.getConsNo());
        assertEquals(String.valueOf(COMPANY), GlobalConfig.DOMAINID);
        return m;
    }

    /**
     * Binds an account to the logged-in user through AccountAuthActivity (实名认证), ticking or
     * unticking "设为默认" where the screen offers it.
     */
    static void bind(String consNo, String consName, boolean asDefault) throws Exception {
        AccountAuthActivity auth = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AccountAuthActivity.class));
        AppRun.await(() -> true);
        View real = AppRun.fragment(auth, RealAuthFragment.class).getView();
        real.findViewById(R.id.et_auth_company).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        CityAndDoMainActivity city = AppRun.start(pick.intent);
        RecyclerView rv = city.findViewById(R.id.classify_rv);
        int[] pos = {-1};
        AppRun.await(() -> rv.getAdapter() != null && (pos[0] = company(rv)) >= 0);
        AppRun.row(rv, pos[0]).performClick();
        AppRun.await(city::isFinishing);
        shadowOf(auth).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        ((EditText) real.findViewById(R.id.et_auth_code)).setText(consNo);
        ((EditText) real.findViewById(R.id.et_auth_username)).setText(consName);
        ((android.widget.CheckBox) real.findViewById(R.id.ckDefault)).setChecked(asDefault);
        real.findViewById(R.id.btn_common_submit).performClick();
        Intent[] next = new Intent[1];
        try {
            AppRun.await(() -> (next[0] = shadowOf(auth).getNextStartedActivity()) != null
                    && next[0].getComponent().getClassName().equals(RealAuthActivity.class.getName()));
        } catch (AssertionError e) {
            throw new AssertionError("binding stuck: " + ShadowToast.getTextOfLatestToast() + " " + screen(auth), e);
        }
        Activity confirm = AppRun.start(next[0]);
        shows(confirm, consNo);
        confirm.findViewById(R.id.btn_common_submit).performClick();
        until(confirm, confirm::isFinishing);
    }

    private static int company(RecyclerView rv) {
        java.util.List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            CityAndDomainBean b = (CityAndDomainBean) data.get(i);
            if (!b.isHeader && b.t.getId() == COMPANY) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The app from its launcher to MainActivity with the server's menus loaded. A new process
     * holds no server key yet, so the launcher makes the key exchange again and moves on.
     */
    static Activity main() throws Exception {
        GlobalConfig.SERVER_PUBLIC_KEY = "";
        PreferencesUtil.putBoolean("first_open", true);
        AppRun.launch();
        Activity main = next(MainActivity.class);
        AppRun.await(() -> GlobalConfig.resourceModels != null && !GlobalConfig.resourceModels.isEmpty());
        return main;
    }

    /** Taps the item named so on the tab (1 service, 3 mine) and returns the screen it opens. */
    static <T extends Activity> T open(int tab, String name, Class<T> screen) throws Exception {
        Activity main = main();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(tab, false);
        View[] item = new View[1];
        AppRun.await(() -> (item[0] = AppRun.text(main.getWindow().getDecorView(), name)) != null);
        GasUser.tap(item[0]);
        return next(screen);
    }

    /** Waits for the app to start the screen of that class (past the camera, gallery...) and starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(cls.getName()));
        return (T) AppRun.start(next[0]);
    }

    /** Waits for the condition; on timeout says what the screen and the last toast show. */
    static void until(Activity a, java.util.function.BooleanSupplier done) {
        try {
            AppRun.await(done);
        } catch (AssertionError e) {
            throw new AssertionError("stuck on " + a.getClass().getSimpleName() + ": " + screen(a)
                    + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", e);
        }
    }

    static String screen(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity a, String text) {
        try {
            AppRun.await(() -> screen(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + screen(a)
                    + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", e);
        }
    }

    /** Waits for a showing dialog with the text and returns it. */
    static Dialog dialog(String text) {
        Dialog[] d = new Dialog[1];
        try {
            AppRun.await(() -> {
                for (Dialog x : ShadowDialog.getShownDialogs()) {
                    if (x.isShowing() && AppRun.texts(x.getWindow().getDecorView()).contains(text)) {
                        d[0] = x;
                    }
                }
                return d[0] != null;
            });
        } catch (AssertionError e) {
            Dialog last = ShadowDialog.getLatestDialog();
            throw new AssertionError("no dialog with \"" + text + "\", last: "
                    + (last == null ? null : AppRun.texts(last.getWindow().getDecorView()))
                    + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", e);
        }
        return d[0];
    }
}
