/*
 * A WebView that measures itself to its full content height instead of the height offered by its
 * parent, so it can sit inside a scrolling container.
 */
package com.calderio.qjcode.ui.mall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class PBWebview  extends WebView {

    @SuppressLint("NewApi")
    public PBWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PBWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PBWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PBWebview(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 to fit MeasureSpec's 30-bit size field; AT_MOST then lets
        // the WebView take as much height as its content needs.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
