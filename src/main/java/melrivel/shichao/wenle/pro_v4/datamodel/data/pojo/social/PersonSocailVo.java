/*
 * Describes one of the user's own posts: ids, location, text, author, counts and like status,
 * almost all as strings. Media appear twice, as the raw imgs and video strings and as the imgList
 * and videoList lists. Nothing here keeps the two forms in step.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

import java.util.List;

/*************
 * 功能：我的动态列表
 **************/
public class PersonSocailVo {

    public String commentNum;
    public String lng;
    public String tname;
    public String uid;
    public List<String> videoList;
    public String video;
    public String root;
    public String authName;
    public String id;
    public String city;
    public String imgs;
    public String content;
    public String videoTime;
    public String lat;
    public List<String> imgList;
    public String sid;
    public String favorNum;
    public String avatar;
    public String likeStatus;
    public String time;
    public String nickname;
}
