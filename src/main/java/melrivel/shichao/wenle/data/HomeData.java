/*
 * Holds one work shown in the home list, with its author, city, distance and media; every field is
 * read-only.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 首页作品列表的一项
 */
public class HomeData {

    private int id;
    private int storeId;
    private String imgs;
    private String content;
    private String nickname;
    private String avatar;
    private String cityName;
    /**
     * Distance is a double here, while store beans such as HisStoreUserData hold it as a String,
     * so formatting differs by source.
     */
    private double distance;
    private String grade;
    private String video;
    /**
     * Sized image entries; imgs holds images as a single String beside them.
     */
    private List<FullImg> fullImgs;

    public int getId() {
        return id;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getImgs() {
        return imgs;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCityName() {
        return cityName;
    }

    public double getDistance() {
        return distance;
    }

    public String getGrade() {
        return grade;
    }

    public String getVideo() {
        return video;
    }

    public List<FullImg> getFullImgs() {
        return fullImgs;
    }
}
