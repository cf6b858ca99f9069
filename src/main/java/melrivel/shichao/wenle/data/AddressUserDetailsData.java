/*
 * A read-only buyer address with name, phone, area and street line. It is Serializable, so it can
 * be passed whole between screens.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 买家的收货地址详情
 */
public class AddressUserDetailsData implements Serializable {

    private String name;
    private String phone;
    private String area;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
