package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mall.activity.EvaluationListActivity;
import com.calderio.qjcode.ui.mall.activity.GooddetailAc;
import com.calderio.qjcode.ui.mall.activity.MyShopCartActivity;
import com.calderio.qjcode.ui.mall.activity.MyStarActivity;
import com.calderio.qjcode.ui.mall.activity.SearchActivityKt;
import com.calderio.qjcode.ui.mall.activity.AllGoodActivity;
import com.calderio.qjcode.ui.mall.activity.TypeGoodActivity;
import com.calderio.qjcode.ui.mall.fragment.MallFragment;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 63-66 and 72 (shared/JOBS.md): the Kotlin mall, its search, product detail, cart and favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MallJobsTest {
    private static int next;

    /** A mobile of this helper's range (1318...), new in this JVM. */
    static String mobile() {
        return String.format("1318%03d%04d", (System.currentTimeMillis() / 1000) % 1000, next++);
    }

    /** Signs a new user in, starts the app and opens tab "商城" at its page "燃气商城" (menu code shoppingmall). */
    static MallFragment openMall() throws Exception {
        SignIn.newUser(mobile());
        PreferencesUtil.putBoolean("first_open", true);
        // The launcher moves on to the main screen after the key exchange, which runs once per process.
        boolean fresh = GlobalConfig.SERVER_PUBLIC_KEY.isEmpty();
        Activity start = AppRun.launch();
        MainActivity main = fresh ? (MainActivity) AppRun.followApp(start) : AppRun.start(new Intent(start, MainActivity.class));
        main.findViewById(R.id.rdb_main_shop).performClick();
        ViewPager shop = main.findViewById(R.id.vp_shop);
        AppRun.await(() -> shop.getAdapter() != null && shop.getAdapter().getCount() == 4);
        shop.setCurrentItem(3);
        AppRun.await(() -> true);
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments().get(2).getChildFragmentManager().getFragments()) {
            if (f instanceof MallFragment) {
                return (MallFragment) f;
            }
        }
        throw new AssertionError("no mall page in tab 商城");
    }

    static String shows(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /** The innermost shown view under root whose texts contain text (a list row, a tag, a title button). */
    static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE || !AppRun.texts(root).contains(text)) {
            return null;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return root;
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    static View row(View root, String text) {
        View v = AppRun.awaitValue(() -> find(root, text));
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A tap as a user makes it: the mall's clicks drop a second tap on a view within 500 ms. */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(550);
        v.performClick();
    }

    /** The popup the screen showed last (the product's spec and quantity sheet). */
    static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A product's detail screen as a tap on it in the mall home's recommendations opens it. */
    static GooddetailAc detail(MallFragment mall, String name) throws Exception {
        row(mall.requireView().findViewById(R.id.recycler_recommend), name).performClick();
        GooddetailAc d = (GooddetailAc) AppRun.followApp(mall.getActivity());
        AppRun.await(() -> shows(d).contains(name));
        return d;
    }

    /** Mine's entry (starLayout, orderLayout, addressLayout) and the screen it opens. */
    static Activity mine(MainActivity main, int id) throws Exception {
        main.findViewById(R.id.rdb_main_mine).performClick();
        AppRun.await(() -> true);
        main.findViewById(id).performClick();
        return AppRun.followApp(main);
    }

    /** Job 63: mall home (categories, recommendations), all goods by category, one category's goods. */
    @Test
    public void browseMallHomeCategoriesAndAllGoods() throws Exception {
        MallFragment mall = openMall();
        View home = mall.requireView();
        AppRun.await(() -> AppRun.texts(home).contains("厨房电器") && AppRun.texts(home).contains("家用燃气泄漏报警器"));
        home.findViewById(R.id.allGoodTv).performClick();
        Activity all = AppRun.followApp(mall.getActivity());
        assertTrue(all instanceof AllGoodActivity);
        AppRun.await(() -> shows(all).contains("家用燃气泄漏报警器"));
        System.out.println("ALL: " + shows(all));
        TextView paid = row(home, "家用燃气泄漏报警器").findViewById(R.id.numberTv); // its sales, as the home shows them
        assertEquals(paid.getText().toString(), ((TextView) row(all.getWindow().getDecorView(), "家用燃气泄漏报警器").findViewById(R.id.numberTv)).getText().toString());
        RecyclerView types = home.findViewById(R.id.recycler_type);
        types.getChildAt(1).performClick();
        Activity type = AppRun.followApp(mall.getActivity());
        assertTrue(type instanceof TypeGoodActivity);
        AppRun.await(() -> shows(type).contains("嵌入式双眼燃气灶"));
        System.out.println("TYPE: " + shows(type));
    }

    /** Job 64: a blank keyword is refused, a keyword finds its goods, the history offers it again. */
    @Test
    public void searchGoodsWithLocalHistory() throws Exception {
        MallFragment mall = openMall();
        mall.requireView().findViewById(R.id.searchLayout).performClick();
        SearchActivityKt s = (SearchActivityKt) AppRun.followApp(mall.getActivity());
        s.findViewById(R.id.searchTv).performClick();
        AppRun.awaitToast("搜索关键词不能为空");
        ((EditText) s.findViewById(R.id.searchEdit)).setText("波纹管");
        tap(s.findViewById(R.id.searchTv));
        AppRun.await(() -> shows(s).contains("不锈钢燃气波纹管"));
        assertTrue(!shows(s).contains("家用燃气泄漏报警器"));
        s.onBackPressed();
        View tag = AppRun.awaitValue(() -> find(s.findViewById(R.id.flowLayout), "波纹管"));
        assertEquals("", ((EditText) s.findViewById(R.id.searchEdit)).getText().toString());
        tag.performClick();
        AppRun.await(() -> shows(s).contains("不锈钢燃气波纹管"));
    }

    /** Job 65: a product's detail, its reviews, and favouriting it. */
    @Test
    public void viewProductReviewsAndFavouriteIt() throws Exception {
        GooddetailAc d = detail(openMall(), "家用燃气泄漏报警器");
        CheckedTextView fav = d.findViewById(R.id.collectTv);
        assertTrue(!fav.isChecked());
        fav.performClick();
        AppRun.awaitToast("加入收藏夹成功");
        assertTrue(fav.isChecked());
        d.findViewById(R.id.evaluationLayout).performClick();
        Activity reviews = AppRun.followApp(d);
        assertTrue(reviews instanceof EvaluationListActivity);
        AppRun.await(() -> shows(reviews).contains("安装很快，报警声音清楚。"));
    }

    /** Job 66: two of a product into the cart, the badge, checkout refused with nothing ticked, removal, the empty cart opened again. */
    @Test
    public void addToCartAndManageIt() throws Exception {
        GooddetailAc d = detail(openMall(), "家用燃气泄漏报警器");
        d.findViewById(R.id.addShopCarTv).performClick();
        View pop = MallJobsTest.popup().getContentView();
        pop.findViewById(R.id.upTv).performClick();
        pop.findViewById(R.id.addShopCarTvPop).performClick();
        AppRun.awaitToast("加入购物车成功");
        AppRun.await(() -> "2".equals(((TextView) d.findViewById(R.id.floatShopCarNumber)).getText().toString()));
        d.findViewById(R.id.floatShopCarLayout).performClick();
        MyShopCartActivity cart = (MyShopCartActivity) AppRun.followApp(d);
        AppRun.await(() -> shows(cart).contains("家用燃气泄漏报警器 标准款"));
        find(cart.findViewById(R.id.rv_commont), "结算").performClick();
        AppRun.awaitToast("请先勾选商品");
        cart.findViewById(R.id.ckSelectShop).performClick();
        AppRun.await(() -> shows(cart).contains("合计：¥398.00"));
        find(cart.findViewById(R.id.title_toolbar), "编辑").performClick();
        AppRun.await(() -> shows(cart).contains("删除"));
        tap(find(cart.findViewById(R.id.rv_commont), "删除"));
        AppRun.awaitToast("已从购物车移除");
        AppRun.await(() -> shows(cart).contains("去逛逛") && !shows(cart).contains("家用燃气泄漏报警器"));
        d.findViewById(R.id.floatShopCarLayout).performClick();
        Activity empty = AppRun.followApp(d);
        AppRun.await(() -> shows(empty).contains("去逛逛"));
    }

    /** Job 72: Mine's favourites list, delete refused with nothing chosen, then removed. */
    @Test
    public void manageMallFavourites() throws Exception {
        MallFragment mall = openMall();
        GooddetailAc d = detail(mall, "不锈钢燃气波纹管");
        d.findViewById(R.id.collectTv).performClick();
        AppRun.awaitToast("加入收藏夹成功");
        MyStarActivity stars = (MyStarActivity) mine((MainActivity) mall.getActivity(), R.id.starLayout);
        AppRun.await(() -> shows(stars).contains("不锈钢燃气波纹管 1.5米"));
        find(stars.findViewById(R.id.title_toolbar), "编辑").performClick();
        View delete = AppRun.awaitValue(() -> find(stars.findViewById(R.id.rv_commont), "删除"));
        delete.performClick();
        AppRun.awaitToast("请先选择需要删除的商品");
        row(stars.findViewById(R.id.rv_commont), "不锈钢燃气波纹管 1.5米").performClick();
        tap(delete);
        AppRun.awaitToast("已从收藏夹移除");
        AppRun.await(() -> !shows(stars).contains("不锈钢燃气波纹管"));
    }
}
