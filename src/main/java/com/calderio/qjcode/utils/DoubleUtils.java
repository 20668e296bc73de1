package com.calderio.qjcode.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary floating point drift.
 */
public class DoubleUtils {

    public static double sum(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
