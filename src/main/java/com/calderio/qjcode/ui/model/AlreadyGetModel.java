/*
 * A plain holder of four strings: amount, coupon theme, charge date and remark. Each is set and
 * read without parsing.
 */
package com.calderio.qjcode.ui.model;

public class AlreadyGetModel {

    /**
     * Kept as a String, so any arithmetic or formatting has to parse it first.
     */
    private String amount;
    private String couponTheme;
    private String chargeDate;
    private String remark;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponTheme() {
        return couponTheme;
    }

    public void setCouponTheme(String couponTheme) {
        this.couponTheme = couponTheme;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
