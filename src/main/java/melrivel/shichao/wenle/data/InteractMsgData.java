/*
 * Holds one interaction message: targetType gives its kind, msg and created give text and time,
 * and workName, user and article carry the related work name, the related user and an article
 * summary.
 */
package melrivel.shichao.wenle.data;

/**
 * 互动消息; targetType 1018 收藏作品, 1019 纹乐消息, 1020 关注店铺
 */
public class InteractMsgData {

    /**
     * Compared against integer codes; a value outside the listed codes has no meaning defined in
     * this class.
     */
    private int targetType;
    private String msg;
    /**
     * created is a numeric timestamp with no display string beside it, so formatting it is up to
     * the caller.
     */
    private long created;
    private String workName;
    private UserBean user;
    private ArticleBean article;

    public int getTargetType() {
        return targetType;
    }

    public String getMsg() {
        return msg;
    }

    public long getCreated() {
        return created;
    }

    public String getWorkName() {
        return workName;
    }

    public UserBean getUser() {
        return user;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public static class UserBean {

        private int id;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class ArticleBean {

        private int id;
        private String title;
        private String picture;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }
    }
}
