// Stands in for MPAndroidChart 3.x components.AxisBase: range, label count, grid and label formatter of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mDrawGridLines = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float[] mGridDash;
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** force: exactly count labels, evenly spread; otherwise at most count, on round steps. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** {line, space, phase} in dp, or null for solid grid lines. */
    public float[] getGridDash() {
        return mGridDash;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            // Every label gets a fixed "#.##" format here, unlike MPAndroidChart's default axis
            // formatter, which picks its number of decimals from the axis range.
            mAxisValueFormatter = (value, axis) -> new DecimalFormat("#.##").format(value);
        }
        return mAxisValueFormatter;
    }

    /** The label values for the range min..max. */
    public float[] computeLabels(float min, float max) {
        int count = mLabelCount;
        float range = Math.abs(max - min);
        if (count <= 0 || range == 0f) {
            return new float[]{min};
        }
        if (mForceLabels) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + range / (count - 1) * i;
            }
            return values;
        }
        double interval = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        int leading = Math.max(1, (int) (interval / magnitude + 1e-9));
        interval = (leading > 5 ? 10 : leading) * magnitude;
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(min / interval) * interval;
        int n = (int) Math.floor((max - first) / interval + 1e-6) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }
}
