/*
 * Holds one customer comment with its scores and author, plus the list of replies to it as ChildVo
 * objects.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class ExpandaleListVo {

    /**
     * anonymityType : 0
     * avatar :
     * childVo : [{"replyComment":"回复评论","replyId":0,"replyType":0}]
     * comment : TEST
     * commentTime : 2017-12-08 10:37:12
     * communication : 5
     * deleted : 1
     * id : 1
     * orderId : 1
     * servicScore : 5
     * storeEnvironment : 5
     * storeId : 2
     * uid : 1
     */

    public int anonymityType;
    public String avatar;
    public String comment;
    public String commentTime;
    public int communication;
    public int deleted;
    public int id;
    public int orderId;
    public int servicScore;
    public int storeEnvironment;
    public int storeId;
    public int uid;
    public String uname;
    /**
     * Stays null until assigned, so callers check it before iterating.
     */
    public List<ChildVo> childVo;


}
