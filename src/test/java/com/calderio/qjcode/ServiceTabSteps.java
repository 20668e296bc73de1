package com.calderio.qjcode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.robolectric.shadows.ShadowAlertDialog;


/** Steps a user takes on the main screen: start, choose a company, tap a tab's menu item, answer dialogs. */
final class ServiceTabSteps {
    private ServiceTabSteps() {
    }

    /** From the launcher (not the first run) to the main screen with its menus. */
    static MainActivity main() throws Exception {
        PreferencesUtil.putBoolean("first_open", true);
        MainActivity main = (MainActivity) AppRun.follow(AppRun.launch());
        AppRun.await(() -> !GlobalConfig.resourceModels.isEmpty());
        return main;
    }

    /** The company picker from the service tab's toolbar: picks the company, confirms, and returns the main screen it opens. */
    static MainActivity chooseCompany(MainActivity main, String name) throws Exception {
        main.vpMain.setCurrentItem(1, false);
        fragment(main, 1).getView().findViewById(R.id.toolbar_main_company).performClick();
        Activity picker = AppRun.followApp(main);
        AppRun.await(() -> AppRun.text(picker.getWindow().getDecorView(), name) != null);
        item(AppRun.text(picker.getWindow().getDecorView(), name)).performClick();
        confirm();
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(picker).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        AppRun.await(() -> !"1".equals(GlobalConfig.DOMAINID) && GlobalConfig.DOMAINID.equals(PreferencesUtil.getString("domainId")));
        return AppRun.start(next[0]);
    }

    static Fragment fragment(MainActivity main, int page) {
        return ((android.support.v4.app.FragmentPagerAdapter) main.vpMain.getAdapter()).getItem(page);
    }

    /** Taps the menu item with that name on a tab's page (0 home, 1 service, 3 mine); answers nothing. */
    static void tap(MainActivity main, int page, String name) {
        main.vpMain.setCurrentItem(page, false);
        View root = fragment(main, page).getView();
        AppRun.await(() -> AppRun.text(root, name) != null);
        item(AppRun.text(root, name)).performClick();
    }

    /** Taps the menu item and returns the screen it opens. */
    static Activity open(MainActivity main, int page, String name) throws Exception {
        tap(main, page, name);
        return AppRun.followApp(main);
    }

    /** The list row (RecyclerView item) that holds the view. */
    static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Presses the confirm button of the dialog on screen. */
    static void confirm() {
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.await(() -> true);
    }

    /** The message of the dialog on screen. */
    static String dialogText() {
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The screen started next from that one, without starting it (outside apps). */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        return next[0];
    }

    static String texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /** The company's side of the server (its console): a plain POST. */
    static void company(String path, String json) throws Exception {
        assertTrue(AppRun.company(path, json).contains("\"success\":true"));
    }
}
