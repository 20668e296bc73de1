// Stands in for MPAndroidChart 3.x charts.LineChart: draws its LineData plainly on a Canvas (axes, grid, labels
// through the axis formatters, lines, circles, fill) and shows the marker at the value nearest a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private final RectF mContent = new RectF();
    private float mMinX, mMaxX, mMinY, mMaxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** When on, moving a finger over the chart moves the highlighted value along. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    public void setData(LineData data) {
        mHighlight = null;
        super.setData(data);
    }

    private float px(float x) {
        return mMaxX == mMinX ? mContent.centerX() : mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    /** Screen y of a data value, grown by the y animation. */
    private float py(float y) {
        return axisY(mMinY + (y - mMinY) * mPhaseY);
    }

    /** Screen y of an axis value. */
    private float axisY(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float[] bounds = mData.getBounds();
        mMinX = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : bounds[0];
        mMaxX = Math.max(mMinX, bounds[1]);
        mMinY = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : bounds[2];
        // The top gets 10% of the range as headroom and the bottom none, unlike MPAndroidChart,
        // whose YAxis by default also adds 10% space below the data minimum.
        mMaxY = bounds[3] + (bounds[3] - mMinY) * 0.1f;
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1f;
        }
        float[] yLabels = mAxisLeft.computeLabels(mMinY, mMaxY);
        float[] xLabels = mXAxis.computeLabels(mMinX, mMaxX);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float textHeight = mTextPaint.getFontSpacing();
        mContent.set(content);
        mContent.left += mAxisLeft.isEnabled() ? widest(mAxisLeft, yLabels) + dp(4) : 0;
        mContent.right -= mAxisRight.isEnabled() ? widest(mAxisRight, yLabels) + dp(4) : dp(8);
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            if (xBottom) {
                mContent.bottom -= textHeight + dp(4);
            } else {
                mContent.top += textHeight + dp(4);
            }
        }
        mContent.top += textHeight / 2;
        mPaint.setPathEffect(null);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, yLabels, true);
        drawYAxis(canvas, mAxisRight, yLabels, false);
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float value : xLabels) {
                float x = px(value);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    gridPaint(mXAxis);
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
                }
                float y = xBottom ? mContent.bottom + dp(4) - mTextPaint.ascent() : mContent.top - dp(4) - mTextPaint.descent();
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value, mXAxis), x, y, mTextPaint);
            }
            mPaint.setPathEffect(null);
            mPaint.setColor(Color.GRAY);
            float axisY = xBottom ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
        int saved = canvas.save();
        canvas.clipRect(mContent.left, mContent.top, mContent.left + mContent.width() * mPhaseX, mContent.bottom + dp(10));
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restoreToCount(saved);
        if (mHighlight != null && mHighlightEntry != null) {
            float x = px(mHighlightEntry.getX()), y = py(mHighlightEntry.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlightEntry, mHighlight);
                mMarker.draw(canvas, x, y);
            }
        }
    }

    private float widest(YAxis axis, float[] labels) {
        float widest = 0;
        for (float value : labels) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return widest;
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.LTGRAY);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : labels) {
            float y = axisY(value);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis),
                    left ? mContent.left - dp(4) : mContent.right + dp(4), y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry p = set.getEntryForIndex(i - 1);
                float cx = (px(p.getX()) + x) / 2;
                // Both control points sit halfway along x between the two entries, so the curve's
                // shape does not follow the data set's cubic intensity as MPAndroidChart's
                // renderer does.
                path.cubicTo(cx, py(p.getY()), cx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), mContent.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Values always use a fixed "#.##" format here, unlike MPAndroidChart, which
                // formats them through the data set's value formatter.
                canvas.drawText(new DecimalFormat("#.##").format(e.getY()),
                        x, y - dp(set.getCircleRadius()) - dp(2), mTextPaint);
            }
        }
    }

    /** A touch highlights the value whose x is nearest; with dragging on, moving follows the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Touch only moves the highlight: there is no pinch zoom or drag panning, unlike
        // MPAndroidChart's default touch handling. Tapping the value that is already highlighted
        // keeps it highlighted here, while MPAndroidChart clears it.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mDragEnabled)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            highlightNearest(event.getX(), event.getY());
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float touchX, float touchY) {
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = px(e.getX()) - touchX, dy = py(e.getY()) - touchY;
                float distance = dx * dx + dy * dy / 100f;
                if (distance < best) {
                    best = distance;
                    mHighlightEntry = e;
                    mHighlight = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        invalidate();
    }
}
