/*
 * Draws five stars from one path built in the constructor, using fixed dp sizes: each star is grey
 * underneath, with amber clipped to its filled fraction. starMark, always within 0 to 5, drives
 * the drawing. setStarMark clamps the value, rounds it up in integer mode, notifies the listener
 * and redraws. A touch turns its x position into a mark using the same star pitch that onDraw
 * uses, so drawing and touch must keep matching sizes.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A five-star rating bar. Touch sets the mark; in integer mode the mark is rounded up to whole
 * stars.
 */
public class StarBar extends View {
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * 20dp per star and 6dp between stars, giving a 26dp pitch.
     */
    private final float starSize;
    private final float starDistance;
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20 * density;
        starDistance = 6 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB300"));
        // A five-pointed star inside a starSize square.
        float r = starSize / 2;
        // The ten points alternate between the outer radius r (even i) and the inner radius 0.4r
        // (odd i), 36 degrees apart, starting at -90 degrees so the first point is straight up.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            // The 0.1r shift puts the top point at 0.1r and the lower points at about 1.91r, which
            // nearly centres the star within the 2r square.
            float y = r + (float) (radius * Math.sin(angle)) + r * 0.1f;
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    /**
     * Applies from the next setStarMark onward; the current mark is not re-rounded.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        float clamped = Math.max(0, Math.min(STAR_COUNT, mark));
        // e.g. 7 clamps to 5 and -1 to 0; 2.3 stays 2.3, or becomes 3 in integer mode.
        starMark = integerMark ? (float) Math.ceil(clamped) : clamped;
        // The listener fires on every call, including each touch move, even when the value has not
        // changed.
        if (onStarChangeListener != null) onStarChangeListener.onStarChange(starMark);
        invalidate();
    }

    public void setStarMark(int mark) {
        setStarMark((float) mark);
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: the width is always 5*20 + 4*6 = 124dp and the height 20dp.
        setMeasuredDimension((int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starDistance), (int) starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(i * (starSize + starDistance), 0);
            canvas.drawPath(star, emptyPaint);
            // For starMark 2.4, stars 0 and 1 get 1, star 2 gets 0.4, and stars 3 and 4 clamp to
            // 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // Clips to the left part of this star's square, e.g. 8dp of 20dp at 0.4;
                // save/restore limits the clip and translation to one star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(star, fillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // e.g. x = 60dp: index 2, within (60-52)/20 = 0.4, mark 2.4. At x = 75dp in a gap, within
        // 1.15 caps to 1, mark 3. A negative x gives 0, and x past the end clamps to 5 in
        // setStarMark.
        int index = (int) (x / (starSize + starDistance));
        float within = Math.min(1, (x - index * (starSize + starDistance)) / starSize);
        setStarMark(index + Math.max(0, within));
        return true;
    }
}
