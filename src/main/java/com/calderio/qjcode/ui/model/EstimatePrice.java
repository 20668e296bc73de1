/*
 * Holds one gasFee value as a string, null until set.
 */
package com.calderio.qjcode.ui.model;

public class EstimatePrice {

    private String gasFee;

    public String getGasFee() {
        return gasFee;
    }

    public void setGasFee(String gasFee) {
        this.gasFee = gasFee;
    }

}
