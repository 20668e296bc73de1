/*
 * Checks the information screens: notices and gas-stop filters, system messages, safety knowledge,
 * company and business introductions, and app sharing. It drives the app through the statically
 * imported `ServiceTabSteps` helpers, with `company` posting to the stub server where a test needs
 * data. Native graphics mode gives the share screen's QR code real pixels, so ZXing can decode it.
 * `html` reads the markup that a screen last loaded into a WebView through Robolectric's shadow.
 */
package com.calderio.qjcode;

import static com.calderio.qjcode.ServiceTabSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.qjcode.custom.SuperEditText;
import com.calderio.qjcode.ui.home.GasKnowledgeActivity;
import com.calderio.qjcode.ui.home.NoticeListActivity;
import com.calderio.qjcode.ui.home.NoticeNewActivity;
import com.calderio.qjcode.ui.home.StopNoticeActivity;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.main.NoticeDetailActivity;
import com.calderio.qjcode.ui.main.NoticeMessageActivity;
import com.calderio.qjcode.ui.main.SysMsgActivity;
import com.calderio.qjcode.ui.main.SysMsgDetailActivity;
import com.calderio.qjcode.ui.main.SystemMessageActivity;
import com.calderio.qjcode.ui.mine.AboutWeActivity;
import com.calderio.qjcode.ui.mine.ShareActivity;
import com.calderio.qjcode.ui.service.BusinessIntroductionActivity;
import com.calderio.qjcode.ui.service.ValueAddServiceActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 54-59: notices, system messages, safety knowledge, company and business introductions, sharing the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InfoJobsTest {

    /** Job 54: 重要公告 lists the company's notices and opens one; 停气信息 filters by street and refuses a date filter without dates. */
    @Test
    public void readsNoticesAndGasStops() throws Exception {
        // A company is chosen first, since the notice lists show only that company's entries.
        MainActivity main = chooseCompany(main(), "示例燃气");
        Activity notices = open(main, 1, "重要公告");
        assertTrue(notices instanceof NoticeListActivity);
        AppRun.await(() -> texts(notices).contains("锦江区春熙路片区计划停气通知"));
        // This notice belongs to another company, so the list must not show it.
        assertFalse(texts(notices).contains("建设路片区停气通知")); // another company's
        item(AppRun.text(notices.getWindow().getDecorView(), "线上营业厅服务升级公告")).performClick();
        // `followApp` returns the screen that tapping the notice started, which must be the notice
        // detail.
        Activity detail = AppRun.followApp(notices);
        assertTrue(detail instanceof StopNoticeActivity);
        AppRun.await(() -> texts(detail).contains("2024-06-01 10:00:00"));
        // The notice body is loaded into a WebView as data, so it is checked through `html`, not
        // as view text.
        assertTrue(html(detail.findViewById(R.id.tv_stopnotice_content)).contains("新增自助抄表与电子发票功能"));

        Activity stops = open(main, 1, "停气信息");
        assertTrue(stops instanceof NoticeNewActivity);
        RecyclerView rows = stops.findViewById(R.id.rv_commont);
        // All three of the company's stop notices are listed before any filter is applied.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 3); // the company's three notices
        ((SuperEditText) stops.findViewById(R.id.et_notice_screen)).setText("春熙路");
        stops.findViewById(R.id.tv_notice_screen).performClick();
        // Filtering on the street text leaves only the one notice whose title names it.
        AppRun.await(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(stops).contains("锦江区春熙路片区计划停气通知"));
        // Tapping the time filter with no dates chosen gives the 请选择时间 toast and does not filter.
        stops.findViewById(R.id.tv_notice_screen_time).performClick();
        AppRun.toast("请选择时间");
    }

    /** Job 55: the home toolbar's 消息 lists the company's message to the user and opens it; the notice and gas-stop message screens. */
    @Test
    public void readsSystemMessages() throws Exception {
        MainActivity main = main();
        // The new user signs in after main is up, and before the company is chosen that the stub
        // message is sent to.
        SignIn.newUser("13150000011");
        main = chooseCompany(main, "示例燃气");
        // The stub message is addressed by the user's mobile and domain 2, and its content is
        // HTML.
        company("stub/sysMsg", "{\"mobile\":\"13150000011\",\"domainId\":2,\"title\":\"账户提醒\",\"content\":\"<p>您的燃气表即将到期更换</p>\"}");
        main.vpMain.setCurrentItem(0, false);
        // The message button sits in the toolbar of the fragment on page 0, which is why the pager
        // was just moved to that page.
        fragment(main, 0).getView().findViewById(R.id.toolbar_main_message).performClick();
        Activity messages = AppRun.followApp(main);
        assertTrue(messages instanceof SystemMessageActivity);
        AppRun.await(() -> texts(messages).contains("成都示例燃气有限公司") && texts(messages).contains("账户提醒"));
        item(AppRun.text(messages.getWindow().getDecorView(), "成都示例燃气有限公司")).performClick(); // the company's card
        // An always-true wait lets pending work run, so an activity started by the card tap would
        // be queued before the check.
        AppRun.await(() -> true);
        // Tapping the company's card starts no screen.
        assertNull(shadowOf(messages).getNextStartedActivity());
        item(AppRun.text(messages.getWindow().getDecorView(), "账户提醒")).performClick();
        Activity detail = AppRun.followApp(messages);
        assertTrue(detail instanceof SysMsgDetailActivity);
        assertTrue(texts(detail).contains("您的燃气表即将到期更换"));

        // Nothing on the message screen calls its onItemClick(int) (0: notices, 1: gas stops); called as its listener would.
        ((SystemMessageActivity) messages).onItemClick(0);
        Activity noticeMsgs = AppRun.followApp(messages);
        assertTrue(noticeMsgs instanceof NoticeMessageActivity);
        item(AppRun.text(noticeMsgs.getWindow().getDecorView(), "停气通知")).performClick();
        assertTrue(AppRun.followApp(noticeMsgs) instanceof NoticeDetailActivity);
        ((SystemMessageActivity) messages).onItemClick(1);
        Activity stops = AppRun.followApp(messages);
        assertTrue(stops instanceof SysMsgActivity);
        AppRun.await(() -> texts(stops).contains("锦江区春熙路片区计划停气通知") && texts(stops).contains("12人阅读"));
        item(AppRun.text(stops.getWindow().getDecorView(), "锦江区春熙路片区计划停气通知")).performClick();
        assertTrue(AppRun.followApp(stops) instanceof StopNoticeActivity);
    }

    /** Job 56: 安全知识 shows the knowledge titles, the first one open, and its text. */
    @Test
    public void learnsGasSafety() throws Exception {
        MainActivity main = main();
        Activity knowledge = open(main, 1, "安全知识");
        assertTrue(knowledge instanceof GasKnowledgeActivity);
        ExpandableListView list = knowledge.findViewById(R.id.expand_knowledge);
        // The list gets its adapter only once the knowledge has loaded.
        AppRun.await(() -> list.getExpandableListAdapter() != null);
        // Three groups are listed, with the first one expanded on arrival.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        assertTrue(texts(knowledge).contains("如何检查燃气泄漏"));
        assertTrue(texts(knowledge).contains("发生泄漏怎么办"));
    }

    /** Job 57: 企业介绍 shows the chosen company's address, phone and introduction. */
    @Test
    public void readsCompanyIntroduction() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        Activity about = open(main, 1, "企业介绍");
        assertTrue(about instanceof AboutWeActivity);
        // The phone number appearing is the sign that the company's details have loaded.
        AppRun.await(() -> texts(about).contains("028-96000000"));
        assertTrue(texts(about).contains("成都市锦江区示例路1号"));
        assertTrue(html(about.findViewById(R.id.wv_about_we)).contains("锦江区城市燃气供应与服务"));
    }

    /** Job 58: 业务介绍 has a page per business type with its text; 燃气报警器 opens the value-added services, 厨电设备 opens them at its page. */
    @Test
    public void readsBusinessIntroductions() throws Exception {
        MainActivity main = chooseCompany(main(), "示例燃气");
        Activity intro = open(main, 1, "业务介绍");
        assertTrue(intro instanceof BusinessIntroductionActivity);
        ViewPager pages = intro.findViewById(R.id.vp_business_intro);
        AppRun.await(() -> pages.getAdapter() != null && texts(intro).contains("厨电设备"));
        // There is one page for each business type, four in all.
        assertEquals(4, pages.getAdapter().getCount());
        // The first page's text is in its own WebView, loaded as data.
        AppRun.await(() -> html(pages.getChildAt(0).findViewById(R.id.wv_business_introduct)).contains("泄漏时及时报警"));

        // Opening 燃气报警器 from the service tab leads to the value-added services screen.
        Activity valueAdd = open(main, 1, "燃气报警器");
        assertTrue(valueAdd instanceof ValueAddServiceActivity);
        AppRun.await(() -> texts(valueAdd).contains("表具管道"));
        // 厨电设备 opens the same screen, but at page 1 of its pager.
        ViewPager tabs = open(main, 1, "厨电设备").findViewById(R.id.vp_value_add);
        AppRun.await(() -> tabs.getAdapter() != null);
        assertEquals(1, tabs.getCurrentItem());
    }

    /** Job 59: 分享应用 shows the download link and its QR code, which a tap enlarges; 复制链接 puts the link on the clipboard. */
    @Test
    public void sharesTheApp() throws Exception {
        MainActivity main = main();
        Activity share = open(main, 1, "分享应用");
        assertTrue(share instanceof ShareActivity);
        String link = ((TextView) share.findViewById(R.id.tv_link)).getText().toString();
        assertEquals("http://m.gasservice.example/page/index.html#/service/download", link);
        // Reads every pixel of the QR bitmap as ARGB ints, which is the form ZXing's
        // `RGBLuminanceSource` takes.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The decoded QR text must equal the link shown on screen.
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
        // The enlarged view must show the same Bitmap instance, not a redrawn copy.
        assertSame(qr, ((BitmapDrawable) AppRun.enlarge(share.findViewById(R.id.img_qr))).getBitmap());
        // The enlarged dialog is closed before the copy button is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        share.findViewById(R.id.sbt_link).performClick();
        AppRun.toast("复制成功");
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the clipboard's first clip item.
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String html(WebView v) {
        // Gives an empty string when nothing has been loaded as data, so `contains` checks fail
        // instead of throwing.
        return shadowOf(v).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(v).getLastLoadDataWithBaseURL().data;
    }
}
