/*
 * Holds one private consNo string, which is null until it is set and is never checked.
 */
package com.calderio.qjcode.json;

public class ConNoBean {
    private String consNo;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }
}
