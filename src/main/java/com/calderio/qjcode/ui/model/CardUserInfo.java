/*
 * Mutable holder for one customer record: identifiers, name, address, mobile number, current and
 * previous balance, three customer-type flags and a meter class code. It only stores what its
 * setters receive, with no validation or derived values, so strings stay null and numbers and
 * flags stay at zero or false until set. Its fields match ICCustomerModel one for one, plus a
 * consNo field.
 */
package com.calderio.qjcode.ui.model;

public class CardUserInfo {
    private String userCode;
    private String userName;
    private String gasAddress;
    private String mobile;
    /**
     * Balances are doubles, so amounts such as 0.1 are held as binary approximations. Nothing here
     * rounds them or keeps presBalance in any relation to lastBalance.
     */
    private double presBalance;
    private double lastBalance;
    /**
     * The three type flags are independent fields, so nothing stops several from being true at
     * once or all from being false.
     */
    private boolean icCustomer;
    private boolean mulMeterCustomer;
    private boolean ordinaryCustomer;
    /**
     * An unset int id reads as 0, which cannot be told apart from a real id of 0. The same holds
     * for compId.
     */
    private int id;
    private int compId;
    private String meterClassCode;

    private String consNo;   //	被操作人的户号：户号

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    /**
     * Returns null when setConsNo was never called, unlike the null-to-empty getters in
     * GasQueryModel.
     */
    public String getConsNo() {
        return consNo;
    }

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
