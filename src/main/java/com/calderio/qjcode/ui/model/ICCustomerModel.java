/*
 * Mutable record with the same twelve fields and plain accessors as CardUserInfo, minus consNo:
 * identifiers, name, address, mobile, two balances, three customer-type flags and a meter class
 * code. Getters return stored values unchanged, so unset strings come back null, numbers come back
 * 0 and flags come back false.
 */
package com.calderio.qjcode.ui.model;

public class ICCustomerModel {
    private String userCode;
    private String userName;
    private String gasAddress;
    private String mobile;
    /**
     * Both balances are plain doubles with no rounding and no link between them. Neither this
     * class nor CardUserInfo refers to the other, so the matching fields are only parallel by
     * declaration.
     */
    private double presBalance;
    private double lastBalance;
    /**
     * The flags are set separately, so any mix of them can be stored, including none or all three.
     */
    private boolean icCustomer;
    private boolean mulMeterCustomer;
    private boolean ordinaryCustomer;
    /**
     * An unset id or compId reads as 0, the same as a real value of 0.
     */
    private int id;
    private int compId;
    private String meterClassCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getPresBalance() {
        return presBalance;
    }

    public void setPresBalance(double presBalance) {
        this.presBalance = presBalance;
    }

    public double getLastBalance() {
        return lastBalance;
    }

    public void setLastBalance(double lastBalance) {
        this.lastBalance = lastBalance;
    }

    public boolean isIcCustomer() {
        return icCustomer;
    }

    public void setIcCustomer(boolean icCustomer) {
        this.icCustomer = icCustomer;
    }

    public boolean isMulMeterCustomer() {
        return mulMeterCustomer;
    }

    public void setMulMeterCustomer(boolean mulMeterCustomer) {
        this.mulMeterCustomer = mulMeterCustomer;
    }

    public boolean isOrdinaryCustomer() {
        return ordinaryCustomer;
    }

    public void setOrdinaryCustomer(boolean ordinaryCustomer) {
        this.ordinaryCustomer = ordinaryCustomer;
    }

    public String getMeterClassCode() {
        return meterClassCode;
    }

    public void setMeterClassCode(String meterClassCode) {
        this.meterClassCode = meterClassCode;
    }
}
