// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): something kept on a map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    final BaiduMap map;
    Bundle extraInfo;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
