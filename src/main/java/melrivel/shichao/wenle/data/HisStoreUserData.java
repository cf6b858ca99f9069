/*
 * Holds a tattoo artist's store profile, and being Serializable it can be written with Java
 * serialization as one object. Its fields are primitives, Strings and a List of String, so
 * serializing it needs no other class of this package to be Serializable.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;
import java.util.List;

/**
 * 纹身师的店铺信息; favor 0 未关注 1 已关注
 */
public class HisStoreUserData implements Serializable {

    private int uid;
    private int storeId;
    private String storeName;
    private String nickname;
    private String avatar;
    private String address;
    /**
     * Distance is a String here, while HomeData holds distance as a double.
     */
    private String distance;
    private String introduce;
    private String grade;
    private int favor;
    /**
     * lat and lng are raw doubles; 0 for both is also what an unset field holds.
     */
    private double lat;
    private double lng;
    private List<String> hotStyles;

    public int getUid() {
        return uid;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getGrade() {
        return grade;
    }

    public int getFavor() {
        return favor;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<String> getHotStyles() {
        return hotStyles;
    }
}
