// Stands in for XPopup 1.8.x core.ImageViewerPopupView: a full-screen pager over the images (loaded by the
// XPopupImageLoader) that opens from and closes back onto the source thumbnail (updateSrcView changes it).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls;
    private final int startPosition;
    private final boolean isInfinite;
    private final int placeholderColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private ImageView srcView;
    private ViewPager pager;
    private Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls, boolean isInfinite,
                                int placeholderColor, OnSrcViewUpdateListener listener, XPopupImageLoader imageLoader) {
        super(context, true);
        this.srcView = srcView;
        this.startPosition = position;
        this.urls = urls;
        this.isInfinite = isInfinite && urls.size() > 1;
        this.placeholderColor = placeholderColor;
        this.srcViewUpdateListener = listener;
        this.imageLoader = imageLoader;
    }

    /** The thumbnail the viewer closes onto. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    private int realPosition(int page) {
        return page % urls.size();
    }

    @Override
    protected Dialog createDialog() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite ? urls.size() * 1000 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                // A plain ImageView, so a page cannot be pinch-zoomed or dragged down to close,
                // unlike XPopup's viewer, which shows each image in a PhotoView.
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (placeholderColor != -1) {
                    image.setBackgroundColor(placeholderColor);
                }
                image.setOnClickListener(v -> dismiss());
                container.addView(image);
                imageLoader.loadImage(realPosition(page), urls.get(realPosition(page)), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                indicator.setText((realPosition(page) + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, realPosition(page));
                }
            }
        });
        pager.setCurrentItem((isInfinite ? urls.size() * 500 : 0) + startPosition, false);
        indicator.setText((startPosition + 1) + "/" + urls.size());
        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> animate(true));
        return dialog;
    }

    @Override
    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        animate(false);
    }

    /** Zooms the pager out of (opening) or into (closing) the source thumbnail's centre. */
    private void animate(boolean open) {
        float scale = 1f, dx = 0f, dy = 0f;
        if (srcView != null && srcView.isAttachedToWindow() && pager.getWidth() > 0) {
            int[] src = new int[2];
            int[] own = new int[2];
            srcView.getLocationOnScreen(src);
            pager.getLocationOnScreen(own);
            // The scale comes from the widths alone and the pager keeps its own shape, whereas
            // XPopup's viewer morphs the image into the thumbnail's exact bounds.
            scale = Math.max(0.1f, (float) srcView.getWidth() / pager.getWidth());
            dx = src[0] + srcView.getWidth() / 2f - (own[0] + pager.getWidth() / 2f);
            dy = src[1] + srcView.getHeight() / 2f - (own[1] + pager.getHeight() / 2f);
        }
        if (open) {
            pager.setScaleX(scale);
            pager.setScaleY(scale);
            pager.setTranslationX(dx);
            pager.setTranslationY(dy);
            pager.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(250).start();
        } else {
            pager.animate().scaleX(scale).scaleY(scale).translationX(dx).translationY(dy).setDuration(250)
                    .withEndAction(() -> {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }).start();
        }
    }
}
