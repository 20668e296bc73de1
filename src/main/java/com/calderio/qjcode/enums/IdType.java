/*
 * Pairs two-digit identity document codes with their Chinese display names, and resolves either
 * one from a code by a linear scan of values().
 */
package com.calderio.qjcode.enums;

public enum IdType {
    SFZ("01", "身份证"),
    JGZ("02", "军官证"),
    HZ("03", "护照"),
    JSZZ("04", "驾驶执照"),
    FXZ("05", "返乡证"),
    SWDJZ("97", "税务登记证"),
    QT("99", "其它");

    private String code;
    private String value;

    public String code() {
        return code;
    }

    public String value() {
        return value;
    }

    public static String getCode(String ncode) {
        for (IdType a : IdType.values()) {
            if (a.code().equals(ncode)) {
                return a.code();
            }
        }
        return null;
    }

    /**
     * Example: getValue("03") yields "护照"; any code outside the seven listed, such as "98", yields
     * null.
     */
    public static String getValue(String ncode) {
        for (IdType a : IdType.values()) {
            if (a.code().equals(ncode)) {
                return a.value();
            }
        }
        return null;
    }

    IdType(String code, String value) {

        this.code = code;
        this.value = value;
    }
}
