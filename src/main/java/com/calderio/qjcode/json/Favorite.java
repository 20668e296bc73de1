/*
 * Holds pageNo as a String, so no numeric check is applied to it.
 */
package com.calderio.qjcode.json;

public class Favorite {
    String pageNo;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
