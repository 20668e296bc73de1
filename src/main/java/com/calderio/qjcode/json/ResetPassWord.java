/*
 * Holds four strings for a password change: mobile, current pwd, newpwd and mobileCode. Each
 * setter stores its argument unchanged and each getter returns it, so nothing is trimmed, checked
 * or defaulted.
 */
package com.calderio.qjcode.json;

public class ResetPassWord {

    String mobile;
    String pwd;
    String newpwd;
    String mobileCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

}
