// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): the view of a BaiduMap. It draws no map:
// it holds, in this order, the (blank) map surface, the logo, the scale and the zoom controls, and hands
// taps on the surface to the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private final ZoomControls zoomControls;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.init(context);
        addView(new View(context), new LayoutParams(-1, -1));
        TextView logo = new TextView(context);
        logo.setText("Baidu");
        addView(logo, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        View scale = new View(context);
        addView(scale, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> zoomBy(1));
        zoomControls.setOnZoomOutClickListener(v -> zoomBy(-1));
        addView(zoomControls, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    private void zoomBy(int step) {
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(map.getMapStatus().target, map.getMapStatus().zoom + step));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // In this stub the map counts as loaded after each layout, and BaiduMap.onLoaded acts only
        // the first time; the real view reports loading once its map data has loaded.
        post(map::onLoaded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    float density = getResources().getDisplayMetrics().density;
                    map.onTap((event.getX() - getWidth() / 2f) / density, (event.getY() - getHeight() / 2f) / density);
                }
                return true;
            default:
                return true;
        }
    }

    // The life cycle calls of the real view; there is nothing rendered to pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This stub only drops the map's listeners, while the real view's onDestroy also frees the map
     * it shows.
     */
    public void onDestroy() {
        map.setOnMapClickListener(null);
        map.setOnMarkerClickListener(null);
        map.setOnMapLoadedCallback(null);
    }
}
