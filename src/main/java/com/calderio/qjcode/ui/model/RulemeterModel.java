/*
 * Holds three ints, type, max and min, all 0 by default; the setters store any value, and nothing
 * keeps min at or below max.
 */
package com.calderio.qjcode.ui.model;

public class RulemeterModel {

    private int type;
    private int max;
    private int min;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

}
