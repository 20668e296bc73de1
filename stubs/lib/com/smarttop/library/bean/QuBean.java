// Stands in for the JD-style AddressSelector's bean.QuBean: a county (code and name).
package com.smarttop.library.bean;

public class QuBean {
    private final String code;
    private final String name;

    public QuBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
