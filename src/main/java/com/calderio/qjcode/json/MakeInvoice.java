/*
 * Groups nine string values: amount, amountDam, rcvblym, rcvblId, appNo, consNo, groupconsNo,
 * servicecustNo and PRINTRULE, each with a getter and setter. Amounts are stored as text, so no
 * parsing, rounding or range check happens here, and every field stays null until its setter runs.
 */
package com.calderio.qjcode.json;

/**
 * describe: 开票申请参数
 */
public class MakeInvoice {
    String amount;
    String amountDam;
    String rcvblym;
    String rcvblId;

    String appNo;
    String consNo;

    /**
     * groupconsNo and servicecustNo continue in lower case after their first word, and PRINTRULE
     * is all capitals. Their accessors follow these exact spellings, so any rename has to change
     * the getter and setter to match.
     */
    String groupconsNo;
    String servicecustNo;
    String PRINTRULE;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountDam() {
        return amountDam;
    }

    public void setAmountDam(String amountDam) {
        this.amountDam = amountDam;
    }

    public String getRcvblym() {
        return rcvblym;
    }

    public void setRcvblym(String rcvblym) {
        this.rcvblym = rcvblym;
    }

    public String getRcvblId() {
        return rcvblId;
    }

    public void setRcvblId(String rcvblId) {
        this.rcvblId = rcvblId;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getGroupconsNo() {
        return groupconsNo;
    }

    public void setGroupconsNo(String groupconsNo) {
        this.groupconsNo = groupconsNo;
    }

    public String getServicecustNo() {
        return servicecustNo;
    }

    public void setServicecustNo(String servicecustNo) {
        this.servicecustNo = servicecustNo;
    }

    public String getPRINTRULE() {
        return PRINTRULE;
    }

    public void setPRINTRULE(String PRINTRULE) {
        this.PRINTRULE = PRINTRULE;
    }
}
