/*
 * Mutable holder of an IM user's profile and login fields, all public Strings that start as null;
 * unlike its sibling holders it does not implement Serializable.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im;

public class IMUserVo {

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
