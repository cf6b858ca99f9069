/*
 * One recommended work shown under a work's detail page: id, images and text, the author's
 * nickname, avatar and grade, a distance kept as a double, a video string and a list of FullImg
 * entries. It is read-only, but getFullImgs returns the stored list itself, so changes made
 * through that list show up in this object.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 作品详情下的相关推荐
 */
public class RecomData {

    private int id;
    private String imgs;
    private String content;
    private String nickname;
    private String avatar;
    private double distance;
    private String grade;
    private String video;
    private List<FullImg> fullImgs;

    public int getId() {
        return id;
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
