/*
 * An ImageView that clips its drawing to a rounded rectangle inside its padding. The radius is
 * given in dp, from the RoundImageView styleable with a default of 10 or from setRadius, and is
 * converted to pixels.
 */
package com.calderio.qjcode.ui.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.mall.util.ScreenUtils;

public class RoundImageView extends AppCompatImageView {

    Path path = new Path();
    RectF rectF = new RectF();
    private int mBorderRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }


    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Index 0 is the styleable's first attribute; when it is unset the radius is 10 dp.
        mBorderRadius = typedArray.getInteger(0, 10);
        mBorderRadius = ScreenUtils.dp2px(context, mBorderRadius);

        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The path and rect are reused fields, so each draw resets them instead of allocating new
        // ones.
        path.reset();

        rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        path.addRoundRect(rectF, mBorderRadius, mBorderRadius, Path.Direction.CW);
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    public void setRadius(int radius){
        // The new radius is used at the next onDraw.
        mBorderRadius=ScreenUtils.dp2px(getContext(),radius);
    }
}
