/*
 * Holder of four int query values, each with a getter and setter.
 */
package com.calderio.qjcode.json;

public class LeaveMsgPage {

    int typeId;
    /**
     * pageNo and currentPage are separate fields, so setting one does not change the other, and
     * each reads 0 until set.
     */
    int pageNo;
    int currentPage;
    int status;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
