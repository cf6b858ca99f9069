/*
 * Response envelope with a list of DataVo user records, each holding profile, location, messaging
 * and preference fields, all as strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow;

import java.io.Serializable;
import java.util.List;

public class FollowAiVo implements Serializable {

    public boolean success;
    public String code;
    public String message;
    public List<DataVo> data;

    /**
     * DataVo has its own field named code, like the envelope, so data.get(i).code and the outer
     * code are separate values.
     */
    public static class DataVo implements Serializable {

        public String id;
        public String imUsername;
        public String imPassword;
        public String phone;
        public String code;
        public String nickname;
        public String role;
        public String avatar;
        public String cover;
        public String gender;
        public String province;
        public String city;
        public String skip;
        public String token;
        public String created;
        public String password;
        public String optionalCity;
        public String intention;
        public String styleList;
        public String styleStr;
        public String intro;
        public String styles;
        public String job;
    }
}
