/*
 * Wraps a single id string, null until set.
 */
package com.calderio.qjcode.entity;

public class JsonId {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
