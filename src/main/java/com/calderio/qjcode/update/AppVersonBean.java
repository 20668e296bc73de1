/*
 * Carries a single download address through its url getter and setter.
 */
package com.calderio.qjcode.update;

public class AppVersonBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
