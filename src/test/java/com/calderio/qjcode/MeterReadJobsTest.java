package com.calderio.qjcode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.GasPaymentActivity;
import com.calderio.qjcode.ui.home.SelfReadCrActivity;
import com.calderio.qjcode.ui.home.SelfReadHyActivity;
import com.calderio.qjcode.ui.home.ZZCBRecordListActivity;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.calderio.qjcode.zxing.CaptureActivity;
import com.calderio.qjcode.zxing.ShowActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Jobs 24-26: self meter reading (with the meter photo from the camera, the fee estimate, the
 * valve password of a prepaid meter), its history, and the meter's QR code. Accounts 1309000x of
 * 示例燃气: last reading 130 (13090002: 120, with 447.80 paid ahead); prices 2.61 up to 30 m³.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeterReadJobsTest {

    /** Jobs 24 and 25: 自助抄表 with estimate and photo, then 自抄记录 lists the reading. */
    @Test
    public void selfReadingWithPhotoIsStoredAndListed() throws Exception {
        MeterUser.bound("13090003", "钱三");
        SelfReadHyActivity read = MeterUser.open(1, "自助抄表", SelfReadHyActivity.class);
        MeterUser.shows(read, "130m³");
        ((EditText) read.findViewById(R.id.et_self_readvalue)).setText("150");
        read.findViewById(R.id.tv_self_count).performClick();
        MeterUser.shows(read, "试算结果：您本次预估燃气费52.20元");
        camera(read, () -> read.findViewById(R.id.rl_self_takephoto).performClick());
        MeterUser.until(read, () -> read.findViewById(R.id.tv_self_takephoto).getVisibility() == View.GONE);
        read.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("抄表成功，本期用气20m³，燃气费52.20元");
        MeterUser.until(read, read::isFinishing);

        ZZCBRecordListActivity history = MeterUser.open(1, "自抄记录", ZZCBRecordListActivity.class);
        MeterUser.shows(history, "示例燃气");
        MeterUser.shows(history, "150");
        assertTrue(MeterUser.screen(history).contains("13090003"));
    }

    /** Job 24 on the -cr screen (menu code self-service-meter-reading-cr): it ends in the history. */
    @Test
    public void selfReadingOnCrScreenEndsInHistory() throws Exception {
        MeterUser.bound("13090004", "钱四");
        Activity main = MeterUser.main();
        ResourceModel item = new ResourceModel(0, "自助抄表", "self-service-meter-reading-cr");
        item.setParams(TransUtils.getResParamsByTag(4));
        UIUtils.globalJump((BaseActivity) main, item);
        SelfReadCrActivity read = MeterUser.next(SelfReadCrActivity.class);
        assertTrue(read instanceof SelfReadCrActivity);
        MeterUser.shows(read, "130m³");
        EditText value = read.findViewById(R.id.et_self_readvalue);
        value.setText("123456");
        submit(read);
        AppRun.toast("读数不能超过五位");
        value.setText("160");
        camera(read, () -> {
            read.findViewById(R.id.rl_self_takephoto).performClick();
            GasUser.tap(AppRun.text(MeterUser.dialog("拍照").getWindow().getDecorView(), "拍照"));
        });
        MeterUser.until(read, () -> read.findViewById(R.id.tv_self_takephoto).getVisibility() == View.GONE);
        submit(read);
        ZZCBRecordListActivity history = MeterUser.next(ZZCBRecordListActivity.class);
        MeterUser.shows(history, "160");
    }

    /**
     * Job 24, prepaid (password) meter: the reading's bill is settled from the money paid ahead, so
     * the app fetches the valve password and shows it.
     */
    @Test
    public void prepaidMeterReadingGivesValvePassword() throws Exception {
        MeterUser.bound("13090002", "钱二");
        SelfReadHyActivity read = MeterUser.open(1, "自助抄表", SelfReadHyActivity.class);
        MeterUser.shows(read, "120m³");
        ((EditText) read.findViewById(R.id.et_self_readvalue)).setText("130");
        camera(read, () -> read.findViewById(R.id.rl_self_takephoto).performClick());
        MeterUser.until(read, () -> read.findViewById(R.id.tv_self_takephoto).getVisibility() == View.GONE);
        read.findViewById(R.id.btn_common_submit).performClick();
        String text = AppRun.texts(MeterUser.dialog("开阀密码：").getWindow().getDecorView());
        assertTrue(text, text.matches("(?s).*开阀密码：\\d{6}，请至表上按键输入.*"));
    }

    /**
     * Job 24's checks: a reading that is no number, a reading below the last one and a missing
     * photo are refused; a usage beyond the company's rule (60 m³) is confirmed first; a prepaid
     * meter left in arrears is offered the payment screen.
     */
    @Test
    public void selfReadingChecksAndArrearsLeadToPayment() throws Exception {
        MeterUser.bound("13090005", "钱五");
        SelfReadHyActivity read = MeterUser.open(1, "自助抄表", SelfReadHyActivity.class);
        MeterUser.shows(read, "130m³");
        EditText value = read.findViewById(R.id.et_self_readvalue);
        value.setText(".");
        read.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("请输入正确读数");
        value.setText("120");
        read.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("本次读数不能小于上次读数");
        value.setText("200");
        read.findViewById(R.id.btn_common_submit).performClick();
        AppRun.toast("请您添加照片");
        camera(read, () -> read.findViewById(R.id.rl_self_takephoto).performClick());
        MeterUser.until(read, () -> read.findViewById(R.id.tv_self_takephoto).getVisibility() == View.GONE);
        read.findViewById(R.id.btn_common_submit).performClick();
        confirm(MeterUser.dialog("您本次用气量70.0m³,确认是否准确？"));
        confirm(MeterUser.dialog("您当前已欠费，是否跳转交费界面?"));
        MeterUser.next(GasPaymentActivity.class);
    }

    /**
     * Job 26: the home page's scan, a QR code picture of meter M13090002 handed to the scanner, the
     * meter's details; its password needs it as the default account, which the app sets first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedMeterShowsDetailsAndValvePassword() throws Exception {
        MeterUser.bound("13090001", "钱一");
        MeterUser.bind("13090002", "钱二", false);
        Activity main = MeterUser.main();
        main.findViewById(R.id.toolbar_main_qrcode).performClick();
        CaptureActivity capture = MeterUser.next(CaptureActivity.class);
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrCode("M13090002")));
        ShowActivity show = MeterUser.next(ShowActivity.class);
        MeterUser.shows(show, "M13090002");
        MeterUser.shows(show, "查询密码");
        assertTrue(MeterUser.screen(show).contains("13090002") && MeterUser.screen(show).contains("物联网表"));

        GasUser.tap(AppRun.text(show.getWindow().getDecorView(), "查询密码"));
        confirm(MeterUser.dialog("设置该卡为默认卡号成功"));
        assertTrue("13090002".equals(GlobalConfig.GAS_CARD.getConsNo()));
        GasUser.tap(AppRun.text(show.getWindow().getDecorView(), "查询密码"));
        String text = AppRun.texts(MeterUser.dialog("开阀密码").getWindow().getDecorView());
        assertTrue(text, text.matches("(?s).*请输入6位数开阀密码：\\d{6}.*"));
    }

    /** Plays the camera: the app's capture intent is answered with a photo of the meter. */
    static void camera(Activity a, Runnable tap) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap.run();
        ShadowActivity.IntentForResult[] cam = new ShadowActivity.IntentForResult[1];
        MeterUser.until(a, () -> (cam[0] = shadowOf(a).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(cam[0].intent.getAction()));
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        shadowOf(a).receiveResult(cam[0].intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The photo's upload and the screen's own loads (what the meter takes, the arrears) come back.
        AppRun.awaitQuiet();
    }

    /** Ticks the notice box where the screen shows one, then taps submit. */
    static void submit(Activity a) {
        if (a.findViewById(R.id.layoutXY).getVisibility() == View.VISIBLE) {
            ((CheckBox) a.findViewById(R.id.ckSelect)).setChecked(true);
        }
        a.findViewById(R.id.btn_common_submit).performClick();
    }

    /** Taps the dialog's confirming button (确定 / 确认). */
    static void confirm(Dialog d) {
        View ok = AppRun.text(d.getWindow().getDecorView(), "确定");
        if (ok == null) {
            ok = AppRun.text(d.getWindow().getDecorView(), "确认");
        }
        ok.performClick();
    }

    /** A PNG of the text's QR code, as a picture the gallery hands over. */
    static Uri qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meter-qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }
}
