/*
 * Fee details for one period, held entirely as strings. They cover meter readings, gas amount,
 * payable and paid gas and late fees, a late fee date, a derated late fee, tail values and a
 * settle flag. Nothing is parsed or computed; each field is stored and returned as given.
 */
package com.calderio.qjcode.ui.model;

public class FeeDetailModel {

    /**
     * ym is kept as text, and no format is enforced.
     */
    private String ym;
    private String gasAmount;
    /**
     * lastRdNum and thisRdNum are separate strings; no amount is derived from them here, so
     * gasAmount has to be set on its own.
     */
    private String lastRdNum;
    private String thisRdNum;
    /**
     * The payable and paid-in amounts for gas and late fees are separate strings, and no balance
     * is worked out from them here.
     */
    private String payableGasFee;
    private String paidInGasFee;
    private String payableLateFee;
    private String paidInLateFee;
    private String lateFeeDate;
    private String derateLateFee;
    /**
     * lastTail and thisTail are stored as given, with no link between them.
     */
    private String lastTail;
    private String thisTail;
    /**
     * settleFlag is a string, not a boolean, so checking it means comparing text.
     */
    private String settleFlag;
    /**
     * Set apart from the payable and paid fields; nothing here keeps them consistent.
     */
    private String arreasGasFee;

    public String getYm() {
        return ym;
    }

    public void setYm(String ym) {
        this.ym = ym;
    }

    public String getGasAmount() {
        return gasAmount;
    }

    public void setGasAmount(String gasAmount) {
        this.gasAmount = gasAmount;
    }

    public String getLastRdNum() {
        return lastRdNum;
    }

    public void setLastRdNum(String lastRdNum) {
        this.lastRdNum = lastRdNum;
    }

    public String getThisRdNum() {
        return thisRdNum;
    }

    public void setThisRdNum(String thisRdNum) {
        this.thisRdNum = thisRdNum;
    }

    public String getPayableGasFee() {
        return payableGasFee;
    }

    public void setPayableGasFee(String payableGasFee) {
        this.payableGasFee = payableGasFee;
    }

    public String getPaidInGasFee() {
        return paidInGasFee;
    }

    public void setPaidInGasFee(String paidInGasFee) {
        this.paidInGasFee = paidInGasFee;
    }

    public String getPayableLateFee() {
        return payableLateFee;
    }

    public void setPayableLateFee(String payableLateFee) {
        this.payableLateFee = payableLateFee;
    }

    public String getPaidInLateFee() {
        return paidInLateFee;
    }

    public void setPaidInLateFee(String paidInLateFee) {
        this.paidInLateFee = paidInLateFee;
    }

    public String getLateFeeDate() {
        return lateFeeDate;
    }

    public void setLateFeeDate(String lateFeeDate) {
        this.lateFeeDate = lateFeeDate;
    }

    public String getDerateLateFee() {
        return derateLateFee;
    }

    public void setDerateLateFee(String derateLateFee) {
        this.derateLateFee = derateLateFee;
    }

    public String getLastTail() {
        return lastTail;
    }

    public void setLastTail(String lastTail) {
        this.lastTail = lastTail;
    }

    public String getThisTail() {
        return thisTail;
    }

    public void setThisTail(String thisTail) {
        this.thisTail = thisTail;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public void setSettleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
    }

    public String getArreasGasFee() {
        return arreasGasFee;
    }

    public void setArreasGasFee(String arreasGasFee) {
        this.arreasGasFee = arreasGasFee;
    }

}
