/*
 * A ViewPager whose height follows one child: onMeasure measures the child at index current with
 * unbounded height, then forces that height on the pager. resetHeight switches the index and
 * writes the last measured height into the layout params, which requires a LinearLayout parent.
 * Paging by touch can be turned off with setScrollble.
 */
package com.calderio.qjcode.ui.mall.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class PBCustomViewpager extends ViewPager {
    private int current, height = 0;
    private boolean scrollble = true;

    public PBCustomViewpager(@NonNull Context context) {
        super(context);
    }

    public PBCustomViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //这里重新设置宽高的模式，添加对Child的判空，这样就能随时更新当前Child视图的高度
        if (getChildCount() > current) {
            View view = getChildAt(current);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }

        // When no child exists at that index the previous height, initially 0, is reused.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);//只有重置了模式才能对视图进行修改
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        this.current = current;
        if (getChildCount() > current) {

            // The cast throws ClassCastException unless the parent gave this view LinearLayout
            // params.
            LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            // Setting params requests a new layout, so onMeasure runs again with the new index.
            setLayoutParams(layoutParams);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不允许滑动
        if (!scrollble) {
            // Consuming the event without passing it on stops page swipes.
            return true;
        } else {
            //允许正常滑动
            return super.onTouchEvent(ev);
        }
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

}
