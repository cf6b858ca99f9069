/*
 * Holds one comment on a theme, with author, store, reply target, like and favor state, images and
 * parent and child links. It is Serializable, and its fields are ints, Strings and a List of
 * String.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

import java.io.Serializable;
import java.util.List;

public class SocialCommentVo implements Serializable{

    public int id;
    public String date;
    public String avatar;
    public int position;
    public String storeName;
    public String storeId;
    public String nickname;
    public int uid;
    public String createDate;
    public int grade;
    public int themeId;
    public String themeName;
    public String comUser;
    public String reply;
    public String repliedName;
    public int likeStatus;
    public int favorNum;
    public String comContent;
    public String imgs;
    /**
     * imgs holds the images as one string while imgList holds them as a list. Both exist side by
     * side, and neither is derived from the other here.
     */
    public List<String> imgList;

    /**
     * childTotal is an int count, while list is a plain String rather than a List.
     */
    public int childTotal;
    public String list;

    public String storeVos;
    public String remarks;
    public String updateDate;
    public String updateBy;

    public String delFlag;
    /**
     * parentNode and childNode are ints that default to 0 when unset, so a 0 cannot be told apart
     * from a missing value.
     */
    public int parentNode;
    public int childNode;

    public int remainingDays;
}
