// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): how a LocationClient reports.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;

    /** Milliseconds between reports; below 1000 a started client reports once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    // The stand-in device always knows its address, in Baidu's coordinates, without GPS.
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }
}
