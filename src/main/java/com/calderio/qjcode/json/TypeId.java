/*
 * Holds typeId as a String, which is null until setTypeId is called.
 */
package com.calderio.qjcode.json;

public class TypeId {
    String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
