// Stand-in for the AMap location SDK, a device service whose served jar needs AMap's servers to
// authorise it: positions come from the device's own LocationManager (GPS and/or network by the
// option's mode) as the device gives them, with no conversion to AMap's GCJ-02 coordinates; the
// city comes from the device's Geocoder. Without the location permission nothing is reported.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (option.once) {
                stopLocation();
            }
            report(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        List<String> providers = new ArrayList<>();
        if (option.mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        try {
            for (String provider : providers) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException noPermission) {
            stopLocation();
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    /** The city is looked up off the main thread; the listener hears on the main thread. */
    private void report(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        if (!option.needAddress) {
            deliver(location);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setCity(found.get(0).getLocality());
                }
            } catch (IOException noGeocoder) {
                // the fix goes out without its city
            }
            main.post(() -> deliver(location));
        }).start();
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
