package com.calderio.qjcode;

import static com.calderio.qjcode.ServiceTabSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mine.CollectionActivity;
import com.calderio.qjcode.ui.mine.MyFootprintActivity;
import com.calderio.qjcode.ui.shop.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 60-62: the life-hall shop tab, a product's detail (call, favourite), favourites and footprints. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobsTest {

    /** Job 60: the shop tab has a page per business type, each listing the company's goods of that type. */
    @Test
    public void browsesGoodsByBusinessType() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        View shop = shopTab(main);
        ViewPager pages = shop.findViewById(R.id.vp_shop);
        assertEquals(4, pages.getAdapter().getCount());
        assertTrue(AppRun.texts(shop).contains("燃气报警器 | 厨电设备 | 表具管道 | 燃气商城"));
        AppRun.await(() -> AppRun.text(shop, "家用燃气报警器") != null);
        assertTrue(AppRun.texts(shop).contains("国标认证，泄漏自动报警"));
        pages.setCurrentItem(1); // 厨电设备: its goods load when the page is shown
        AppRun.await(() -> AppRun.text(shop, "嵌入式燃气灶") != null);
    }

    /** Job 61: a product's 详情 shows it; favourite and unfavourite it; its phone number calls the merchant. */
    @Test
    public void viewsProductCallsAndFavourites() throws Exception {
        MainActivity main = main();
        SignIn.newUser("13150000021");
        main = chooseCompany(main, "示例燃气");
        Activity detail = openProduct(main, 0, "家用燃气报警器");
        assertTrue(detail instanceof GoodsDetailActivity);
        AppRun.await(() -> texts(detail).contains("199"));
        assertTrue(texts(detail).contains("家用燃气报警器"));
        assertTrue(texts(detail).contains("声光报警"));
        detail.findViewById(R.id.img_detail_collect).performClick();
        AppRun.await(() -> "✔ 收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.img_detail_collect).performClick();
        AppRun.await(() -> "✔ 取消成功".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        detail.findViewById(R.id.tv_detail_phone).performClick();
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:028-96000000", call.getDataString());
    }

    /** Job 62: 我的收藏 lists the favourited product and removes it; 我的足迹 counts the user's logins and messages (both screens started directly: nothing in the app starts them). */
    @Test
    public void managesFavouritesAndFootprints() throws Exception {
        MainActivity main = main();
        SignIn.newUser("13150000022");
        main = chooseCompany(main, "示例燃气");
        Activity detail = openProduct(main, 1, "嵌入式燃气灶");
        AppRun.await(() -> texts(detail).contains("1299"));
        detail.findViewById(R.id.img_detail_collect).performClick();
        AppRun.await(() -> "✔ 收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity favourites = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        AppRun.await(() -> texts(favourites).contains("嵌入式燃气灶"));
        item(AppRun.text(favourites.getWindow().getDecorView(), "嵌入式燃气灶")).performClick();
        assertTrue(AppRun.followApp(favourites) instanceof GoodsDetailActivity);
        AppRun.text(favourites.getWindow().getDecorView(), "编辑").performClick();
        RecyclerView rows = favourites.findViewById(R.id.rv_commont);
        AppRun.await(() -> rows.getChildAt(0).findViewById(R.id.cbox_item_collect).isShown());
        rows.getChildAt(0).findViewById(R.id.cbox_item_collect).performClick();
        favourites.findViewById(R.id.tv_collect_canle).performClick();
        AppRun.toast("✔ 取消成功");
        AppRun.await(() -> texts(favourites).contains("暂无数据")); // the emptied list, covered by its empty view

        Activity feet = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyFootprintActivity.class));
        AppRun.await(() -> "1".equals(((TextView) feet.findViewById(R.id.tv_footprint_login)).getText().toString()));
        assertEquals("0", ((TextView) feet.findViewById(R.id.tv_footprint_consultation)).getText().toString());
    }

    /** The shop tab (生活馆) once its business-type pages are there. */
    private static View shopTab(MainActivity main) {
        main.vpMain.setCurrentItem(2, false);
        View shop = fragment(main, 2).getView();
        AppRun.await(() -> ((ViewPager) shop.findViewById(R.id.vp_shop)).getAdapter() != null);
        return shop;
    }

    /** The product's 详情 button on its page of the shop tab, and the screen it opens. */
    private static Activity openProduct(MainActivity main, int page, String name) throws Exception {
        View shop = shopTab(main);
        ((ViewPager) shop.findViewById(R.id.vp_shop)).setCurrentItem(page);
        AppRun.await(() -> AppRun.text(shop, name) != null);
        item(AppRun.text(shop, name)).findViewById(R.id.tv_item_shop_details).performClick();
        return AppRun.followApp(main);
    }
}
