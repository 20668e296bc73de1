/*
 * Holds mrDate, lastNum, thisNum and gasAmount as strings, and SelfReadModel extends it to add
 * more fields. Nothing here computes gasAmount from lastNum and thisNum; all four values are
 * stored exactly as set.
 */
package com.calderio.qjcode.ui.model;

public class ReadMeterModel {

    private String mrDate;
    private String lastNum;
    private String thisNum;
    private String gasAmount;

    public String getMrDate() {
        return mrDate;
    }

    public void setMrDate(String mrDate) {
        this.mrDate = mrDate;
    }

    public String getLastNum() {
        return lastNum;
    }

    public void setLastNum(String lastNum) {
        this.lastNum = lastNum;
    }

    public String getThisNum() {
        return thisNum;
    }

    public void setThisNum(String thisNum) {
        this.thisNum = thisNum;
    }

    public String getGasAmount() {
        return gasAmount;
    }

    public void setGasAmount(String gasAmount) {
        this.gasAmount = gasAmount;
    }

}
