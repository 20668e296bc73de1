package com.calderio.qjcode.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class NavUtil {
    /** Opens the app store page of packageName so the user can install it. */
    public static void gotoMarket(String packageName, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ToastBuilder.showShortWarning("未找到应用市场");
        }
    }
}
