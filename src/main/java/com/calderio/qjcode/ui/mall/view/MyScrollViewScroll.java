/*
 * A ScrollView that takes over any drag once its vertical distance from the touch-down point
 * passes the system touch slop, so children stop receiving that drag. It also reports vertical
 * scroll changes to an optional listener, with the direction given as a flag.
 */
package com.calderio.qjcode.ui.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.calderio.qjcode.ui.mall.util.ShapeUtil;

public class MyScrollViewScroll extends ScrollView {
    private int downY;
    private  int touchSlop;
    public MyScrollViewListener myScrollViewListener = null;

    public MyScrollViewScroll(Context context) {
        super(context);
        setSlop(context);
    }

    public MyScrollViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public MyScrollViewScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
        new ShapeUtil.Builder().setLeftBottom(1).build();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Only the down position is kept, in screen coordinates, and each move is compared
                // with it.
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                if (Math.abs(moveY - downY) > touchSlop) {
                    // Returning true takes the gesture away from the child; within the slop the
                    // ScrollView's own logic decides.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    private void setSlop(Context context) {
        ViewConfiguration con = ViewConfiguration.get(context);
        // Touch slop in pixels, scaled for this context's screen density.
        touchSlop = con.getScaledTouchSlop();
    }



    public interface MyScrollViewListener {
        void onMyScrollView(int l, int t, boolean s);
    }

    public void setOnMyScrollListener(MyScrollViewListener l) {
        myScrollViewListener = l;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (myScrollViewListener != null) {
            // The listener gets the new and old top offset, with true when the offset grew and
            // false when it shrank; equal offsets, as in a horizontal-only change, are not
            // reported.
            if (oldt < t) {
                //下滑
                myScrollViewListener.onMyScrollView(t, oldt,true);
            } else if (oldt > t) {
                //上滑
                myScrollViewListener.onMyScrollView(t, oldt,false);
            }
        }
    }
}
