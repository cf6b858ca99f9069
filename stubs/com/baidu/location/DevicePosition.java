// Part of the Baidu SDK stand-ins (no class of the real SDK): where the stand-in device is. The system
// property "baidu.location" gives it as "latitude,longitude[,city[,cityCode[,address]]]"; when it is unset
// (or unreadable) the device is at a fixed default in Beijing. The location client reports it, and the
// geocoder and POI search know it as their one place.
package com.baidu.location;

public final class DevicePosition {

    public static final String PROPERTY = "baidu.location";

    private DevicePosition() {
    }

    public static BDLocation get() {
        String value = System.getProperty(PROPERTY);
        if (value != null) {
            String[] parts = value.split(",", 5);
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                String city = parts.length > 2 ? parts[2].trim() : "";
                String cityCode = parts.length > 3 ? parts[3].trim() : "";
                String address = parts.length > 4 ? parts[4].trim() : city;
                return new BDLocation(lat, lng, 30f, new Address(address, city, cityCode));
            } catch (RuntimeException e) {
                android.util.Log.w("DevicePosition", "unreadable " + PROPERTY + ": " + value);
            }
        }
        return new BDLocation(39.90, 116.40, 30f, new Address("北京市东城区", "北京市", "131"));
    }
}
