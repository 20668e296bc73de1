/*
 * A radio button that centres its compound drawable and its text together as one block. onLayout
 * picks the first drawable present and sets gravity so the block sits against that side. onDraw
 * then measures the block and shifts the canvas by half the free space before the normal draw.
 * Sides are checked as left, right, top, bottom, and only one is handled. onDraw relies on the
 * array filled in onLayout, which runs before drawing.
 */
package com.calderio.qjcode.ui.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

//使图片与文字作为整体在控件中居中显示
public class DrawableCenterTextView extends AppCompatRadioButton {

    private Drawable[] drawables;

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Compound drawables come back in the order left, top, right, bottom.
        drawables = this.getCompoundDrawables();

        if (drawables[0] != null || drawables[2] != null) {
            int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            if (drawables[0] == null) {
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            }
            this.setGravity(gravity);
        } else if (drawables[1] != null || drawables[3] != null) {
            int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            if (drawables[1] == null) {
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            this.setGravity(gravity);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bodyWidth;
        float bodyHeight;

        // 拿到三个参数（文本的宽度+文本中图片的宽度+图片与text的间距）
        int compoundDrawablePadding = getCompoundDrawablePadding();

        if (drawables[0] != null) {
            int drawableWidth = drawables[0].getIntrinsicWidth();
            bodyWidth = TextUtils.isEmpty(getText()) ? drawableWidth : (drawableWidth + compoundDrawablePadding + getPaint().measureText(getText().toString()));
            // Example: a view width of 300 with a 40-wide drawable, padding 10 and text 100 wide
            // gives a body of 150, so the block pinned at the start moves right by 75.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        } else if (drawables[2] != null) {
            int drawableWidth = drawables[2].getIntrinsicWidth();
            bodyWidth = TextUtils.isEmpty(getText()) ? drawableWidth : (drawableWidth + compoundDrawablePadding + getPaint().measureText(getText().toString()));
            // With END gravity the block sits at the right, so the shift is negative: the same
            // numbers move it left by 75.
            canvas.translate((bodyWidth - getWidth()) / 2, 0);
        } else if (drawables[1] != null) {

            int drawableHeight = drawables[1].getIntrinsicHeight();
            // Text height is the font's descent minus its ascent, rounded up.
            bodyHeight = TextUtils.isEmpty(getText()) ? drawableHeight : (drawableHeight + compoundDrawablePadding + (float) Math.ceil(getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent));
            canvas.translate(0, (getHeight() - bodyHeight) / 2);
        } else if (drawables[3] != null) {
            int drawableHeight = drawables[3].getIntrinsicHeight();
            bodyHeight = TextUtils.isEmpty(getText()) ? drawableHeight : (drawableHeight + compoundDrawablePadding + (float) Math.ceil(getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent));
            canvas.translate(0, (bodyHeight - getHeight()) / 2);
        }
        super.onDraw(canvas);
    }
}
