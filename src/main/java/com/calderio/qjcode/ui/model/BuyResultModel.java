/*
 * Holds the single payUrl string, which is null until set.
 */
package com.calderio.qjcode.ui.model;

public class BuyResultModel {

    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

}
