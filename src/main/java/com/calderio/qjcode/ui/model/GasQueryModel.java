/*
 * Holds a customer number, name and address for a query, plus one boolean flag. Each string getter
 * returns "" in place of null, so callers get an empty string before any setter runs or after a
 * setter is passed null.
 */
package com.calderio.qjcode.ui.model;

public class GasQueryModel {

    private String consNo;
    private String consAddr;
    private String consName;
    /**
     * Defaults to false until setFlag is called.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getConsNo() {
        return consNo == null ? "" : consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getConsAddr() {
        return consAddr == null ? "" : consAddr;
    }

    public void setConsAddr(String consAddr) {
        this.consAddr = consAddr;
    }

    public String getConsName() {
        return consName == null ? "" : consName;
    }

    public void setConsName(String consName) {
        this.consName = consName;
    }
}
