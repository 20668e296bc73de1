package com.calderio.qjcode.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the buttons of the update notification: "version_update" cancels the running download,
 * "action_install_app" installs the downloaded APK. It acts for the VersionHelper attached to it.
 */
public class CancelReceiver extends BroadcastReceiver {
    static final String ACTION_CANCEL = "version_update";
    static final String ACTION_INSTALL = "action_install_app";
    private VersionHelper helper;

    void attach(VersionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (helper == null) return;
        if (ACTION_CANCEL.equals(intent.getAction())) {
            helper.cancel();
        } else if (ACTION_INSTALL.equals(intent.getAction())) {
            helper.install();
        }
    }
}
