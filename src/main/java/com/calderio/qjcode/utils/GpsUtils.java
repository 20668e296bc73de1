/*
 * Distance and number formatting helpers: getDistance uses the haversine formula on a sphere of
 * EARTH_RADIUS metres, and formateRate rounds a double for display.
 */
package com.calderio.qjcode.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GpsUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Great-circle distance in metres between two points given as longitude/latitude strings. */
    public static BigDecimal getDistance(String lng1, String lat1, String lng2, String lat2) {
        // Non-numeric strings throw NumberFormatException and null throws NullPointerException;
        // nothing here catches either.
        double radLat1 = Math.toRadians(Double.parseDouble(lat1));
        double radLat2 = Math.toRadians(Double.parseDouble(lat2));
        double a = radLat1 - radLat2;
        double b = Math.toRadians(Double.parseDouble(lng1)) - Math.toRadians(Double.parseDouble(lng2));
        // Haversine central angle in radians, which stays accurate for small distances.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return BigDecimal.valueOf(s * EARTH_RADIUS);
    }

    /** value rounded half-up to scale decimals, e.g. (1.456, 2) gives "1.46". */
    public static String formateRate(double value, int scale) {
        // toPlainString keeps small or large values out of exponent notation, e.g. 1E-7 at scale 8
        // gives "0.00000010".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
