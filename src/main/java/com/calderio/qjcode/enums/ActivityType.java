/*
 * Maps a string code to an Activity class, so a caller holding only the code can look up which
 * screen to open; the lone constant links "01" to GasPaymentActivity.
 */
package com.calderio.qjcode.enums;

import com.calderio.qjcode.ui.home.GasPaymentActivity;

public enum ActivityType {
    SFZ("01", GasPaymentActivity.class);

    private String code;
    private Class activityClass;

    public String code() {
        return code;
    }

    public Class value() {
        return activityClass;
    }

    /**
     * Returns the input itself only when some constant carries that code, so it works as a
     * membership check; unmatched or null input gives null.
     */
    public static String getCode(String ncode) {
        for (ActivityType a : ActivityType.values()) {
            if (a.code().equals(ncode)) {
                return a.code();
            }
        }
        return null;
    }

    public static Class getValue(String ncode) {
        for (ActivityType a : ActivityType.values()) {
            if (a.code().equals(ncode)) {
                return a.value();
            }
        }
        return null;
    }

    ActivityType(String code, Class activityClass) {

        this.code = code;
        this.activityClass = activityClass;
    }
}
