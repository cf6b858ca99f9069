package melrivel.shichao.wenle.helper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;

/**
 * Shows the places of a POI search as markers on a Baidu map. Set it as the map's marker listener:
 * a tap on a marker calls onPoiClick with the index of its place in the result.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap mBaiduMap;
    private final List<Overlay> mMarkers = new ArrayList<>();
    private final List<Integer> mIndexes = new ArrayList<>();
    private PoiResult mPoiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return mPoiResult;
    }

    /**
     * Adds a marker for each place of the result that has a location.
     */
    public void addToMap() {
        removeFromMap();
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return;
        }
        List<PoiInfo> pois = mPoiResult.getAllPoi();
        for (int i = 0; i < pois.size(); i++) {
            PoiInfo poi = pois.get(i);
            if (poi.location == null) {
                continue;
            }
            mMarkers.add(mBaiduMap.addOverlay(new MarkerOptions()
                    .position(poi.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red))));
            mIndexes.add(i);
        }
    }

    public void removeFromMap() {
        for (Overlay marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        mIndexes.clear();
    }

    /**
     * Centres the map on the first place.
     */
    public void zoomToSpan() {
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return;
        }
        for (PoiInfo poi : mPoiResult.getAllPoi()) {
            if (poi.location != null) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(poi.location, mBaiduMap.getMaxZoomLevel() - 4));
                return;
            }
        }
    }

    /**
     * A marker was tapped; index is the place's position in the result.
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int i = mMarkers.indexOf(marker);
        return i >= 0 && onPoiClick(mIndexes.get(i));
    }
}
