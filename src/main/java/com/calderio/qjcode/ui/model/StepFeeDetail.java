/*
 * Mutable holder of four string values, each set and read on its own, with no parsing or checks.
 * Numbers stay text, so any caller doing arithmetic must convert them and handle null or
 * non-numeric values itself.
 */
package com.calderio.qjcode.ui.model;

public class StepFeeDetail {

    private String stepNum;
    private String stepAmount;
    private String stepPrice;
    private String stepGasFee;

    public String getStepNum() {
        return stepNum;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }

    public String getStepAmount() {
        return stepAmount;
    }

    public void setStepAmount(String stepAmount) {
        this.stepAmount = stepAmount;
    }

    public String getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(String stepPrice) {
        this.stepPrice = stepPrice;
    }

    public String getStepGasFee() {
        return stepGasFee;
    }

    public void setStepGasFee(String stepGasFee) {
        this.stepGasFee = stepGasFee;
    }

}
