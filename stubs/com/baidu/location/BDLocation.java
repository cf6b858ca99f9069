// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one position report.
package com.baidu.location;

public class BDLocation {

    /** A position from the network location. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final Address address;

    public BDLocation(double latitude, double longitude, float radius, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /**
     * Always reports a network-location fix in this stub. The Baidu SDK instead returns the code
     * for the kind of fix actually made, or an error code.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCity() {
        return address.city;
    }

    public String getCityCode() {
        return address.cityCode;
    }
}
