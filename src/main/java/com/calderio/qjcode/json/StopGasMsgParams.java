/*
 * Holds the query for a paged, filtered list: pageNo, pageSize, area, startDate and endDate. All
 * are kept as strings exactly as set, and only the area setter converts its argument.
 */
package com.calderio.qjcode.json;

public class StopGasMsgParams {

    String pageNo;
    String pageSize;
    String area;
    String startDate;
    String endDate;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getArea() {
        return area;
    }

    /**
     * Accepts any CharSequence and stores its current text as a String, for example the present
     * content of a StringBuilder; null stays null instead of throwing.
     */
    public void setArea(CharSequence area) {
        this.area = area == null ? null : area.toString();
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
