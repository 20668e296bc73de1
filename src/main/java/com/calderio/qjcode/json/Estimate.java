/*
 * Pairs a consNo string with an rdNum string. Both are kept as text, so rdNum is never parsed or
 * range-checked here.
 */
package com.calderio.qjcode.json;

public class Estimate {
    String consNo;
    String rdNum;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getRdNum() {
        return rdNum;
    }

    public void setRdNum(String rdNum) {
        this.rdNum = rdNum;
    }
}
