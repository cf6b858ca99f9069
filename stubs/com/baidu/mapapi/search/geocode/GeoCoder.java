// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCoder): with no map data it knows one
// place, the stand-in device's position (core.KnownPlace): an address naming its city or address is found
// there, a position near it is named by its address; anything else is RESULT_NOT_FOUND. The answer goes,
// on the main thread after the call, to the listener set by then.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlace;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) return false;
        final GeoCodeResult result = new GeoCodeResult();
        if (KnownPlace.named(option.address) || option.address == null && KnownPlace.named(option.city)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = KnownPlace.position();
            result.address = KnownPlace.get().getAddrStr();
        }
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        if (KnownPlace.near(option.location)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.address = KnownPlace.get().getAddrStr();
        }
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
