/*
 * Pairs a picture URL string with a content string, each stored and returned as given and null
 * until set.
 */
package com.calderio.qjcode.ui.model;

public class GasKnowledgeDataImg {

    private String picUrl;
    private String content;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
