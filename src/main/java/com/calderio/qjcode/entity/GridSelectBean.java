/*
 * Holds a title given at construction (setTitle can still change it), a value that stays null
 * until set, and a selection flag that starts false; with no no-argument constructor, every
 * instance needs a title.
 */
package com.calderio.qjcode.entity;

public class GridSelectBean {

    private String title;
    private String value;
    private boolean selectStatus;

    public GridSelectBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

}
