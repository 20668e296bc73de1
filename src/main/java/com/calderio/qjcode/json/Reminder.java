/*
 * Holds a type and a status, both as Strings, with pass-through getters and setters.
 */
package com.calderio.qjcode.json;

public class Reminder {

    String type;
    String status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
