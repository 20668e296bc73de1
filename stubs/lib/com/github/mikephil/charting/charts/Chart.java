// Stands in for MPAndroidChart 3.x charts.Chart: a View holding ChartData, a legend, a description and a marker;
// draws the no-data text, the legend and the grow-in animation shared by LineChart and PieChart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected boolean mTouchEnabled = true;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The marker is only stored and nothing here draws it, whereas MPAndroidChart draws it over a
     * value that is tapped and highlighted.
     */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /**
     * The flag is only stored. This stub handles no touches, so there is no highlighting, dragging
     * or zooming, which MPAndroidChart offers when touch is enabled.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Draws the data in growing from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    /** Draws the values growing from zero over durationMillis. */
    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (float) a.getAnimatedValue();
            } else {
                mPhaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(5), getPaddingTop() + dp(5),
                getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5));
        drawLegend(canvas, content);
        drawChart(canvas, content);
        if (mDescription != null && mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText())) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), content.right, content.bottom, mTextPaint);
        }
    }

    /** Draws the data inside content. */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The legend items: a label and its colour. */
    private List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        for (DataSet<?> set : mData.getDataSets()) {
            if (set instanceof PieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    items.add(new Object[]{((PieEntry) set.getEntryForIndex(i)).getLabel(), set.getColor(i)});
                }
            } else {
                items.add(new Object[]{set.getLabel(), set.getColor()});
            }
        }
        return items;
    }

    /** Draws the legend at its alignment and, unless drawn inside, takes its room from content. */
    private void drawLegend(Canvas canvas, RectF content) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<Object[]> items = legendItems();
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8), gap = dp(6), line = mTextPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (Object[] item : items) {
            float w = form + gap + mTextPaint.measureText(String.valueOf(item[0]));
            width = vertical ? Math.max(width, w) : width + w + gap * 2;
        }
        float height = vertical ? line * items.size() : line;
        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER: left = content.centerX() - width / 2; break;
            case RIGHT: left = content.right - width; break;
            default: left = content.left;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP: top = content.top; break;
            case CENTER: top = content.centerY() - height / 2; break;
            default: top = content.bottom - height;
        }
        float x = left, y = top;
        for (Object[] item : items) {
            mPaint.setColor((Integer) item[1]);
            mPaint.setStyle(Paint.Style.FILL);
            float cy = y + line / 2;
            switch (mLegend.getForm()) {
                case LINE: mPaint.setStrokeWidth(dp(1.5f)); canvas.drawLine(x, cy, x + form, cy, mPaint); break;
                case CIRCLE: canvas.drawCircle(x + form / 2, cy, form / 2, mPaint); break;
                default: canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, mPaint);
            }
            canvas.drawText(String.valueOf(item[0]), x + form + gap, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            if (vertical) {
                y += line;
            } else {
                x += form + gap + mTextPaint.measureText(String.valueOf(item[0])) + gap * 2;
            }
        }
        if (!mLegend.isDrawInsideEnabled()) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                content.top += height + gap;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                content.bottom -= height + gap;
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                content.left += width + gap;
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right -= width + gap;
            }
        }
    }
}
