/*
 * Carries one payment record: an order id, consNo, domainId and three loosely typed values. Each
 * getter returns whatever was stored, null included.
 */
package com.calderio.qjcode.ui.model;

public class PayRecordBean {

    /**
     * type : null
     * data : null
     * domainId : 1
     * feeAmount : 0.01
     */

    private String orderId;
    /**
     * type, data and feeAmount are Object, so a caller must check the runtime type before casting.
     * Nothing here fixes whether a fee arrives as a number or as a string.
     */
    private Object type;
    private Object data;
    private String consNo;
    private int domainId;
    private Object feeAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public Object getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(Object feeAmount) {
        this.feeAmount = feeAmount;
    }
}
