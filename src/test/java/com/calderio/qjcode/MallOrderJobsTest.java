package com.calderio.qjcode;

import static com.calderio.qjcode.AppRun.awaitToast;
import static com.calderio.qjcode.MallJobsTest.find;
import static com.calderio.qjcode.MallJobsTest.row;
import static com.calderio.qjcode.MallJobsTest.shows;
import static com.calderio.qjcode.MallJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mall.activity.AddAddressActivity;
import com.calderio.qjcode.ui.mall.activity.CancelOrderActivity;
import com.calderio.qjcode.ui.mall.activity.GooddetailAc;
import com.calderio.qjcode.ui.mall.activity.InvoiceActivity;
import com.calderio.qjcode.ui.mall.activity.MyAddressActivity;
import com.calderio.qjcode.ui.mall.activity.MyOrderActivity;
import com.calderio.qjcode.ui.mall.activity.OrderDetailActivity;
import com.calderio.qjcode.ui.mall.activity.ReleaseEvaluationActivity;
import com.calderio.qjcode.ui.mall.activity.SureOrderActivity;
import com.calderio.qjcode.ui.mall.fragment.MallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 67-71 (shared/JOBS.md): mall checkout, delivery addresses, orders, cancelling, reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MallOrderJobsTest {

    /** Hands the finished child's result back to the screen that started it. */
    static void result(Activity parent, Activity child) throws Exception {
        AppRun.await(child::isFinishing);
        // As the system hands a result back: the parent's onActivityResult with its request code.
        int request = shadowOf(parent).getNextStartedActivityForResult().requestCode;
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(parent, request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.await(() -> true);
    }

    /** Picks the entries by name, level after level, in the open list dialog. */
    static void pick(String... names) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (String name : names) {
            ListView l = AppRun.awaitValue(() -> AppRun.first(d.getWindow().getDecorView(), ListView.class));
            int i = 0;
            while (!name.equals(AppRun.texts(l.getAdapter().getView(i, null, l)).replace(" | ", ""))) {
                i++;
            }
            l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
            AppRun.await(() -> true);
        }
    }

    /** The address list's "添加": the form filled and saved; returns the form (closed when saved). */
    static AddAddressActivity addAddress(Activity list, String name, String phone) throws Exception {
        find(list.findViewById(R.id.title_toolbar), "添加").performClick();
        AddAddressActivity form = (AddAddressActivity) AppRun.followApp(list);
        ((EditText) form.findViewById(R.id.editName)).setText(name);
        ((EditText) form.findViewById(R.id.editPhone)).setText(phone);
        form.findViewById(R.id.editArea).performClick();
        pick("四川省", "成都市", "锦江区", "春熙路街道");
        ((EditText) form.findViewById(R.id.editAddress)).setText("示例路8号");
        find(form.findViewById(R.id.title_toolbar), "添加").performClick();
        return form;
    }

    /** Buys one of the product now, picks (first adding) a delivery address, submits; returns the order list. */
    static MyOrderActivity buyNow(MallFragment mall, String product) throws Exception {
        GooddetailAc d = MallJobsTest.detail(mall, product);
        d.findViewById(R.id.buyTv).performClick();
        MallJobsTest.popup().getContentView().findViewById(R.id.buyTvPop).performClick();
        SureOrderActivity order = (SureOrderActivity) AppRun.followApp(d);
        AppRun.await(() -> shows(order).contains("小计（共1件）"));
        order.findViewById(R.id.addressLayout).performClick();
        MyAddressActivity addresses = (MyAddressActivity) AppRun.followApp(order);
        AddAddressActivity form = addAddress(addresses, "王五", "13180000002");
        result(addresses, form);
        row(addresses.findViewById(R.id.rv_commont), "王五").performClick();
        result(order, addresses);
        assertTrue(shows(order).contains("四川省成都市锦江区春熙路街道示例路8号"));
        order.findViewById(R.id.submitOrder).performClick();
        return (MyOrderActivity) AppRun.followApp(order);
    }

    /** The company's side (its cashier and shipping), over HTTP as the company calls the server. */
    static void company(int orderId, int status) throws Exception {
        String answer = AppRun.company("stub/mallOrderStatus", "{\"id\":" + orderId + ",\"status\":" + status + "}");
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** The page of the order list for a tab (0 all, 1 unpaid, 2 unshipped, 3 shipped, 4 to review). */
    static View tab(MyOrderActivity orders, int index) {
        ViewPager vp = orders.findViewById(R.id.vp_order);
        vp.setCurrentItem(index, false);
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        return AppRun.awaitValue(page::getView);
    }

    /** The id of the newest order, as the order list holds it. */
    static int orderId(MyOrderActivity orders) {
        View all = tab(orders, 0);
        android.support.v7.widget.RecyclerView rv = all.findViewById(R.id.rv_commont);
        AppRun.await(() -> rv.getAdapter().getItemCount() > 0);
        return ((com.calderio.qjcode.ui.mall.bean.BuyNowBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).getId();
    }

    /** The page pulled down to refresh, as the user does on a page loaded before the order moved. */
    static View pull(View page) {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        return page;
    }

    /** The view of the first order shown on a page of the order list. */
    static View firstOrder(View page, int id) {
        android.support.v7.widget.RecyclerView rv = page.findViewById(R.id.rv_commont);
        return AppRun.awaitValue(() -> rv.getChildCount() > 0 ? rv.getChildAt(0).findViewById(id) : null);
    }

    /** A paid and shipped order of the product; returns the order list (opened anew from Mine). */
    static MyOrderActivity shippedOrder(MallFragment mall, String product) throws Exception {
        int id = orderId(buyNow(mall, product));
        company(id, 2);
        company(id, 3);
        return (MyOrderActivity) MallJobsTest.mine((MainActivity) mall.getActivity(), R.id.orderLayout);
    }

    /** Job 67: buy now, pick the address, a company invoice (refused without title and tax number), a note, submit. */
    @Test
    public void placeOrderWithAddressAndInvoice() throws Exception {
        MallFragment mall = MallJobsTest.openMall();
        GooddetailAc d = MallJobsTest.detail(mall, "嵌入式双眼燃气灶");
        d.findViewById(R.id.buyTv).performClick();
        MallJobsTest.popup().getContentView().findViewById(R.id.buyTvPop).performClick();
        SureOrderActivity order = (SureOrderActivity) AppRun.followApp(d);
        AppRun.await(() -> shows(order).contains("¥1299.00"));
        order.findViewById(R.id.addressLayout).performClick();
        MyAddressActivity addresses = (MyAddressActivity) AppRun.followApp(order);
        result(addresses, addAddress(addresses, "赵六", "13180000003"));
        row(addresses.findViewById(R.id.rv_commont), "赵六").performClick();
        result(order, addresses);
        order.findViewById(R.id.invoiceEt).performClick();
        InvoiceActivity invoice = (InvoiceActivity) AppRun.followApp(order);
        row(invoice.findViewById(R.id.recyclerInvoice), "电子普通发票").performClick();
        invoice.findViewById(R.id.saveTv).performClick();
        awaitToast("请填写发票抬头和纳税人识别号");
        ((EditText) invoice.findViewById(R.id.nameEt)).setText("示例科技有限公司");
        ((EditText) invoice.findViewById(R.id.numberEt)).setText("91510100MA0000000X");
        tap(invoice.findViewById(R.id.saveTv));
        result(order, invoice);
        assertTrue(shows(order).contains("电子普通发票"));
        ((EditText) order.findViewById(R.id.editBeizhu)).setText("工作日送货");
        order.findViewById(R.id.submitOrder).performClick();
        MyOrderActivity orders = (MyOrderActivity) AppRun.followApp(order);
        View unpaid = tab(orders, 1);
        AppRun.await(() -> AppRun.texts(unpaid).contains("嵌入式双眼燃气灶") && AppRun.texts(unpaid).contains("应付：¥1299.00"));
        row(unpaid.findViewById(R.id.rv_commont), "嵌入式双眼燃气灶").performClick();
        Activity detail = AppRun.followApp(orders);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(shows(detail).contains("电子普通发票 示例科技有限公司"));
        assertTrue(shows(detail).contains("工作日送货"));
    }

    /** Job 68: Mine's addresses: a bad phone refused, two added, the second made default, the first deleted. */
    @Test
    public void manageDeliveryAddresses() throws Exception {
        MainActivity main = (MainActivity) MallJobsTest.openMall().getActivity();
        MyAddressActivity list = (MyAddressActivity) MallJobsTest.mine(main, R.id.addressLayout);
        AddAddressActivity bad = addAddress(list, "张三", "1318000");
        awaitToast("手机号格式错误");
        ((EditText) bad.findViewById(R.id.editPhone)).setText("13180000004");
        tap(find(bad.findViewById(R.id.title_toolbar), "添加"));
        result(list, bad);
        result(list, addAddress(list, "李四", "13180000005"));
        AppRun.await(() -> shows(list).contains("张三") && shows(list).contains("李四"));
        row(list.findViewById(R.id.rv_commont), "李四").findViewById(R.id.layoutCk).performClick();
        AppRun.confirm();
        awaitToast("默认地址设置成功");
        row(list.findViewById(R.id.rv_commont), "张三").findViewById(R.id.delTv).performClick();
        AppRun.confirm();
        awaitToast("删除地址成功");
        AppRun.await(() -> !shows(list).contains("张三"));
        AppRun.await(() -> ((android.widget.CheckBox) row(list.findViewById(R.id.rv_commont), "李四").findViewById(R.id.ckDefault)).isChecked());
    }

    /** Job 69: my orders by state, a shipped order's receipt confirmed, its detail. */
    @Test
    public void trackOrdersAndConfirmReceipt() throws Exception {
        MyOrderActivity orders = shippedOrder(MallJobsTest.openMall(), "家用燃气泄漏报警器");
        Throwable[] crash = new Throwable[1]; // what would end the app on a device
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        tab(orders, 0);
        tab(orders, 4); // turned to before the first pages have loaded, whose views are then gone
        View shipped = tab(orders, 3);
        firstOrder(shipped, R.id.btnPay).performClick();
        awaitToast("确认收货成功");
        AppRun.await(() -> AppRun.texts(shipped).contains("暂无数据")); // loaded again from page 1, now empty
        View toReview = pull(tab(orders, 4));
        assertEquals("评价", ((android.widget.TextView) firstOrder(toReview, R.id.btnPay)).getText().toString());
        firstOrder(tab(orders, 0), R.id.btnPay).performClick(); // the all tab still shows it as shipped
        awaitToast("订单未发货");
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    /** Job 70: an unpaid order cancelled with a reason and note. */
    @Test
    public void cancelOrder() throws Exception {
        MyOrderActivity orders = buyNow(MallJobsTest.openMall(), "不锈钢燃气波纹管");
        View unpaid = tab(orders, 1);
        firstOrder(unpaid, R.id.btnCancel).performClick();
        CancelOrderActivity cancel = (CancelOrderActivity) AppRun.followApp(orders);
        ((EditText) cancel.findViewById(R.id.et_bz)).setText("买重复了");
        cancel.findViewById(R.id.sureTv).performClick();
        awaitToast("订单取消成功");
        assertTrue(cancel.isFinishing());
    }

    /** Job 71: a received order reviewed with stars, text and a photo; the review shows on the product. */
    @Test
    public void reviewReceivedGoods() throws Exception {
        MallFragment mall = MallJobsTest.openMall();
        MyOrderActivity orders = shippedOrder(mall, "家用燃气泄漏报警器");
        View shipped = tab(orders, 3);
        firstOrder(shipped, R.id.btnPay).performClick();
        awaitToast("确认收货成功");
        View toReview = pull(tab(orders, 4));
        tap(firstOrder(toReview, R.id.btnPay));
        ReleaseEvaluationActivity review = (ReleaseEvaluationActivity) AppRun.followApp(orders);
        View item = row(review.findViewById(R.id.recycler_eva), "家用燃气泄漏报警器");
        ((EditText) item.findViewById(R.id.et_anonymous_content)).setText("报警器灵敏，安装师傅很专业");
        photo(review, item.findViewById(R.id.rv_item_image));
        AppRun.await(() -> ((ViewGroup) row(review.findViewById(R.id.recycler_eva), "家用燃气泄漏报警器")
                .findViewById(R.id.rv_item_image)).getChildCount() == 2);
        review.findViewById(R.id.releaseTv).performClick();
        awaitToast("发布评论成功");
        GooddetailAc d = MallJobsTest.detail(mall, "家用燃气泄漏报警器");
        d.findViewById(R.id.evaluationLayout).performClick();
        Activity reviews = AppRun.followApp(d);
        AppRun.await(() -> shows(reviews).contains("报警器灵敏，安装师傅很专业"));
    }

    /** Picks a photo from the album through the photo grid's add cell (the dialog's "相册", the picker answered). */
    static void photo(Activity a, View grid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.<View>awaitValue(() -> grid.findViewById(R.id.photo_item_img)).performClick();
        pick("相册");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(a.getCacheDir(), "eva" + System.nanoTime() + ".jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
