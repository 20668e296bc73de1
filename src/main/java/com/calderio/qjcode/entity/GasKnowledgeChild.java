/*
 * Holds a title and a body string; both start null and the setters store their arguments
 * unchecked.
 */
package com.calderio.qjcode.entity;

public class GasKnowledgeChild {

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
