/*
 * Wraps a primitive long id, which defaults to 0 when it is never set.
 */
package com.calderio.qjcode.json;

public class IdParameter {
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
