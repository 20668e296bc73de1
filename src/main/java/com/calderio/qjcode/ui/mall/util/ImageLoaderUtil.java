/*
 * Small Glide helpers: clearing the disk cache off the main thread with a toast afterwards,
 * preloading a URL into the cache, and reporting the disk cache size as text by summing file
 * lengths under the cache folder and scaling the total to KB, MB, GB or TB.
 */
package com.calderio.qjcode.ui.mall.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;

public class ImageLoaderUtil {
    //清除图片磁盘缓存，调用Glide清除本地缓存方法
    @SuppressLint("CheckResult")
    public static void clearDiskCache() {
        //清除本地缓存
        Observable.create(emitter -> {
            // Glide requires disk cache clearing off the main thread, hence the io scheduler; the
            // toast is posted back on the main thread.
            Glide.get(UiUtil.getContext()).clearDiskCache();
            emitter.onNext("清除成功");
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> Toast.makeText(UiUtil.getContext(), (String)o, Toast.LENGTH_SHORT).show());
    }

    //获取缓存大小
    static public String getCacheSize(Context context) {
        try {
            // The folder name is Glide's default internal disk cache directory; any failure yields
            // an empty string.
            return getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //递归计算文件夹大小
    static private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a missing folder; the resulting exception is caught here,
            // so the size counted so far, 0 for a missing folder, is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //Glide预加载
    public static void preload(String url) {
        // Fetches the URL into Glide's caches without showing it anywhere.
        Glide.with(UiUtil.getContext()).load(url).preload();
    }

    /**
     * 格式化单位
     */
    static private String getFormatSize(double size) {
        // Below 1 MB the value stays in KB, so 0 bytes gives "0.00KB"; 1,572,864 bytes is 1536 KB,
        // which is 1.5 MB, giving "1.50MB".
        double kiloByte = size / 1024;

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
