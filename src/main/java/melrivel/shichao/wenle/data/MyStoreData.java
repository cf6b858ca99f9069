/*
 * Holds the artist's own store profile with address parts, coordinates, introduction and hot
 * styles. Being Serializable, it can be written as one object. introduce is the only writable
 * field, so an edited introduction can be stored back on the same instance.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的店铺; storeId 为 0 时用 id
 */
public class MyStoreData implements Serializable {

    private int id;
    private int storeId;
    private String storeName;
    private String avatar;
    private String grade;
    /**
     * province, city, area and address are separate Strings; joining them for display is up to the
     * caller.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private double lat;
    private double lng;
    private String introduce;
    private List<String> hotStyles;

    public int getId() {
        return id;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getProvince() {
        return province;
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

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public List<String> getHotStyles() {
        return hotStyles;
    }
}
