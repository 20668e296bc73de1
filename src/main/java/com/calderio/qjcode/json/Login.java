/*
 * Holds a mobile, an int type, a mobileCode and a password, all stored as given with no checks.
 */
package com.calderio.qjcode.json;

public class Login {

    String mobile;
    /**
     * Reads 0 until it is set, and the holder accepts any int.
     */
    int type;
    String mobileCode;
    String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
