// Stand-in for the Baidu location SDK (com.baidu.location.Address): the address parts of a position.
package com.baidu.location;

public class Address {

    /** The whole address line. */
    public final String address;
    public final String city;
    public final String cityCode;

    public Address(String address, String city, String cityCode) {
        this.address = address;
        this.city = city;
        this.cityCode = cityCode;
    }
}
