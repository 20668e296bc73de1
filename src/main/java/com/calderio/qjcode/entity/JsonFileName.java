/*
 * Wraps a single produceType string, null until set.
 */
package com.calderio.qjcode.entity;

public class JsonFileName {

    private String produceType;

    public String getProduceType() {
        return produceType;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

}
