/*
 * Cancel request holding an int order id plus cancel type and note strings, all with plain
 * accessors and no checks.
 */
package com.calderio.qjcode.ui.mall.requestbean;

public class CancelOrderPara {

    private int id;
    /**
     * cancelType is free text here; this class keeps no list of allowed values.
     */
    private String cancelType;
    private String cancelNote;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public void setCancelNote(String cancelNote) {
        this.cancelNote = cancelNote;
    }

}
