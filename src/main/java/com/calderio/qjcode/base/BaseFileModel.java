package com.calderio.qjcode.base;

import java.util.List;

/**
 * Upload reply: data holds the stored paths of the uploaded files.
 */
public class BaseFileModel {
    private boolean success;
    private String code;
    private String msg;
    private List<String> data;
    private Object obj;
    /**
     * Set by the app (not sent by the server) to tag which picture slot the upload belongs to.
     */
    private int flag;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }

    public Object getObj() {
        return obj;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "BaseFileModel{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", obj=" + obj +
                '}';
    }
}
