/*
 * Static helpers that resolve colors and drawables against the application context from
 * Utils.getApp, and that format money amounts and lists as strings.
 */
package com.calderio.qjcode.ui.mall.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class UiUtil {

    /**
     * The application context.
     */
    public static Context getContext() {
        return Utils.getApp();
    }

    public static int getColor(@ColorRes int id) {
        // ContextCompat picks the right resource lookup for the running API level.
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * Money with two decimals, rounded half up: 9.9 gives "9.90", 1.005 gives "1.01".
     */
    public static String doubleToTwo(double money) {
        // BigDecimal.valueOf goes through Double.toString, so 1.005 becomes exactly 1.005 before
        // rounding, not its binary value just below it.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Comma-joined, e.g. ["a", "b"] gives "a,b"; an empty list gives "".
     */
    public static String listToString(List<?> list) {
        StringBuilder result = new StringBuilder();
        // A null list throws NullPointerException here. Each element is appended with its
        // toString, so a null element shows up as "null".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) result.append(",");
            result.append(list.get(i));
        }
        return result.toString();
    }
}
