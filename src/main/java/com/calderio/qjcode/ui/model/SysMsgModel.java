/*
 * Plain mutable bean for one message entry: an int id, title and summary strings, an int reading
 * value and a long createTime. It implements neither Parcelable nor Serializable, so it cannot go
 * into an Intent or Bundle as is, and unset numeric fields stay 0.
 */
package com.calderio.qjcode.ui.model;

public class SysMsgModel {

    private int id;
    private String title;
    private String summaryInfo;
    private int reading;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummaryInfo() {
        return summaryInfo;
    }

    public void setSummaryInfo(String summaryInfo) {
        this.summaryInfo = summaryInfo;
    }

    public int getReading() {
        return reading;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
