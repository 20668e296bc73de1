/*
 * Holds three integer counters with plain getters and setters. Each starts at 0, so a counter that
 * was never set reads the same as one set to zero.
 */
package com.calderio.qjcode.ui.model;

public class FootprintModel {

    private int loginCount;
    private int businessCount;
    private int consultCount;

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(int businessCount) {
        this.businessCount = businessCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

}
