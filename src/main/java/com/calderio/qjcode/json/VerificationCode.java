/*
 * Holds the five strings consNo, userName, userPhone, authType and domainId. Each setter stores
 * its argument unchanged and each getter returns it, so nothing is trimmed, validated or
 * defaulted.
 */
package com.calderio.qjcode.json;

public class VerificationCode {

    String consNo;
    String userName;
    String userPhone;
    String authType;
    String domainId;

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

}
