/*
 * Holder for a paged query: an int page number and page size, plus String consNo, startYm and
 * endYm, each with a getter and setter.
 */
package com.calderio.qjcode.json;

public class BillPage {

    /**
     * Both ints read 0 until set, and no range is enforced on them.
     */
    int pageNo;
    int pageSize;
    String consNo;
    String startYm;
    String endYm;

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

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getStartYm() {
        return startYm;
    }

    public void setStartYm(String startYm) {
        this.startYm = startYm;
    }

    public String getEndYm() {
        return endYm;
    }

    public void setEndYm(String endYm) {
        this.endYm = endYm;
    }

}
