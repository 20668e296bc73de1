/*
 * Holds one record as eight string fields, each with a plain getter and setter. The amounts, the
 * date and the lastChg/thisChg values are all kept as text, so this class does no arithmetic and
 * cannot tell whether, say, paymentAmount equals gasFee plus lateFee; any such check or sum must
 * parse the strings first.
 */
package com.calderio.qjcode.ui.model;

public class PaymentRecordModel {

    private String paymentAmount;
    private String gasFee;
    private String lateFee;
    private String paymentDate;
    private String lastChg;
    private String thisChg;
    /**
     * payChannel and settlementMode are free strings here; no set of allowed values is enforced.
     */
    private String payChannel;
    private String settlementMode;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getGasFee() {
        return gasFee;
    }

    public void setGasFee(String gasFee) {
        this.gasFee = gasFee;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getLastChg() {
        return lastChg;
    }

    public void setLastChg(String lastChg) {
        this.lastChg = lastChg;
    }

    public String getThisChg() {
        return thisChg;
    }

    public void setThisChg(String thisChg) {
        this.thisChg = thisChg;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(String settlementMode) {
        this.settlementMode = settlementMode;
    }

}
