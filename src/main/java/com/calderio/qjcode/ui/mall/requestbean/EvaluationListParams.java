/*
 * Paging request for the evaluations of one spu: a page number, a page size and the spu id.
 */
package com.calderio.qjcode.ui.mall.requestbean;

public class EvaluationListParams {

    /**
     * All three are ints defaulting to 0. Nothing here starts pageNo at 1 the way BaseFragmentNew
     * starts pageNum.
     */
    private int pageNo;
    private int pageSize;
    private int spuId;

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

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

}
