// Stands in for the JD-style AddressSelector's bean.ShengBean: a province (code and name).
package com.smarttop.library.bean;

public class ShengBean {
    private final String code;
    private final String name;

    public ShengBean(String code, String name) {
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
