/*
 * Reads a meter QR code from a picture instead of the camera. onCreate either scans the Uri in the
 * launch intent or opens a content picker whose answer returns through onActivityResult. scan
 * decodes the image with ZXing on the calling thread, then sends the text as a device number to
 * showDevDetail, working on io and answering on the main thread. A server success opens
 * ShowActivity with the meter and code. Each failure path and each server answer finishes this
 * activity.
 */
package com.calderio.qjcode.zxing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.DevNo;
import com.calderio.qjcode.ui.model.ScanMeterBean;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransformUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The meter QR scanner. The code is read from a picture (no camera here): the image Uri given as
 * the intent's data, or else one picked from the gallery. The decoded device number is looked up
 * with scanqr/showDevDetail and the meter is shown in ShowActivity.
 */
public class CaptureActivity extends AppCompatActivity {
    /**
     * Lets onActivityResult ignore results that belong to other requests.
     */
    private static final int REQUEST_PICK = 1;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvStatus = new TextView(this);
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setText("请选择二维码图片");
        setContentView(tvStatus);
        setTitle("扫一扫");
        // On recreation the picker or scan is not started again. A pending pick result is still
        // delivered through onActivityResult.
        if (savedInstanceState != null) return;
        if (getIntent().getData() != null) {
            scan(getIntent().getData());
        } else {
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                ToastBuilder.showShortWarning("没有可选择图片的应用");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        // A cancelled pick or one without a data Uri closes the screen.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(data.getData());
        } else {
            finish();
        }
    }

    private void scan(Uri image) {
        tvStatus.setText("正在识别...");
        // The decode finishes before any request is made. A null result means the image could not
        // be read or held no code.
        String code = decode(image);
        if (code == null) {
            ToastBuilder.showShortWarning("未识别到二维码");
            finish();
            return;
        }
        DevNo devNo = new DevNo();
        devNo.setDevNo(code);
        RetrofitManager.getApiService().showDevDetail(devNo)
                .compose(TransformUtils.<BaseModel<ScanMeterBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<ScanMeterBean>>() {
                    @Override
                    public void onResult(BaseModel<ScanMeterBean> model) {
                        // Both the success flag and a non-null object are required; otherwise the
                        // server's message is shown.
                        if (model.isSuccess() && model.getObj() != null) {
                            startActivity(new Intent(CaptureActivity.this, ShowActivity.class)
                                    .putExtra("result", model.getObj())
                                    .putExtra("devNo", code));
                        } else {
                            ToastBuilder.showShortWarning(model.getMsg());
                        }
                        // Finishing after startActivity means Back from ShowActivity does not
                        // return to this screen.
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        ToastBuilder.showShortError(e.message);
                        finish();
                    }
                });
    }

    /** The text of the QR code (or other barcode) in the picture, or null when none is found. */
    private String decode(Uri image) {
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only outWidth and outHeight, without allocating pixels. The
            // stream is opened a second time for the real decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(image)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // The sample doubles until the longest side divided by it is at most 1600. For
            // 4000x3000: 4000, then 2000, then 1000, so sample 4 gives about 1000x750. If the
            // bounds read fails, outWidth is -1 and the sample stays 1.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1600) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(image)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
        // decodeStream returns null when the data is not a decodable image.
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The ARGB ints are what RGBLuminanceSource takes to build the luminance plane.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search. MultiFormatReader tries several
        // barcode formats, not only QR.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            // No barcode found in the picture; scan treats this like an unreadable image.
            return null;
        }
    }
}
