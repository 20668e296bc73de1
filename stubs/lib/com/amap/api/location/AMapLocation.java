// Stand-in for the AMap location SDK (the device's position service): a fix from the device's
// LocationManager, with the city the device's Geocoder gives for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city;

    public AMapLocation(Location fix) {
        super(fix);
    }

    public String getCity() {
        return city;
    }

    /** AMap's own city code; the device's geocoder has none, so it stays null. */
    public String getCityCode() {
        return null;
    }

    void setCity(String city) {
        this.city = city;
    }
}
