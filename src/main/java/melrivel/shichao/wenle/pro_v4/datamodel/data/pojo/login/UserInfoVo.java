/*
 * Serializable holder for a user's profile, credentials and style preferences. The style choices
 * are carried both as a list of StyleListBean and as the two plain Strings styleStr and styles.
 * There is no logic: each field is public, the Strings start as null, and styleList may be null
 * rather than empty.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login;

import java.io.Serializable;
import java.util.List;

public class UserInfoVo implements Serializable {

    public String code;
    public String id;
    public String phone;
    public String nickname;
    public String avatar;
    public String cover;
    public String gender;
    public String Stringro;
    public String job;
    public String created;
    public String token;
    public String role;
    public String province;
    public String city;
    public String imUsername;
    public String imPassword;
    public String password;
    public String skip;
    public String Stringention;
    public List<StyleListBean> styleList;
    public String optionalCity;

    public String styleStr;
    public String styles;

    /**
     * Implements Serializable so that a UserInfoVo whose styleList holds these beans can be
     * serialized whole, provided the list itself is serializable.
     */
    public static class StyleListBean implements Serializable{

        public String id;
        public String name;
        public String styleType;
        public String place;
        public String createTime;
        public String updateTime;
        public String deleted;
        public String status;
    }

}
