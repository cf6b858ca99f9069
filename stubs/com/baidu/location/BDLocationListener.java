// Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener): hears position reports.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
