/*
 * Holds four private strings, meterNumber, meterNo, meterPhoto1 and consNo, each with a getter and
 * setter that store values unchanged.
 */
package com.calderio.qjcode.json;

import com.calderio.qjcode.http.Ignore;

public class SelfMeter {

    private String meterNumber;
    @Ignore
    private String meterNo;
    private String meterPhoto1;
    private String consNo;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getMeterPhoto1() {
        return meterPhoto1;
    }

    public void setMeterPhoto1(String meterPhoto1) {
        this.meterPhoto1 = meterPhoto1;
    }
}
