/*
 * Reads the first signing certificate of the running app and formats its MD5 digest as
 * colon-separated, upper-case hex pairs. It returns an empty string when the package or its
 * certificates cannot be read.
 */
package com.calderio.qjcode.ccb.companybank.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtils {
    /** MD5 of the app's signing certificate as upper-case hex with colons, or "" when unavailable. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return "";
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) hex.append(':');
                // Each byte becomes two hex digits, and a negative byte prints its low eight bits,
                // so -1 gives FF. A 16-byte digest gives 16 pairs joined by 15 colons.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
