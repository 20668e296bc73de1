package com.calderio.qjcode.image.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.calderio.qjcode.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Photo helpers.
 */
public class PictureUtil {
    /**
     * Stamps the current date and time onto the bottom right of the photo at path and saves the
     * result as a new JPEG under Constant.APP_IMAGE_PATH. If the photo cannot be read or written,
     * the original file is returned.
     */
    public static File saveImgByrubberstamp(Context context, String path) {
        File original = new File(path);
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return original;
        Bitmap stamped = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();

        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF7F00"));
        paint.setTextSize(Math.max(24, stamped.getWidth() / 20f));
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        new Canvas(stamped).drawText(stamp, stamped.getWidth() - margin, stamped.getHeight() - margin, paint);

        File dir = new File(Constant.APP_IMAGE_PATH);
        File out = new File(dir, "stamp_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) return original;
            try (FileOutputStream stream = new FileOutputStream(out)) {
                stamped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return original;
        } finally {
            stamped.recycle();
        }
    }
}
