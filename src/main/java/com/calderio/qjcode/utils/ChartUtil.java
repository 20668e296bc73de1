/*
 * Wraps an MPAndroidChart LineChart. The constructor stores the x-axis labels and styles the
 * chart, axes and legend once. showLineChart then replaces the chart's data with a single series,
 * and addLine, resetLine and setChartFillDrawable change that data in place. Every series turns
 * each list index into the x value of its point, so series values and xList labels line up by
 * position.
 */
package com.calderio.qjcode.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.calderio.qjcode.custom.LineChartMarkView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图工具类
 */

public class ChartUtil {

    private LineChart lineChart;
    /**
     * Axis and legend handles are fetched once in initChart and reused later; xAxis and leftYAxis
     * also supply the formatters handed to the marker in setMarkerView.
     */
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private Legend legend;
    private LimitLine limitLine;

    /**
     * The x-axis formatter reads this field every time it draws. The label count, though, is fixed
     * from its size once, during initChart.
     */
    List<String> xList;

    public ChartUtil(LineChart lineChart, List<String> xList) {
        // Assigned before initChart because initChart calls xList.size() to choose the label
        // count: more than 5 labels shows half of them (12 labels give 6), otherwise all of them.
        this.xList = xList;
        initChart(lineChart);
    }

    /**
     * 初始化LineChart
     *
     * @param lineChart
     */

    private void initChart(LineChart lineChart) {
        // Stored so showLineChart, addLine, resetLine and setMarkerView all work on the same
        // chart.
        this.lineChart = lineChart;

        //不绘制网格背景
        lineChart.setDrawGridBackground(false);

        // 显示边框
        lineChart.setDrawBorders(true);

        // 允许拖动
        lineChart.setDragEnabled(true);

        //指定是否启用图表的触摸交互。 这由onTouchEvent（MotionEvent）内部重定向
        lineChart.setTouchEnabled(true);

        //设置纵向动画时间 ,设置动画时间
        lineChart.animateY(2500);
        //设置横向动画时间
        lineChart.animateX(1500);


        //设置图表背景为白色
        lineChart.setBackgroundColor(Color.WHITE);

        //边框是否显示
        lineChart.setDrawBorders(false);
        //设置背景网格线是否显示
        lineChart.setDrawGridBackground(false);


        //获得当前图表的X轴
        xAxis = lineChart.getXAxis();
        //获得左侧的Y轴
        leftYAxis = lineChart.getAxisLeft();
        //获得右侧的Y轴
        rightYaxis = lineChart.getAxisRight();

        //设置x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴竖坐标是从0开始起
        xAxis.setAxisMinimum(0f);
        //设置x轴数据插值 数据显示在x轴的每个值上 跟下面方法显示的不一样
        xAxis.setGranularity(1);

        //y轴起始值是否从0开始
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);

        //设置x轴是否显示网格
        xAxis.setDrawGridLines(false);
        //设置y轴是否显示网格
        rightYaxis.setDrawGridLines(false);
        //设置y左轴是否显示网格
        leftYAxis.setDrawGridLines(true);
        //启用虚线网格的轴
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        //禁止右侧的轴  不显示
        rightYaxis.setEnabled(false);

        //设置X轴刻度的数值 这里传入的是一个数据源
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x value to a label by index and wraps with the modulo, so with 7 labels
                // the value 8.0 shows label 1. The list must not be empty when labels are drawn,
                // since a size of 0 makes the modulo throw ArithmeticException.
                return xList.get(((int) value) % xList.size());
            }
        });

        //设置X轴显示Item的个数，最多几个 第二个参数表示是否平均分配
        xAxis.setLabelCount(xList.size() > 5 ? xList.size() / 2 : xList.size(), false);

        //设置左侧Y轴 刻度值显示 此处是单位
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Appends the cubic-metre unit to the raw float without rounding, so 12.0 shows as
                // 12.0m³.
                return value + "m³";
            }
        });
        // 设置左侧Y轴  标签数量
        leftYAxis.setLabelCount(3);

        //获取图例
        legend = lineChart.getLegend();

        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置
        // 垂直底部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平居左
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //禁用描述内容
        Description description = new Description();
        // A new Description with enabled set to false hides the chart's default description text.
        description.setEnabled(false);
        lineChart.setDescription(description);
    }

    /**
     * 展示线性折线
     *
     * @param data
     * @param showName
     * @param color
     */

    public void showLineChart(List<Float> data, String showName, int color) {

        // 用载入的数据创建图表
        List<Entry> entries = new ArrayList<>();
        // The list index j becomes the point's x value, which the x-axis formatter maps back to
        // label j of xList.
        for (int j = 0; j < data.size(); j++) {
            entries.add(new Entry(j, data.get(j)));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, showName);//显示名字
        // Hides the number drawn beside each point; the marker from setMarkerView shows values on
        // tap instead.
        lineDataSet.setDrawValues(false);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(lineDataSet);
        // setData replaces every data set already on the chart. Call this before addLine or
        // resetLine, because both work on the chart's existing LineData.
        lineChart.setData(lineData);
    }

    /**
     * 定义折线样式
     *
     * @param lineDataSet
     * @param color
     */

    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);// 显示颜色
        lineDataSet.setCircleColor(color);// 圆形的颜色
        lineDataSet.setLineWidth(1f);// 设置线宽
        lineDataSet.setCircleRadius(3f);// 设置焦点圆心的大小
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setValueTextSize(10f);// 设置显示值的文字大小
        //折线填充区域
        lineDataSet.setDrawFilled(true);

        // Sets the line width and size of this series' entry in the legend, which uses the LINE
        // form chosen in initChart.
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);


        // A null mode falls back to a smoothed cubic Bezier curve; all three callers shown pass
        // LINEAR.
        if (mode == null) {
            //设置曲线展示
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }


    /**
     * Only the first data set receives the drawable. With no data, or no data sets, nothing
     * happens, so call this after showLineChart.
     */
    public void setChartFillDrawable(Drawable drawable) {
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // The cast matches what this class adds: showLineChart, addLine and resetLine each
            // create a LineDataSet.
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }

    /**
     * 添加一条折线
     *
     * @param data1
     * @param lineName
     * @param color
     */

    public void addLine(List<Float> data1, String lineName, int color) {

        List<Entry> entries = new ArrayList<>();
        for (int j = 0; j < data1.size(); j++) {
            entries.add(new Entry(j, data1.get(j)));
        }
        LineDataSet lineDataSet1 = new LineDataSet(entries, lineName);
        lineDataSet1.setDrawValues(false);
        //设置折线样式
        initLineDataSet(lineDataSet1, color, LineDataSet.Mode.LINEAR);


        // Appends to the LineData that showLineChart set, so that method must have run first. The
        // new series shares index-based x values with the existing ones.
        lineChart.getLineData().addDataSet(lineDataSet1);
        lineChart.invalidate();
    }

    /**
     * Replaces the series at index num and keeps the others. An index at or beyond the current
     * count returns with no change. Unlike showLineChart and addLine, this leaves value drawing on
     * for the new set.
     */
    public void resetLine(int num, List<Float> datas, String lineName, int color) {
        LineData lineData = lineChart.getData();
        if (lineData.getDataSets().size() <= num) {
            return;
        }

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            entries.add(new Entry(i, datas.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, lineName);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
        // Writes straight into the data set list, then invalidate redraws the chart.
        lineData.getDataSets().set(num, lineDataSet);
        lineChart.invalidate();
    }

    /**
     * MarkView  设置点击每个折点显示的值
     */
    public void setMarkerView(Context context) {
        // Passes the marker the same formatters the axes use, so a tapped point can be shown with
        // its xList label and its m³-suffixed value.
        LineChartMarkView markerView = new LineChartMarkView(context, xAxis.getValueFormatter(), leftYAxis.getValueFormatter());
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.invalidate();
    }

    public void ClearData(){
        // Shows an empty series under a no-data legend name with colour 0; the axes and formatters
        // stay configured.
        showLineChart(new ArrayList<>(), "没有数据", 0);
    }
}
