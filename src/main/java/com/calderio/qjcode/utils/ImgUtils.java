/*
 * Writes a bitmap to public storage and registers it with the media scanner so gallery apps can
 * list it.
 */
package com.calderio.qjcode.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    /** Saves the bitmap as a JPEG in Pictures/qjcode and tells the media scanner; false on failure. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constant.APP_DIR);
        // A missing folder that cannot be created stops the save before any file is opened.
        if (!dir.exists() && !dir.mkdirs()) return false;
        // The millisecond timestamp name keeps repeated saves from overwriting each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail at the cost of file size.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Without this scan broadcast, the new file would not show in the gallery until the next
        // media scan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
