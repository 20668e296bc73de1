/*
 * Wraps a single url string, which is null until setUrl is called.
 */
package com.calderio.qjcode.ui.model;

public class PaymentParmModel {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
