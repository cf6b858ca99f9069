/*
 * The read-only profile returned by login and registration. Because it is Serializable, it can be
 * passed whole between screens or saved as bytes.
 */
package melrivel.shichao.wenle.bean.login;

import java.io.Serializable;
import java.util.List;

/**
 * 登录、注册的回答: 用户资料 (imPassword 为融云 token). intention 0 未选身份, 1 纹身师, 2 普通用户
 */
public class UserInfoBean implements Serializable {

    private int id;
    private String token;
    private String phone;
    private String password;
    private String nickname;
    private String avatar;
    private int gender;
    private int intention;
    private String optionalCity;
    private String imUsername;
    private String imPassword;
    /**
     * The elements have no declared type, so code reading this list must check what each element
     * is. For serialization, every element must itself be Serializable.
     */
    private List<Object> styleList;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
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

    public int getIntention() {
        return intention;
    }

    public String getOptionalCity() {
        return optionalCity;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getImPassword() {
        return imPassword;
    }

    public List<Object> getStyleList() {
        return styleList;
    }
}
