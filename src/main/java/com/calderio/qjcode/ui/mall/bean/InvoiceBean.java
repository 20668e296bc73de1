/*
 * Selectable option with a display text, a value string and a selected flag, read and written
 * through plain accessors.
 */
package com.calderio.qjcode.ui.mall.bean;

public class InvoiceBean {

    private String text;
    private String value;
    /**
     * Defaults to false, and the setter stores whatever it is given.
     */
    private boolean isSelected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
