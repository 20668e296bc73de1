/*
 * Holds one staffNo string with a getter and setter that do no checking.
 */
package com.calderio.qjcode.json;

public class StaffNo {
    String staffNo;

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }
}
