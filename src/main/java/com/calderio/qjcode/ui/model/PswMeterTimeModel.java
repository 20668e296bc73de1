/*
 * Holds pwd plus a start time and an end time, all as strings. Nothing here parses the times or
 * checks that periodStartTime comes before periodEndTime, so callers must compare them themselves.
 */
package com.calderio.qjcode.ui.model;

public class PswMeterTimeModel {

    private String pwd;
    private String periodStartTime;
    private String periodEndTime;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPeriodStartTime() {
        return periodStartTime;
    }

    public void setPeriodStartTime(String periodStartTime) {
        this.periodStartTime = periodStartTime;
    }

    public String getPeriodEndTime() {
        return periodEndTime;
    }

    public void setPeriodEndTime(String periodEndTime) {
        this.periodEndTime = periodEndTime;
    }

}
