/*
 * Describes one selectable option with four string fields and a select flag that starts false.
 */
package com.calderio.qjcode.ui.model;

public class PayChannelBean {

    private String payType;
    private String payTypeName;
    private String payTypeUrl;
    private String merNo;
    /**
     * Changed only through setSelect; nothing in this class clears the flag on other instances, so
     * keeping a single selected entry across a list is up to whoever holds the list.
     */
    private boolean select;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeUrl() {
        return payTypeUrl;
    }

    public void setPayTypeUrl(String payTypeUrl) {
        this.payTypeUrl = payTypeUrl;
    }

    public String getMerNo() {
        return merNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
