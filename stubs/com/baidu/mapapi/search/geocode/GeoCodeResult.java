// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCodeResult): where an address is.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    LatLng location;
    String address;

    /** Null when the address was not found. */
    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
