package com.calderio.qjcode.utils;

import android.net.Uri;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * Starts TakePhoto either with the camera or with the album (up to maxCount pictures). Results are
 * compressed to Constant.IMAGE_MAX_SIZE, so callers read TImage.getCompressPath().
 */
public class TakePhotoHelper {
    private boolean byTake;
    private int maxCount = 1;

    public TakePhotoHelper setByTake(boolean byTake) {
        this.byTake = byTake;
        return this;
    }

    public TakePhotoHelper setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void onClick(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize((int) Constant.IMAGE_MAX_SIZE).create(), false);
        if (byTake) {
            File file = new File(Constant.APP_IMAGE_PATH, System.currentTimeMillis() + ".jpg");
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else {
            takePhoto.onPickMultiple(maxCount);
        }
    }
}
