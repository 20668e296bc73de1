/*
 * Plain holder for four String query values, each with a getter and setter that pass the value
 * through unchanged.
 */
package com.calderio.qjcode.json;

public class CisBillPage {

    String consNo;
    /**
     * The upper-case name is used as it stands by its getter and setter, getNOTESTATE and
     * setNOTESTATE.
     */
    String NOTESTATE;
    String startDate;
    String endDate;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getNOTESTATE() {
        return NOTESTATE;
    }

    public void setNOTESTATE(String NOTESTATE) {
        this.NOTESTATE = NOTESTATE;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
