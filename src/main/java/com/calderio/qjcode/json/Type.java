/*
 * Holds one type string, set and read unchanged.
 */
package com.calderio.qjcode.json;

public class Type {

    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
