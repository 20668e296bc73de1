/*
 * Holds one devNo string with a getter and setter that do no checking.
 */
package com.calderio.qjcode.json;

public class DevNo {
    String devNo;

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }
}
