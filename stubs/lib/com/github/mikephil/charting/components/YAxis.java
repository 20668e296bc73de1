// Stands in for MPAndroidChart 3.x components.YAxis: a vertical (left or right) value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
