// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.poi.PoiSearch): with no map data it knows one
// place, the stand-in device's position (core.KnownPlace): a city search finds it when the city and the
// keyword both name it (page 0 only); its uid gives its details; anything else is RESULT_NOT_FOUND.
// Answers go to the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlace;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null) return false;
        final PoiResult result = new PoiResult();
        boolean inCity = option.city == null || option.city.isEmpty() || KnownPlace.named(option.city);
        if (inCity && option.pageNum == 0 && KnownPlace.named(option.keyword)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.pois.add(KnownPlace.poi());
        }
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null) return false;
        final PoiDetailResult result = new PoiDetailResult();
        if (KnownPlace.UID.equals(option.uid)) {
            PoiInfo poi = KnownPlace.poi();
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.name = poi.name;
            result.address = poi.address;
            result.location = poi.location;
        }
        main.post(() -> {
            if (!destroyed && listener != null) listener.onGetPoiDetailResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
