/*
 * Renders text as a QR bitmap with ZXing, optionally stamping a square logo over its centre, and
 * shows such a bitmap in an alert dialog. showQr sizes the square image from the screen width and
 * relies on createQRImage for the pixels.
 */
package com.calderio.qjcode.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {
    /**
     * A QR code of content, width x height pixels, with logo (when not null) drawn in the centre at
     * a fifth of the width. Null when content is empty or cannot be encoded.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        // Non-positive sizes are rejected before the width*height pixel array is allocated.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // H is ZXing's highest error-correction level, so the code still decodes with the most
        // modules covered, such as those under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The quiet zone is kept to one module around the symbol.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer scales the modules up to the requested width and height, so the loops
            // below can read every (x, y) inside that size.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The array is row-major. With width 300, point (5, 2) goes to index 2*300+5 =
                // 605.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo is a square a fifth of the width, centred. For a 300x300 code: size 60,
            // left = top = (300-60)/2 = 120, rect 120..180. A null source rect scales the whole
            // logo into it.
            int size = width / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /** Shows content as a QR code in a dialog, to be scanned with another phone. */
    public static void showQr(Activity activity, String content) {
        // The side is 70% of the display width, for example 1080 px gives 756 px, and the square
        // bitmap is produced at that size.
        int size = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(createQRImage(content, size, size, null));
        new AlertDialog.Builder(activity)
                .setTitle("请使用手机扫码")
                .setView(image)
                .setPositiveButton("关闭", null)
                .show();
    }
}
