package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.main.MineFragment;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.mine.BillAuthFragment;
import com.calderio.qjcode.ui.mine.CardModifyActivity;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.PhoneAuthFragment;
import com.calderio.qjcode.ui.mine.RealAuthFragment;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.service.GasQueryActivity;
import com.calderio.qjcode.ui.service.GasQueryListActivity;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 14-18 (shared/JOBS.md): bind a gas account (real name, phone, bill), look one up and
 * quick-bind it, manage the bound accounts, change an account's notification mobile, and the
 * account overview on the home and mine tabs. Accounts 13080001-13080004 of company.json belong
 * to this class: 周八一 (13080009001) holds 13080001 and 13080002 at 示例燃气 (2) and 13080003 at
 * 东区燃气 (3); 吴八四 (13080009004) holds 13080004 at 示例燃气. Each has one bill, 2024-06,
 * 30 m³ = 78.30 元, unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardJobsTest {
    private static final String OWNER = "周八一";
    private static int next;

    static String mobile() {
        return String.format("1308%03d%04d", (System.currentTimeMillis() / 1000) % 1000, next++);
    }

    /** Job 14, real name: 户号管理 on the service tab, 添加, the name tab, the confirmation screen. */
    @Test
    public void bindByRealName() throws Exception {
        SignIn.newUser(mobile());
        CardSettingActivity cards = cardList(main());
        bindByName(cards, "13080001", OWNER, 2);
        see(cards, "13080001");
        assertTrue(shows(cards, "成都示例燃气有限公司"));
    }

    /** Job 14, reserved phone and bill: each tab and its confirmation screen, then the account in the list. */
    @Test
    public void bindByPhoneAndByBill() throws Exception {
        SignIn.newUser(mobile());
        CardSettingActivity cards = cardList(main());
        AccountAuthActivity auth = add(cards);
        View phone = tab(auth, PhoneAuthFragment.class, 1);
        pickCompany(auth, phone, 2);
        type(phone, R.id.et_auth_code, "13080002");
        type(phone, R.id.et_auth_phoneNum, "13080009001");
        phone.findViewById(R.id.btn_common_submit).performClick();
        Activity confirm = AppRun.follow(auth);
        see(confirm, "13080002");
        confirm.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(() -> confirm.isFinishing() && auth.isFinishing() && shows(cards, "13080002"));

        AccountAuthActivity auth2 = add(cards);
        View bill = tab(auth2, BillAuthFragment.class, 2);
        pickCompany(auth2, bill, 2);
        type(bill, R.id.et_auth_code, "13080004");
        bill.findViewById(R.id.btn_common_submit).performClick();
        Activity billConfirm = AppRun.follow(auth2);
        see(billConfirm, "13080004");
        ((EditText) billConfirm.findViewById(R.id.et_auth_year)).setText("2024");
        ((EditText) billConfirm.findViewById(R.id.et_auth_month)).setText("6");
        ((EditText) billConfirm.findViewById(R.id.et_auth_money)).setText("78.30");
        billConfirm.findViewById(R.id.btn_common_submit).performClick();
        AppRun.await(() -> billConfirm.isFinishing() && shows(cards, "13080004"));
    }

    /** Job 15: 户号查询 by name and ID number, then 绑定卡号 on a result; the app takes it as its card. */
    @Test
    public void lookUpAndQuickBind() throws Exception {
        SignIn.newUser(mobile());
        Activity query = openService(main(), "户号查询");
        assertTrue(query instanceof GasQueryActivity);
        type(query.getWindow().getDecorView(), R.id.et_gasquery_name, OWNER);
        type(query.getWindow().getDecorView(), R.id.et_gasquery_card, "510104199203071011");
        query.findViewById(R.id.btn_common_submit).performClick();
        GasQueryListActivity list = (GasQueryListActivity) AppRun.follow(query);
        see(list, "13080003");
        assertTrue(shows(list, "13080001") && shows(list, "13080002"));
        assertEquals("绑定卡号", bind(list, "13080002", true));
        AppRun.toast("绑定成功");
        AppRun.await(() -> "已绑定".equals(bind(list, "13080002", false)));
        // The first account bound is the user's default one, which the app now takes as its card.
        AppRun.await(() -> GlobalConfig.GAS_CARD != null && "13080002".equals(GlobalConfig.GAS_CARD.getConsNo()));
        // 13080001, bound from a second search meanwhile, is refused in the first list, which keeps offering it.
        query.findViewById(R.id.btn_common_submit).performClick();
        GasQueryListActivity again = (GasQueryListActivity) AppRun.follow(query);
        see(again, "13080001");
        bind(again, "13080001", true);
        AppRun.await(() -> "已绑定".equals(bind(again, "13080001", false)));
        bind(list, "13080001", true);
        AppRun.awaitQuiet();
        assertEquals("绑定卡号", bind(list, "13080001", false));
    }

    /** The row's bind label; when tap is true, it is tapped and the binding confirmed. */
    private static String bind(Activity list, String consNo, boolean tap) {
        TextView bind = row(list, consNo).findViewById(R.id.tv_item_gasquery_bind);
        String label = bind.getText().toString();
        if (tap) {
            bind.performClick();
            AppRun.await(() -> list.findViewById(R.id.btn_gas_query_sure) != null);
            list.findViewById(R.id.btn_gas_query_sure).performClick();
        }
        return label;
    }

    /**
     * Job 16: accounts at two companies; the other company's account set as default after the
     * "是否切换公司?" question switches the company; an account deleted after "确定删除卡号?".
     */
    @Test
    public void manageBoundAccounts() throws Exception {
        SignIn.newUser(mobile());
        CardSettingActivity cards = cardList(main());
        bindByName(cards, "13080001", OWNER, 2);
        bindByName(cards, "13080003", OWNER, 3);
        AppRun.await(() -> shows(cards, "13080001") && shows(cards, "13080003"));
        assertTrue(shows(cards, "成都东区燃气有限公司"));

        cardRow(cards, "13080001").findViewById(R.id.img_cardset_del).performClick();
        AlertDialog ask = AppRun.alert();
        assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains("确定删除卡号?"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.toast("删除成功");
        AppRun.await(() -> !shows(cards, "13080001"));

        cardRow(cards, "13080003").findViewById(R.id.cbox_cardset_operation).performClick();
        AlertDialog sw = AppRun.alert();
        assertTrue(AppRun.texts(sw.getWindow().getDecorView()).contains("是否切换公司?"));
        sw.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The company is switched and the list, reloaded from the server, has 13080003 as default.
        AppRun.await(() -> "默认卡号".contentEquals(((TextView) cardRow(cards, "13080003").findViewById(R.id.cbox_cardset_operation)).getText()));
        assertEquals("3", GlobalConfig.DOMAINID);
        assertEquals("13080003", GlobalConfig.GAS_CARD.getConsNo());
    }

    /** Job 17: the edit icon of a bound account, a new mobile with its SMS code, 修改成功. */
    @Test
    public void changeNotificationMobile() throws Exception {
        SignIn.newUser(mobile());
        CardSettingActivity cards = cardList(main());
        bindByName(cards, "13080004", "吴八四", 2);
        see(cards, "13080004");
        cardRow(cards, "13080004").findViewById(R.id.img_cardset_modify).performClick();
        CardModifyActivity modify = (CardModifyActivity) AppRun.follow(cards);
        String fresh = mobile();
        ((EditText) modify.findViewById(R.id.et_card_modify_account)).setText(fresh);
        modify.findViewById(R.id.tv_card_modify_getcode).performClick();
        AppRun.await(() -> AppRun.texts(modify.findViewById(R.id.tv_card_modify_getcode)).startsWith("重新获取"));
        ((EditText) modify.findViewById(R.id.et_card_modify_code)).setText(AppRun.smsCode(fresh));
        modify.findViewById(R.id.btn_card_modify).performClick();
        AppRun.toast("修改成功");
        AppRun.await(modify::isFinishing);
        // The list reloads from the server, whose account now has the new mobile.
        AppRun.await(() -> fresh.equals(card(cards, "13080004").getMobile()));
    }

    /** Job 18: the default account's overview on the home tab (arrears) and the mine tab (meter, valve). */
    @Test
    public void accountOverview() throws Exception {
        String m = mobile();
        SignIn.newUser(m);
        Activity main = main();
        bindByName(cardList(main), "13080001", OWNER, 2);
        // Logging in again brings the account (the first bound, so the default) to both tabs.
        SignIn.as(m);
        View home = main.findViewById(R.id.home_card_layout);
        AppRun.await(() -> home.getVisibility() == View.VISIBLE && AppRun.texts(main.getWindow().getDecorView()).contains("78.30"));
        assertTrue(AppRun.texts(home).contains("13080001"));
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        // The mine tab: the account and its balance (the bill unpaid).
        AppRun.await(() -> "-78.30".contentEquals(((TextView) main.findViewById(R.id.tv_mine_balance)).getText()));
        assertEquals("13080001", ((TextView) main.findViewById(R.id.tv_mine_cardnum)).getText().toString());
    }

    /** The harmless mistakes the screens catch themselves, each with the app's message. */
    @Test
    public void mistakesShowTheAppsMessage() throws Exception {
        SignIn.newUser(mobile());
        AccountAuthActivity auth = add(cardList(main()));
        View real = tab(auth, RealAuthFragment.class, 0);
        type(real, R.id.et_auth_code, "13080001");
        real.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("请输入用户名");
        type(real, R.id.et_auth_username, OWNER);
        real.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("系统域下不能添加燃气卡");
        View phone = tab(auth, PhoneAuthFragment.class, 1);
        type(phone, R.id.et_auth_phoneNum, "1308000");
        phone.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("手机号格式错误");

        Activity query = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GasQueryActivity.class));
        type(query.getWindow().getDecorView(), R.id.et_gasquery_name, OWNER);
        query.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("请至少输入两项");

        CardModifyActivity modify = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CardModifyActivity.class));
        modify.findViewById(R.id.btn_card_modify).performClick();
        AppRun.toast("用户卡号获取失败，请退出重试");
    }

    /** The server binds only what matches the account: a wrong name, bill or SMS code is refused and said so. */
    @Test
    public void wrongDetailsAreRefused() throws Exception {
        SignIn.newUser(mobile());
        CardSettingActivity cards = cardList(main());
        AccountAuthActivity auth = add(cards);
        View real = tab(auth, RealAuthFragment.class, 0);
        pickCompany(auth, real, 2);
        type(real, R.id.et_auth_code, "13080001");
        type(real, R.id.et_auth_username, "吴八四");
        real.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("户名与户号不匹配");

        View bill = tab(auth, BillAuthFragment.class, 2);
        pickCompany(auth, bill, 2);
        type(bill, R.id.et_auth_code, "13080001");
        bill.findViewById(R.id.btn_common_submit).performClick();
        Activity confirm = AppRun.follow(auth);
        see(confirm, "13080001");
        ((EditText) confirm.findViewById(R.id.et_auth_year)).setText("2024");
        ((EditText) confirm.findViewById(R.id.et_auth_month)).setText("6");
        ((EditText) confirm.findViewById(R.id.et_auth_money)).setText("70.00");
        confirm.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("账单信息不匹配");
        assertFalse(confirm.isFinishing());

        bindByName(cards, "13080004", "吴八四", 2);
        see(cards, "13080004");
        cardRow(cards, "13080004").findViewById(R.id.img_cardset_modify).performClick();
        CardModifyActivity modify = (CardModifyActivity) AppRun.follow(cards);
        ((EditText) modify.findViewById(R.id.et_card_modify_account)).setText(mobile());
        ((EditText) modify.findViewById(R.id.et_card_modify_code)).setText("000000");
        modify.findViewById(R.id.btn_card_modify).performClick();
        AppRun.toast("验证码错误");
        assertFalse(modify.isFinishing());
    }

    // ------------------------------------------------------------------ the user's steps

    /** The app from its launcher to MainActivity with the server's menus loaded. */
    static Activity main() throws Exception {
        PreferencesUtil.putBoolean("first_open", true);
        Activity main = AppRun.follow(AppRun.launch());
        AppRun.await(() -> GlobalConfig.resourceModels != null && !GlobalConfig.resourceModels.isEmpty());
        return main;
    }

    /** Taps the item so named on the service tab and returns the screen it opens. */
    static Activity openService(Activity main, String name) throws Exception {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        View[] item = new View[1];
        View service = main.findViewById(R.id.vp_main);
        AppRun.await(() -> (item[0] = AppRun.text(service, name)) != null);
        tap(item[0]);
        return AppRun.follow(main);
    }

    /** Clicks the list row (of a RecyclerView / ListView / GridView) that holds the view. */
    static void tap(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** 户号管理 in the mine tab's menu (which, once loaded, also offers 编辑手机号 in the list). */
    static CardSettingActivity cardList(Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
        View mine = AppRun.fragment((FragmentActivity) main, MineFragment.class).getView();
        see(main, "系统设置");
        tap(AppRun.text(mine, "户号管理"));
        CardSettingActivity cards = (CardSettingActivity) AppRun.follow(main);
        AppRun.await(() -> ((RecyclerView) cards.findViewById(R.id.rv_card_setting)).getAdapter() != null);
        return cards;
    }

    /** The list's 添加 (toolbar right title). */
    static AccountAuthActivity add(CardSettingActivity cards) throws Exception {
        View add = AppRun.text(cards.getWindow().getDecorView(), "添加");
        add.performClick();
        AccountAuthActivity auth = (AccountAuthActivity) AppRun.follow(cards);
        AppRun.await(() -> true);
        return auth;
    }

    /** Binds through the name tab: company, number, name, then 业主 on the confirmation screen. */
    static void bindByName(CardSettingActivity cards, String consNo, String name, int company) throws Exception {
        AccountAuthActivity auth = add(cards);
        View real = tab(auth, RealAuthFragment.class, 0);
        pickCompany(auth, real, company);
        type(real, R.id.et_auth_code, consNo);
        type(real, R.id.et_auth_username, name);
        real.findViewById(R.id.btn_common_submit).performClick();
        Activity confirm = AppRun.follow(auth);
        see(confirm, consNo);
        confirm.findViewById(R.id.btn_common_submit).performClick();
        try {
            AppRun.await(() -> confirm.isFinishing() && auth.isFinishing());
        } catch (AssertionError e) {
            throw new AssertionError(confirm.isFinishing() + " " + auth.isFinishing() + " toast " + ShadowToast.getTextOfLatestToast() + " screen " + AppRun.texts(confirm.getWindow().getDecorView()), e);
        }
    }

    /** The tab's page, shown. */
    static View tab(AccountAuthActivity auth, Class<? extends Fragment> cls, int index) {
        ((ViewPager) auth.findViewById(R.id.vp_account_auth)).setCurrentItem(index, false);
        AppRun.await(() -> AppRun.fragment(auth, cls) != null && AppRun.fragment(auth, cls).getView() != null);
        return AppRun.fragment(auth, cls).getView();
    }

    /** Taps the company field and picks the company in CityAndDoMainActivity. */
    static void pickCompany(FragmentActivity host, View page, int company) throws Exception {
        page.findViewById(R.id.et_auth_company).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        while (shadowOf(host).getNextStartedActivity() != null) {
            // the same start, also listed among the plain ones: not to be followed again
        }
        CityAndDoMainActivity city = AppRun.start(pick.intent);
        RecyclerView rv = city.findViewById(R.id.classify_rv);
        int[] pos = {-1};
        AppRun.await(() -> rv.getAdapter() != null && (pos[0] = position(rv, company)) >= 0);
        rv.scrollToPosition(pos[0]);
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        AppRun.await(() -> (h[0] = rv.findViewHolderForAdapterPosition(pos[0])) != null);
        h[0].itemView.performClick();
        AppRun.await(city::isFinishing);
        shadowOf(host).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    private static int position(RecyclerView rv, int company) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            CityAndDomainBean b = (CityAndDomainBean) data.get(i);
            if (!b.isHeader && b.t.getId() == company) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the account in the list of bound accounts (a company group's inner list). */
    static View cardRow(CardSettingActivity cards, String consNo) {
        View[] v = new View[1];
        AppRun.await(() -> (v[0] = AppRun.text(cards.findViewById(R.id.rv_card_setting), consNo)) != null);
        View row = v[0];
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    static CardModel card(CardSettingActivity cards, String consNo) {
        RecyclerView rv = cards.findViewById(R.id.rv_card_setting);
        for (Object g : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            for (CardModel c : ((CardShowModel<CardModel>) g).getDatas()) {
                if (c.getConsNo().equals(consNo)) {
                    return c;
                }
            }
        }
        return new CardModel();
    }

    /** The row of a ListView / RecyclerView that shows the text. */
    static View row(Activity a, String text) {
        View row = AppRun.text(a.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof android.widget.AdapterView) && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits for the screen to show the text. */
    static void see(Activity a, String text) {
        try {
            AppRun.await(() -> shows(a, text));
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows no " + text + ", last toast: "
                    + ShadowToast.getTextOfLatestToast() + ", screen: " + AppRun.texts(a.getWindow().getDecorView()), e);
        }
    }

    static boolean shows(Activity a, String text) {
        return AppRun.text(a.getWindow().getDecorView(), text) != null;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
