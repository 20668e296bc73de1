/*
 * On each connectivity-change broadcast, posts a NetworkChangeEvent on the default EventBus that
 * says whether the device is connected now.
 */
package com.calderio.qjcode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.calderio.qjcode.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns connectivity broadcasts into NetworkChangeEvents.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered here are ignored. The connection state is read afresh instead of
        // being taken from the intent extras.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            EventBus.getDefault().post(new NetworkChangeEvent(NetworkUtils.isConnected()));
        }
    }
}
