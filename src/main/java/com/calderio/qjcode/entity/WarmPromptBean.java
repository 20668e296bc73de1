/*
 * Holds a title, an info text and a showManner int; showManner reads 0 until set, and this class
 * never interprets it.
 */
package com.calderio.qjcode.entity;

public class WarmPromptBean {

    private String title;
    private String info;
    private int showManner;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getShowManner() {
        return showManner;
    }

    public void setShowManner(int showManner) {
        this.showManner = showManner;
    }

}
