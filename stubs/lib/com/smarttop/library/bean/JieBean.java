// Stands in for the JD-style AddressSelector's bean.JieBean: a street (code and name).
package com.smarttop.library.bean;

public class JieBean {
    private final String code;
    private final String name;

    public JieBean(String code, String name) {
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
