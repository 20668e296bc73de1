/*
 * Holds a single areaCode string with a plain getter and setter and no validation.
 */
package com.calderio.qjcode.json;

public class AreaCode {
    String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
