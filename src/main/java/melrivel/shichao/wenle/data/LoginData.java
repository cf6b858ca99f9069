/*
 * Holds the logged-in user's profile, the app token and the chat account. Being Serializable, it
 * can be written with Java serialization as one object.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 旧版登录的回答: 用户资料和融云账号 (imPassword 为融云 token)
 */
public class LoginData implements Serializable {

    private int id;
    /**
     * No field is marked transient, so token and imPassword are included whenever the object is
     * serialized.
     */
    private String token;
    private String phone;
    private String nickname;
    private String avatar;
    private int gender;
    private String imUsername;
    private String imPassword;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getImPassword() {
        return imPassword;
    }
}
