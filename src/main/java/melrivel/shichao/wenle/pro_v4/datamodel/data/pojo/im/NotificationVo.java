/*
 * Serializable record of one system notification: text and timing fields such as title, msg and
 * sendTime, plus a nested sender UserBean and an ArticleBean. There is no logic; every field is
 * public and mutable, so whatever fills an instance decides which fields are set. Unset Strings
 * stay null and position stays zero.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im;

import java.io.Serializable;

/**
 * @describe 类的功能描述：IM系统消息数据Vo
 */

public class NotificationVo implements Serializable{

    public UserBean user;
    /**
     * The only primitive field; it starts at zero and nothing here ties it to the other fields.
     */
    public int position;
    /**
     * {@link ArticleBean}
     */
    public ArticleBean article;
    public String id;
    public String uid;
    public String title;
    public String msg;
    public String targetId;
    public String targetType;
    public String linkType;
    public String sendTime;
    public String sendStatus;
    public String created;
    public String deleted;
    public String extra;
    public String workName;

    /**
     * Static nested types, so instances can be created without an enclosing NotificationVo.
     */
    public static class ArticleBean {

        public String id;
        public String articleContent;
        public String createBy;
        public String createDate;
        public String updateBy;
        public String updateDate;
        public String title;
        public String subhead;
        public String typeId;
        public String readNum;
        public String picture;
        public String delFlag;
        public String author;
        public String remarks;

    }
    /**
     * Repeats the field set of IMUserVo but is a separate type, so moving values between the two
     * means copying them field by field.
     */
    public static class UserBean {

        public String code;
        public String id;
        public String phone;
        public String nickname;
        public String avatar;
        public String cover;
        public String gender;
        public String intro;
        public String job;
        public String created;
        public String token;
        public String role;
        public String province;
        public String city;
        public String imUsername;
        public String imPassword;
    }


}
