/*
 * Mutable data holder with a getter and a setter for each field and no logic. Setters store values
 * as given, without any checks.
 */
package com.calderio.qjcode.json;

public class AuthCode {

    String consNo;
    String userName;
    String userPhone;
    String authType;
    /**
     * Held as a String here, whereas CardCode keeps its domainId as an int.
     */
    String domainId;
    String nexus;
    /**
     * An int flag that reads 0 until it is set, and no particular values are enforced.
     */
    int isDefaultCasCode;
    /**
     * Year, month and amount are all kept as text, and nothing here parses or validates them.
     */
    String billYear;
    String billMonth;
    String billAmount;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getNexus() {
        return nexus;
    }

    public void setNexus(String nexus) {
        this.nexus = nexus;
    }

    public int getIsDefaultCasCode() {
        return isDefaultCasCode;
    }

    public void setIsDefaultCasCode(int isDefaultCasCode) {
        this.isDefaultCasCode = isDefaultCasCode;
    }

    public String getBillYear() {
        return billYear;
    }

    public void setBillYear(String billYear) {
        this.billYear = billYear;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

}
