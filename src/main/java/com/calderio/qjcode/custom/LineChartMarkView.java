/*
 * Chart marker that, on each highlight, formats the touched entry's x and y with the given axis
 * formatters, or as plain numbers when a formatter is null. It shows them as "x: y", centred just
 * above the point.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The marker of the line charts: shows "x: y" of the touched point, labelled with the chart's own
 * axis formatters, centred above the point.
 */
public class LineChartMarkView extends MarkerView {
    private final TextView tvContent;
    private final IAxisValueFormatter xAxisValueFormatter;
    private final IAxisValueFormatter yAxisValueFormatter;

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter, IAxisValueFormatter yAxisValueFormatter) {
        super(context, R.layout.view_line_chart_mark);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.yAxisValueFormatter = yAxisValueFormatter;
        tvContent = findViewById(R.id.tv_line_chart_mark);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatters receive null as their axis, so only formatters that ignore that argument
        // work here.
        String x = xAxisValueFormatter == null ? String.valueOf(e.getX()) : xAxisValueFormatter.getFormattedValue(e.getX(), null);
        String y = yAxisValueFormatter == null ? String.valueOf(e.getY()) : yAxisValueFormatter.getFormattedValue(e.getY(), null);
        tvContent.setText(x + ": " + y);
        // The text is set before the superclass call, which measures and lays out the marker, so
        // the new width counts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // For a 100 x 40 marker, the offset is (-50, -40), which centres it horizontally and puts
        // its bottom edge at the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
