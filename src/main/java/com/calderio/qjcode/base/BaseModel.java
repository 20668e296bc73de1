/*
 * Plain getter and setter holder whose payload type T is chosen by the caller, so obj and data are
 * both typed as the same T.
 */
package com.calderio.qjcode.base;

/**
 * Server envelope: {"success":..,"code":"..","msg":"..","obj":..}; a few endpoints put the
 * payload in "data" instead of "obj".
 */
public class BaseModel<T> {
    private boolean success;
    private String code;
    private String msg;
    /**
     * Callers must know which field their endpoint fills, since nothing here falls back from obj
     * to data.
     */
    private T obj;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
