/*
 * Holds twenty values with plain getters and setters and no logic. Most are strings stored as
 * given and null until set. source, idProduce and lastPolId are ints and insureMoney is a double,
 * so these four read 0 when never set and cannot be told apart from an explicit zero. There are
 * two parallel sets of person fields, one plain (userName, userTel, idNo, idType) and one with the
 * insured prefix, and the class never links or copies values between them.
 */
package com.calderio.qjcode.entity;

public class JsonInsuranceBuy {

    private String accountType;
    private String userName;
    private String userTel;
    private String idNo;
    /**
     * mobileNo is separate from userTel and insuredTel; nothing here fills one from another.
     */
    private String mobileNo;
    /**
     * isSelf and isValid hold text, not booleans, so getIsSelf and getIsValid return strings that
     * callers must compare as strings.
     */
    private String isSelf;
    private String isValid;
    private int source;
    private String code;
    private String gasUserId;
    private String status;
    private String gasUserAddress;
    private String insuredName;
    private String insuredIdNo;
    private String insuredTel;
    private String insuredIdType;
    private String idType;
    private int idProduce;
    /**
     * Kept as a raw double with no rounding, so any rounding or display formatting has to happen
     * at the caller.
     */
    private double insureMoney;
    private int lastPolId;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGasUserId() {
        return gasUserId;
    }

    public void setGasUserId(String gasUserId) {
        this.gasUserId = gasUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGasUserAddress() {
        return gasUserAddress;
    }

    public void setGasUserAddress(String gasUserAddress) {
        this.gasUserAddress = gasUserAddress;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredIdNo() {
        return insuredIdNo;
    }

    public void setInsuredIdNo(String insuredIdNo) {
        this.insuredIdNo = insuredIdNo;
    }

    public String getInsuredTel() {
        return insuredTel;
    }

    public void setInsuredTel(String insuredTel) {
        this.insuredTel = insuredTel;
    }

    public String getInsuredIdType() {
        return insuredIdType;
    }

    public void setInsuredIdType(String insuredIdType) {
        this.insuredIdType = insuredIdType;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public int getIdProduce() {
        return idProduce;
    }

    public void setIdProduce(int idProduce) {
        this.idProduce = idProduce;
    }

    public double getInsureMoney() {
        return insureMoney;
    }

    public void setInsureMoney(double insureMoney) {
        this.insureMoney = insureMoney;
    }

    public int getLastPolId() {
        return lastPolId;
    }

    public void setLastPolId(int lastPolId) {
        this.lastPolId = lastPolId;
    }

}
