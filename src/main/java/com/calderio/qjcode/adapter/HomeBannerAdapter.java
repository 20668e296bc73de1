/*
 * Fills each banner slide by loading its image with Glide, rounded by GlideRoundTransform with
 * value 3, over a gray background.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideRoundTransform;

public class HomeBannerAdapter implements BGABanner.Adapter<ImageView, String> {
    Context context;

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // Set before the load, so the slide has a backdrop while loading or if the load fails.
        itemView.setBackgroundResource(R.drawable.sold_gary_5r);
        Glide.with(context)
                .load(model)
                .transform(new GlideRoundTransform(context, 3))
                .into(itemView);
    }
}
