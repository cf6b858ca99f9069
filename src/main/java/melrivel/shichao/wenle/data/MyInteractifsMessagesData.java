/*
 * Holds one interaction message with its id, its text, a nested user summary and an article
 * summary. UserBean and ArticleBean have the same shape as in InteractMsgData, but there is no
 * type code or timestamp, so no field here tells the kind of message.
 */
package melrivel.shichao.wenle.data;

/**
 * 消息频道里的一条互动消息 (回复、点赞、@)
 */
public class MyInteractifsMessagesData {

    private int id;
    private String msg;
    private UserBean user;
    private ArticleBean article;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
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
