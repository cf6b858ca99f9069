/*
 * Holds the id, nickname and avatar used to show a chat participant; every field is read-only.
 */
package melrivel.shichao.wenle.data;

/**
 * 融云会话用的用户资料
 */
public class IMUserInfo {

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
