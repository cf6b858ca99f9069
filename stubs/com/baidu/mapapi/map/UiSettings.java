// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.UiSettings): which gestures the map takes. The
// stand-in map has no pan, zoom or tilt gestures to turn off; it only keeps the settings. Taps are no
// gesture and always reach the map's listeners.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean allGestures = true;
    private boolean overlooking = true;
    private boolean zoom = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
        overlooking = enabled;
        zoom = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }
}
