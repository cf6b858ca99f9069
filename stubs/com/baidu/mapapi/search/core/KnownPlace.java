// Part of the Baidu SDK stand-ins (no class of the real SDK): the one place the geocoder and POI search
// know, the stand-in device's position (com.baidu.location.DevicePosition), and how a query meets it.
package com.baidu.mapapi.search.core;

import com.baidu.location.BDLocation;
import com.baidu.location.DevicePosition;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public final class KnownPlace {

    public static final String UID = "device";
    /** A position this close (metres) to the place is at it. */
    public static final double NEAR = 5000;

    private KnownPlace() {
    }

    public static BDLocation get() {
        return DevicePosition.get();
    }

    public static LatLng position() {
        BDLocation l = get();
        return new LatLng(l.getLatitude(), l.getLongitude());
    }

    /** Whether the text names the place: it is (part of) its city or address, or they are part of it. */
    public static boolean named(String text) {
        if (text == null || text.trim().isEmpty()) return false;
        String t = text.trim();
        BDLocation l = get();
        return meets(t, l.getCity()) || meets(t, l.getAddrStr());
    }

    private static boolean meets(String text, String part) {
        return part != null && !part.isEmpty() && (part.contains(text) || text.contains(part) || part.contains(text.replace("市", "")));
    }

    public static boolean near(LatLng p) {
        return p != null && DistanceUtil.getDistance(p, position()) <= NEAR;
    }

    public static PoiInfo poi() {
        BDLocation l = get();
        PoiInfo poi = new PoiInfo();
        poi.uid = UID;
        poi.name = l.getAddrStr();
        poi.address = l.getAddrStr();
        poi.city = l.getCity();
        poi.location = position();
        return poi;
    }
}
