/*
 * One serializable comment with the author's details, the optional reply fields, tags and a rate,
 * all as Strings. imgs is a single String, while replyImgs is a list.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import java.io.Serializable;
import java.util.List;

public class CommodityCommentsVo implements Serializable {

    public String comment;
    public String commentType;
    public String created;
    public String deleted;
    public String imgs;
    public String nickname;
    public String targetId;
    public String targetType;
    public String uid;
    public String updated;
    public String avatar;
    public String replyComment;
    public String replyUid;
    public String extraId;
    public String replyNickname;
    public String replyAvatar;
    public String id;
    public String tags;
    public String rate;

    /**
     * The list's runtime implementation must be serializable for this object to serialize.
     */
    public List<String> replyImgs;

}
