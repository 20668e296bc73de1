/*
 * Holds three String values: code, pageNo and consNo.
 */
package com.calderio.qjcode.json;

public class JsonMall {

    String code;
    /**
     * A String here, unlike the int page numbers in the other paging holders.
     */
    String pageNo;
    String consNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

}
