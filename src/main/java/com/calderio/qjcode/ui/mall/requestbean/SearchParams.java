/*
 * Holds the paging, keyword, sort and category values for a search request. Each field is filled
 * through its setter and read through its getter, and no value is checked.
 */
package com.calderio.qjcode.ui.mall.requestbean;

public class SearchParams {

    /**
     * pageNo and rows are ints, so a value that was never set reads as 0 rather than being absent.
     */
    private int pageNo;
    private int rows;
    private String keyWords;
    private String sortField;
    private String order;
    /**
     * categoryId also defaults to 0 when it is not set; SearchParamsNoType has the same fields
     * without this one.
     */
    private int categoryId;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

}
