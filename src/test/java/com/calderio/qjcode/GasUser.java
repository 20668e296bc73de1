package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.mine.RealAuthFragment;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A user of this helper's mobile range (1311...) who has bound gas account 10000001 (张三, 示例燃气,
 * paid bills, a hazard, an inspection date) through the app's real-name binding, and the taps a
 * user makes on menus, lists and dialogs.
 */
final class GasUser {
    static final String CONS_NO = "10000001";
    static final String CONS_NAME = "张三";
    static final int COMPANY = 2;
    private static int next;

    private GasUser() {
    }

    /** Registers a new user, binds 10000001 (AccountAuthActivity, 实名认证) and logs in again. */
    static String newBound() throws Exception {
        String m = String.format("1311%03d%04d", (System.currentTimeMillis() / 1000) % 1000, next++);
        SignIn.newUser(m);
        bind();
        // The next login brings the account bound first as the default one, with its company.
        SignIn.as(m);
        assertEquals(CONS_NO, GlobalConfig.GAS_CARD.getConsNo());
        assertEquals(String.valueOf(COMPANY), GlobalConfig.DOMAINID);
        return m;
    }

    private static void bind() throws Exception {
        AccountAuthActivity auth = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AccountAuthActivity.class));
        AppRun.await(() -> true);
        View real = AppRun.fragment(auth, RealAuthFragment.class).getView();
        drain();
        real.findViewById(R.id.et_auth_company).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        CityAndDoMainActivity city = AppRun.start(pick.intent);
        RecyclerView rv = city.findViewById(R.id.classify_rv);
        AppRun.await(() -> rv.getAdapter() != null && position(rv) >= 0);
        click(rv, position(rv));
        AppRun.await(city::isFinishing);
        shadowOf(auth).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        ((EditText) real.findViewById(R.id.et_auth_code)).setText(CONS_NO);
        ((EditText) real.findViewById(R.id.et_auth_username)).setText(CONS_NAME);
        drain();
        real.findViewById(R.id.btn_common_submit).performClick();
        Activity confirm = AppRun.follow(auth);
        com.allen.library.SuperTextView num = confirm.findViewById(R.id.st_auth_cardnum);
        AppRun.await(() -> CONS_NO.equals(num.getRightString()));
        confirm.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(confirm::isFinishing);
    }

    private static int position(RecyclerView rv) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            CityAndDomainBean b = (CityAndDomainBean) data.get(i);
            if (!b.isHeader && b.t.getId() == COMPANY) {
                return i;
            }
        }
        return -1;
    }

    /** Forgets the screens started so far (Robolectric keeps one queue for the whole app). */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The app from its launcher to MainActivity with the server's menus loaded. */
    static Activity main() throws Exception {
        PreferencesUtil.putBoolean("first_open", true);
        // Launching again is a new process on a device: the key exchange runs again.
        GlobalConfig.SERVER_PUBLIC_KEY = "";
        drain();
        Activity main = AppRun.follow(AppRun.launch());
        AppRun.await(() -> GlobalConfig.resourceModels != null && !GlobalConfig.resourceModels.isEmpty());
        return main;
    }

    /** Taps the item named so on the service tab's menus and returns the screen it opens. */
    static Activity openService(String name) throws Exception {
        Activity main = main();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        View[] item = new View[1];
        AppRun.await(() -> (item[0] = AppRun.text(main.getWindow().getDecorView(), name)) != null);
        drain();
        tap(item[0]);
        return AppRun.follow(main);
    }

    /** Clicks the list row (the child of a RecyclerView / ListView) that holds the view. */
    static void tap(View v) {
        View row = v;
        while (!(row.getParent() instanceof RecyclerView) && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int pos = list.getPositionForView(row);
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        } else {
            row.performClick();
        }
    }

    /** Clicks the row at the position of a RecyclerView, laid out on the screen. */
    static void click(RecyclerView rv, int pos) {
        View row = AppRun.row(rv, pos);
        row.performClick();
    }

    /** Waits for a dialog (not the loading one) to be showing and returns the newest. */
    static Dialog dialog() {
        Dialog[] d = new Dialog[1];
        AppRun.await(() -> {
            List<Dialog> all = ShadowDialog.getShownDialogs();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).isShowing() && !spinner(all.get(i).getWindow().getDecorView())) {
                    d[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        return d[0];
    }

    private static boolean spinner(View v) {
        if (v instanceof android.widget.ProgressBar) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (spinner(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Confirms the showing alert (its positive button). */
    static void confirm() {
        AlertDialog d = (AlertDialog) dialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.await(() -> !d.isShowing());
    }

}
