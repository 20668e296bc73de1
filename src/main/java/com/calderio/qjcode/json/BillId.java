/*
 * Holds the strings ym and consNo and a boxed Long billId, all stored unchanged. Because billId is
 * boxed, getBillId returns null until it is set, not zero.
 */
package com.calderio.qjcode.json;

public class BillId {
    String ym;
    String consNo;
    Long billId;


    public String getYm() {
        return ym;
    }

    public void setYm(String ym) {
        this.ym = ym;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }
}
