/*
 * Carries a String consNo and two int paging values, stored exactly as passed to the setters.
 */
package com.calderio.qjcode.json;

public class ConsNoPage {

    String consNo;
    /**
     * pageNo and pageSize default to 0, and negative values are accepted as well.
     */
    int pageNo;
    int pageSize;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
