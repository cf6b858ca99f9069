/*
 * A read-only shipping address. It is Serializable, so it can be handed whole between screens.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 收货地址; status 1 为默认地址
 */
public class AddressManageData implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String city;
    private String area;
    private String address;
    /**
     * Compare status with 1 to find the default address; any other value means an ordinary one.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }
}
