/*
 * Pairs an int id, 0 by default, with a customType string; both are set and read only through
 * their accessors.
 */
package com.calderio.qjcode.ui.model;

public class QyxzBean {

    private int id;
    private String customType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

}
