package com.calderio.qjcode.update;

import android.app.Activity;

/**
 * The app update started from the Mine screen: the same dialog and download as VersionHelper, with a
 * CancelReceiver of its own for the notification buttons.
 */
public class AppUpdateUtil {
    private final VersionHelper versionHelper;

    public AppUpdateUtil(Activity activity, VersionBean2 body) {
        versionHelper = new VersionHelper(activity, body, null);
    }

    public void show() {
        versionHelper.show();
    }
}
