/*
 * Pairs single-digit meter state codes with display labels, and looks up either one from a code
 * string by scanning values().
 */
package com.calderio.qjcode.enums;

public enum MeterType {
    K("0", "开"),
    G("1", "关"),
    YC("2", ""),
    WFM("3", "");

    private String code;
    private String value;

    public String code() {
        return code;
    }

    public String value() {
        return value;
    }

    /**
     * Equality is tested as code().equals(ncode), so a null argument falls through to null instead
     * of throwing.
     */
    public static String getCode(String ncode) {
        for (MeterType e : MeterType.values()) {
            if (e.code().equals(ncode)) {
                return e.code();
            }
        }
        return null;
    }

    public static String getValue(String ncode) {
        for (MeterType e : MeterType.values()) {
            if (e.code().equals(ncode)) {
                return e.value();
            }
        }
        return null;
    }

    MeterType(String code, String value) {

        this.code = code;
        this.value = value;
    }
}
