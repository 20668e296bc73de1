package com.calderio.qjcode.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports how far the title bar should fade in: 0 at the top, 1 once the view is
 * scrolled by 200dp or more.
 */
public class TranslucentScrollView extends ScrollView {
    public interface TranslucentListener {
        void onTranslucent(float alpha);
    }

    private TranslucentListener translucentListener;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (translucentListener != null) {
            float fadeHeight = 200 * getResources().getDisplayMetrics().density;
            translucentListener.onTranslucent(Math.max(0f, Math.min(1f, t / fadeHeight)));
        }
    }
}
