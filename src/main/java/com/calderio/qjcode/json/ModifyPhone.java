/*
 * Holder of three String values, mobile, mobileCode and consNo, with plain getters and setters.
 */
package com.calderio.qjcode.json;

public class ModifyPhone {

    /**
     * Stored as given, and no number format is checked.
     */
    String mobile;
    String mobileCode;
    String consNo;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

}
