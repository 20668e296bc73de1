// Stands in for MPAndroidChart 3.x charts.PieChart: draws its PieData plainly on a Canvas as slices (a ring when
// the hole is on) with entry labels, values or percentages, and a centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set == null || total <= 0f) {
            return;
        }
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float sweepTotal = 360f * mPhaseY;
        float start = 270f;
        mPaint.setPathEffect(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        DecimalFormat format = new DecimalFormat("#.#");
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * sweepTotal;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, mPaint);
            if (set.getSliceSpace() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(mHoleColor);
                canvas.drawArc(oval, start, sweep, true, mPaint);
            }
            start += sweep;
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
            if (mCenterText.length() > 0) {
                mTextPaint.setColor(Color.BLACK);
                mTextPaint.setTextSize(dp(12));
                canvas.drawText(mCenterText.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
        }
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * sweepTotal;
            double middle = Math.toRadians(start + sweep / 2f);
            float labelRadius = (radius + holeRadius) / 2f;
            float lx = cx + (float) Math.cos(middle) * labelRadius;
            float ly = cy + (float) Math.sin(middle) * labelRadius;
            if (set.isDrawValuesEnabled()) {
                float shown = mUsePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                // The " %" suffix is always added here when percent values are on, unlike
                // MPAndroidChart, where it comes only from a PercentFormatter set on the data.
                canvas.drawText(format.format(shown) + (mUsePercentValues ? " %" : ""), lx, ly, mTextPaint);
                ly += mTextPaint.getFontSpacing();
            }
            if (mDrawEntryLabels && !TextUtils.isEmpty(entry.getLabel())) {
                // Entry labels use the value text colour here, while MPAndroidChart draws them in
                // its own entry label colour, white by default.
                canvas.drawText(entry.getLabel(), lx, ly, mTextPaint);
            }
            start += sweep;
        }
    }
}
