/*
 * Wraps one PieChart; showRingPieChart sets its look and replaces its data in one call, so it can
 * be called again to redraw with new values.
 */
package com.calderio.qjcode.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

/**
 * Sets up a PieChart and fills it.
 */
public class PieChartManagger {
    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /** A ring chart: one slice per entry in the given colours, labelled, around a white hole. */
    public void showRingPieChart(ArrayList<PieEntry> entries, ArrayList<Integer> colors) {
        // The description, legend and percent mode are off, so slices show their raw values and
        // labels only.
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.setDrawHoleEnabled(true);
        // The hole covers 60% of the radius, which leaves a ring.
        pieChart.setHoleRadius(60f);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawEntryLabels(true);
        // The label is empty because the legend that would show it is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        // Colours are applied to the entries in order.
        dataSet.setColors(colors);
        dataSet.setValueTextSize(11f);
        // White values are drawn on the coloured slices.
        dataSet.setValueTextColor(Color.WHITE);
        pieChart.setData(new PieData(dataSet));
        // Animates the slices in over 800 ms; invalidate then forces the redraw with the new data.
        pieChart.animateY(800);
        pieChart.invalidate();
    }
}
