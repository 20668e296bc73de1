/*
 * Holds a single int, ispwdMeter, which is 0 until setIspwdMeter stores another value.
 */
package com.calderio.qjcode.ui.model;

public class PswMeterModel {

    private int ispwdMeter;

    public int getIspwdMeter() {
        return ispwdMeter;
    }

    public void setIspwdMeter(int ispwdMeter) {
        this.ispwdMeter = ispwdMeter;
    }

}
