/*
 * Holds two fee amounts, gasFee and lateFee, as strings; neither is parsed or checked here, and
 * both start null.
 */
package com.calderio.qjcode.ui.model;

public class MeterReadModel {

    private String gasFee;
    private String lateFee;

    public String getGasFee() {
        return gasFee;
    }

    public void setGasFee(String gasFee) {
        this.gasFee = gasFee;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

}
