/*
 * One evaluation entry: user name, note text, image URLs and creation time, all strings with plain
 * accessors.
 */
package com.calderio.qjcode.ui.mall.bean;

public class EvaluationBean {

    private String userName;
    private String note;
    /**
     * urls is a single string, not a list, and this class never splits it into separate URLs.
     */
    private String urls;
    private String createTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
