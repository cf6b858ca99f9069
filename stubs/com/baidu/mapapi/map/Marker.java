// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker): a pin kept on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, boolean draggable) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Only the stored position changes, with nothing redrawn; BaiduMap's tap matching reads the
     * new position.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
