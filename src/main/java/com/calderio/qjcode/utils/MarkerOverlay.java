package com.calderio.qjcode.utils;

import android.text.TextUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.calderio.qjcode.ui.model.ServiceSite;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one marker per service site on the map (the site is the marker's object) and zooms so that
 * all of them fit, centred on a given point.
 */
public class MarkerOverlay {
    private final AMap aMap;
    private final List<ServiceSite> sites;
    private final LatLng center;
    private final List<Marker> markers = new ArrayList<>();

    public MarkerOverlay(AMap aMap, List<ServiceSite> sites, LatLng center) {
        this.aMap = aMap;
        this.sites = sites;
        this.center = center;
    }

    public void addToMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (ServiceSite site : sites) {
            LatLng position = positionOf(site);
            if (position == null) continue;
            Marker marker = aMap.addMarker(new MarkerOptions().position(position).title(site.getOrgName()).snippet(site.getAddr()));
            marker.setObject(site);
            markers.add(marker);
        }
    }

    /** Bounds holding every marker and its mirror image through the centre, so the centre stays in the middle. */
    public void zoomToSpanWithCenter() {
        if (markers.isEmpty()) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(center);
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            builder.include(p);
            builder.include(new LatLng(2 * center.latitude - p.latitude, 2 * center.longitude - p.longitude));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private static LatLng positionOf(ServiceSite site) {
        if (TextUtils.isEmpty(site.getLat()) || TextUtils.isEmpty(site.getLng())) return null;
        try {
            return new LatLng(Double.parseDouble(site.getLat()), Double.parseDouble(site.getLng()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
