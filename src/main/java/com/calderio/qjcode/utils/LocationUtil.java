/*
 * Wraps an AMap client set for high-accuracy single fixes with address; each result goes to the
 * listener given to the constructor.
 */
package com.calderio.qjcode.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;

/**
 * One-shot AMap positioning: each startSingleLocation asks for one fix (with address) and hands it
 * to the listener.
 */
public class LocationUtil {
    private final AMapLocationClient client;

    public LocationUtil(AMapLocationListener listener) {
        // The application context keeps the long-lived client from holding on to an activity.
        client = new AMapLocationClient(Utils.getApp());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location the client stops by itself after delivering one fix; "latest" makes
        // it wait for a recent one.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
    }

    public void startSingleLocation() {
        // Stopping first lets a repeated call restart cleanly and request a fresh fix.
        client.stopLocation();
        client.startLocation();
    }

    public void stopSingleLocation() {
        client.stopLocation();
    }
}
