/*
 * Thin wrappers over Glide that start an asynchronous load of a URL into a view, showing a flat
 * light grey colour before the image arrives and again if it fails.
 */
package com.calderio.qjcode.image.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads network images into image views, with a light grey placeholder while loading and on error.
 */
public class GlideImgManager {
    /**
     * Parsed once into an ARGB int, and each load wraps it in fresh ColorDrawables.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#F2F2F2");

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /** Centre-cropped, with corners rounded by radiusDp. */
    public static void loadRoundCornerImage(Context context, String url, ImageView imageView, int radiusDp) {
        // CenterCrop runs before the rounding transform, so the corners are cut from the bitmap
        // already cropped to the view's size.
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radiusDp))
                .into(imageView);
    }
}
