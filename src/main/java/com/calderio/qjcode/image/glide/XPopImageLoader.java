package com.calderio.qjcode.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Glide-backed image loading for XPopup's image viewer. Glide 3 loads no Bitmap model, so a Bitmap is shown as it is.
 */
public class XPopImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        if (uri instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) uri);
            return;
        }
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    /** Downloads the image into Glide's cache (a Bitmap into a file of the cache) and returns the file; runs off the main thread. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            if (uri instanceof Bitmap) {
                File file = new File(context.getCacheDir(), "xpopup_" + uri.hashCode() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) uri).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return file;
            }
            return Glide.with(context).load(uri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
