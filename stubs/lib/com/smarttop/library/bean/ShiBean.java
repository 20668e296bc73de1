// Stands in for the JD-style AddressSelector's bean.ShiBean: a city (code and name).
package com.smarttop.library.bean;

public class ShiBean {
    private final String code;
    private final String name;

    public ShiBean(String code, String name) {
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
