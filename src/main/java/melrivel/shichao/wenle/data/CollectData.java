/*
 * One saved work, read-only: its text, author, store, distance and media, with the images held
 * both as the imgs string and as a FullImg list.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 收藏的作品
 */
public class CollectData {

    private int id;
    private int storeId;
    private String imgs;
    private String content;
    private String nickname;
    private String avatar;
    /**
     * distance is a double while grade is a string, so compare grades only after parsing them.
     */
    private double distance;
    private String grade;
    private String video;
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
