package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.service.OpenAccountActivity;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 36-42 (shared/JOBS.md): open an account, transfer/rename, multi-person household, heating certification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceApplyJobsTest {
    private static int next;

    /** A new mobile of this helper's range (1313...). */
    static String mobile() {
        return String.format("1313%03d%04d", (System.currentTimeMillis() / 1000) % 1000, next++);
    }

    /** The app started, a new user signed in, company 2 chosen and, when consNo is given, that account bound (real-name). */
    static MainActivity user(String consNo, String holder) throws Exception {
        PreferencesUtil.putBoolean("first_open", true);
        // The key exchange runs once per process: later launches in this JVM go on to the main screen as it would.
        boolean fresh = GlobalConfig.SERVER_PUBLIC_KEY.isEmpty();
        Activity start = AppRun.launch();
        MainActivity main = fresh ? (MainActivity) AppRun.follow(start) : AppRun.start(new Intent(start, MainActivity.class));
        String m = mobile();
        SignIn.newUser(m);
        if (consNo != null) {
            AccountAuthActivity auth = AppRun.start(new Intent(main, AccountAuthActivity.class));
            AppRun.await(() -> true);
            shadowOf(auth).clearNextStartedActivities();
            auth.findViewById(R.id.et_auth_company).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
            Activity city = AppRun.start(pick.intent);
            clickItem(AppRun.awaitValue(() -> AppRun.text(city.findViewById(R.id.classify_rv), "示例燃气")));
            AppRun.await(city::isFinishing);
            shadowOf(auth).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
            type(auth, R.id.et_auth_code, consNo);
            type(auth, R.id.et_auth_username, holder);
            Activity real = next(auth, () -> auth.findViewById(R.id.btn_common_submit).performClick());
            AppRun.await(() -> AppRun.texts(real.getWindow().getDecorView()).contains(consNo));
            real.findViewById(R.id.btn_common_submit).performClick();
            AppRun.await(real::isFinishing);
            // The next login brings the first bound account as the current one.
            SignIn.as(m);
            assertEquals(consNo, GlobalConfig.GAS_CARD.getConsNo());
        }
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps a service-tab menu item by its name and returns the screen it opens. */
    static Activity menu(MainActivity main, String name) throws Exception {
        main.findViewById(R.id.rdb_main_service).performClick();
        View item = AppRun.awaitValue(() -> AppRun.text(main.getWindow().getDecorView(), name));
        return next(main, () -> clickItem(item));
    }

    /** Picks a photo from the album for the slot the view opens (the dialog's "相册", the system picker answered). */
    static void photo(Activity a, View slot) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen's own loads first: their answers close whatever loading dialog is open, the upload's too.
        AppRun.awaitQuiet();
        slot.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = AppRun.awaitValue(() -> AppRun.first(d.getWindow().getDecorView(), ListView.class));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(a.getCacheDir(), "pic" + System.nanoTime() + ".jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Compressing (its dialog open), then the upload on the wire, then its answer on the screen.
        AppRun.awaitQuiet();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps and waits for the toast that ends with text (warnings come as toasts, some with a mark before). */
    static void tapSees(View v, String text) {
        ShadowToast.reset();
        v.performClick();
        try {
            AppRun.await(() -> toast() != null && toast().endsWith(text));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but saw " + toast(), e);
        }
    }

    /** Waits until the screen shows text; fails with what it shows. */
    static void shows(Activity a, String text) {
        try {
            AppRun.await(() -> AppRun.texts(a.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows no " + text + ": " + AppRun.texts(a.getWindow().getDecorView())
                    + " (last toast " + toast() + ")", e);
        }
    }

    static void clickItem(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Job 36: the open-account form with its three photos goes to the company; the screen closes. */
    @Test
    public void openAccount() throws Exception {
        MainActivity main = user(null, null);
        Activity a = menu(main, "开户申请");
        AppRun.await(() -> true);
        type(a, R.id.open_account_name, "钱多多");
        type(a, R.id.open_account_tel, "13139009999");
        type(a, R.id.open_account_code, "51010419900101555");
        type(a, R.id.open_account_address, "成都市青羊区西御街99号");
        tapSees(a.findViewById(R.id.btn_common_submit), "请输入正确身份证号");
        type(a, R.id.open_account_code, "510104199001015557");
        tapSees(a.findViewById(R.id.btn_common_submit), "请完善产权证照片信息!");
        photo(a, a.findViewById(R.id.rl_heat_takephoto_t));
        photo(a, a.findViewById(R.id.rl_heat_takephoto_l));
        AppRun.await(() -> !((OpenAccountActivity) a).upLoadPositive.isEmpty());
        tapSees(a.findViewById(R.id.btn_common_submit), "请完善身份照片信息!");
        photo(a, a.findViewById(R.id.rl_heat_takephoto_r));
        AppRun.await(() -> !((OpenAccountActivity) a).upLoadReversee.isEmpty());
        a.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(a::isFinishing);
        assertTrue(AppRun.serverLog().contains("SMS 13139009999 您的开户申请已受理"));
    }

    /** Job 37: a transfer (过户) with certificate, one owner with ID photos and a meter reading ends on the success page. */
    @Test
    public void transferAccount() throws Exception {
        MainActivity main = user("13130001", "孙一");
        Activity a = menu(main, "过户更名");
        AppRun.await(() -> true);
        ((android.widget.RadioButton) a.findViewById(R.id.rdb_transfer)).setChecked(true);
        tapSees(a.findViewById(R.id.btn_common_submit), "请上传不动产权证书");
        photo(a, a.findViewById(R.id.img_transfer_certificate));
        ((android.widget.CheckBox) a.findViewById(R.id.ckSelect)).setChecked(true);
        Activity owner = next(a, () -> a.findViewById(R.id.btn_common_submit).performClick());
        type(owner, R.id.et_transfer_name, "钱二");
        type(owner, R.id.et_transfer_phone, "1313900");
        type(owner, R.id.et_transfer_card, "510104199001015565");
        tapSees(AppRun.text(owner.findViewById(R.id.title_toolbar), "保存"), "请输入正确的手机号码");
        type(owner, R.id.et_transfer_phone, "13139008888");
        photo(owner, owner.findViewById(R.id.rl_heat_takephoto_l));
        photo(owner, owner.findViewById(R.id.rl_heat_takephoto_r));
        Activity list = next(owner, () -> save(owner));
        AppRun.await(() -> AppRun.texts(list.getWindow().getDecorView()).contains("钱二"));
        Activity step3 = next(list, () -> list.findViewById(R.id.btn_common_submit).performClick());
        photo(step3, step3.findViewById(R.id.rl_self_takephoto));
        type(step3, R.id.et_transfer_read, "123456");
        // Submit is refused until the photo's address and the last reading have come back.
        AppRun.await(() -> field(step3, "readModel") != null
                && !android.text.TextUtils.isEmpty(((TransferRenamEntity) field(step3, "entity")).getMeterReadingUrl()));
        tapSees(step3.findViewById(R.id.btn_common_submit), "读数不能超过五位");
        type(step3, R.id.et_transfer_read, "140");
        Activity done = next(step3, () -> step3.findViewById(R.id.btn_common_submit).performClick());
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains("完成过户"));
    }

    /** Job 38: after a rename (更名), the history list from the title button shows it, and its detail the owner. */
    @Test
    public void transferHistory() throws Exception {
        MainActivity main = user("13130002", "孙二");
        Activity a = menu(main, "过户更名");
        AppRun.await(() -> true);
        ((android.widget.RadioButton) a.findViewById(R.id.rdb_rename)).setChecked(true);
        photo(a, a.findViewById(R.id.img_transfer_certificate));
        ((android.widget.CheckBox) a.findViewById(R.id.ckSelect)).setChecked(true);
        AppRun.await(() -> true);
        Activity owner = next(a, () -> a.findViewById(R.id.btn_common_submit).performClick());
        type(owner, R.id.et_transfer_name, "孙小二");
        type(owner, R.id.et_transfer_phone, "13139007777");
        type(owner, R.id.et_transfer_card, "510104199001015557");
        Activity list = next(owner, () -> save(owner));
        next(list, () -> list.findViewById(R.id.btn_common_submit).performClick());
        Activity history = next(a, () -> title(a, "历史记录"));
        View row = AppRun.awaitValue(() -> AppRun.text(history.getWindow().getDecorView(), "孙二"));
        Activity detail = next(history, () -> clickItem(row));
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("更名") && shown.contains("孙*二") && shown.contains("13130002"));
    }

    /** Job 39: five residents with their household-register photos; the list refuses duplicate IDs; the application ends on the success page. */
    @Test
    public void multiPersonHousehold() throws Exception {
        Activity done = applyMultiPop(user("13130003", "孙三"), true);
        assertTrue(AppRun.texts(done.getWindow().getDecorView()).contains("确定"));
    }

    /** Job 40: with an application open, the menu goes to the history, whose detail lists the members. */
    @Test
    public void multiPersonHistory() throws Exception {
        MainActivity main = user("13130004", "孙四");
        applyMultiPop(main, false);
        Activity step1 = menu(main, "多人口认定");
        Activity history = AppRun.follow(step1);
        View row = AppRun.awaitValue(() -> AppRun.text(history.getWindow().getDecorView(), "13130004"));
        Activity detail = next(history, () -> clickItem(row));
        AppRun.await(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("成员五"));
    }

    static Activity applyMultiPop(MainActivity main, boolean mistakes) throws Exception {
        Activity step1 = menu(main, "多人口认定");
        AppRun.await(() -> true);
        ((android.widget.CheckBox) step1.findViewById(R.id.ckSelect)).setChecked(true);
        Activity step2 = next(step1, () -> step1.findViewById(R.id.btn_common_submit).performClick());
        type(step2, R.id.et_multi_name, "孙三");
        type(step2, R.id.et_multi_phone, "13139006666");
        if (mistakes) {
            type(step2, R.id.et_multi_population, "4");
            tapSees(step2.findViewById(R.id.btn_common_submit), "常住人口4人（含4人）以下无需申请");
        }
        type(step2, R.id.et_multi_population, "5");
        Activity add = next(step2, () -> step2.findViewById(R.id.btn_common_submit).performClick());
        String[] names = {"成员一", "成员二", "成员三", "成员四", "成员五"};
        Activity list = next(add, () -> member(add, names[0], "510104199001015557", true));
        for (int i = 1; i < 5; i++) {
            Activity more = next(list, () -> title(list, "添加"));
            member(more, names[i], i == 4 && mistakes ? "510104199001015557" : "51010419900101556" + i, false);
            shadowOf(list).receiveResult(new Intent(list, com.calderio.qjcode.ui.service.MultiPopAddActivity.class),
                    shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        }
        AppRun.await(() -> AppRun.texts(list.getWindow().getDecorView()).contains("成员五"));
        if (mistakes) {
            tapSees(list.findViewById(R.id.btn_common_submit), "身份证号不能重复");
            ListView members = list.findViewById(R.id.lv_multi_list);
            Activity edit = next(list, () -> members.getChildAt(4).findViewById(R.id.tv_multi_edit).performClick());
            type(edit, R.id.et_multi_add_card, "510104199001015646");
            save(edit);
            shadowOf(list).receiveResult(new Intent(list, com.calderio.qjcode.ui.service.MultiPopAddActivity.class),
                    shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
        return next(list, () -> list.findViewById(R.id.btn_common_submit).performClick());
    }

    /** Fills a member's page: name, ID, household register (and, for the householder, its own page) photographed; saves. */
    static void member(Activity a, String name, String id, boolean householder) throws Exception {
        type(a, R.id.et_multi_add_name, name);
        type(a, R.id.et_multi_add_card, id);
        ((android.widget.RadioButton) a.findViewById(R.id.rdb_multi_add_booklet)).setChecked(true);
        ((android.widget.RadioButton) a.findViewById(householder ? R.id.rdb_multi_ishouse_y : R.id.rdb_multi_ishouse_n)).setChecked(true);
        photo(a, a.findViewById(R.id.img_multi_add_booklet));
        if (householder) {
            photo(a, a.findViewById(R.id.img_multi_page_booklet));
        }
        save(a);
        AppRun.await(a::isFinishing);
    }

    /** Job 41: heating certification refuses a form without the ID photos, then goes to the company and closes. */
    @Test
    public void heatingCertification() throws Exception {
        applyHeating(user("13130005", "孙五"), true);
    }

    /** Job 42: with an application on record, the menu opens the heating history; its detail shows the application. */
    @Test
    public void heatingHistory() throws Exception {
        MainActivity main = user("13130006", "孙六");
        applyHeating(main, false);
        Activity form = menu(main, "采暖认定");
        Activity history = AppRun.follow(form);
        View row = AppRun.awaitValue(() -> AppRun.text(history.getWindow().getDecorView(), "13130006"));
        Activity detail = next(history, () -> clickItem(row));
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("孙六") && shown.contains("13139005555"));
    }

    static void applyHeating(MainActivity main, boolean mistakes) throws Exception {
        Activity a = menu(main, "采暖认定");
        AppRun.await(() -> true);
        ((android.widget.CheckBox) a.findViewById(R.id.ckSelect)).setChecked(true);
        type(a, R.id.et_heat_phone, "13139005555");
        if (mistakes) {
            tapSees(a.findViewById(R.id.btn_common_submit), "请完善照片信息!");
        }
        photo(a, a.findViewById(R.id.rl_heat_takephoto_l));
        photo(a, a.findViewById(R.id.rl_heat_takephoto_r));
        a.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(a::isFinishing);
    }

    static void save(Activity a) {
        title(a, "保存");
    }

    /** Taps the title bar's text button. */
    static void title(Activity a, String text) {
        AppRun.text(a.findViewById(R.id.title_toolbar), text).performClick();
    }

    /** Does the tap on a and starts the screen it opens. */
    interface Tap {
        void run() throws Exception;
    }

    static Activity next(Activity a, Tap tap) throws Exception {
        shadowOf(a).clearNextStartedActivities();
        tap.run();
        Activity n;
        try {
            n = AppRun.follow(a);
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " opened nothing (last toast " + toast() + ")", e);
        }
        AppRun.await(() -> true);
        return n;
    }
}
