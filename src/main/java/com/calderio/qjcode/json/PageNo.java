/*
 * Holds an int page number and an int page size, both 0 until their setters are called.
 */
package com.calderio.qjcode.json;

public class PageNo {

    int pageNo;
    int pageSize;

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
