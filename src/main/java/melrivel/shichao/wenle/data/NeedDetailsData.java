/*
 * Holds one tattoo request as read-only values: a user id with nickname and avatar, the request's
 * own fields, and a list of DemandDetailsBean entries that carry one avatar each. The class has no
 * constructor or setters, so its fields are filled only by something that writes private fields
 * directly. Unset Strings and the list read as null, and unset ints as 0.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 纹身需求详情
 */
public class NeedDetailsData {

    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    private String city;
    private String time;
    private String style;
    private String body;
    private String remark;
    private String budget;
    private String endTime;
    private String health;
    private String imgs;
    private List<DemandDetailsBean> demandDetails;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getTime() {
        return time;
    }

    public String getStyle() {
        return style;
    }

    public String getBody() {
        return body;
    }

    public String getRemark() {
        return remark;
    }

    public String getBudget() {
        return budget;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHealth() {
        return health;
    }

    public String getImgs() {
        return imgs;
    }

    public List<DemandDetailsBean> getDemandDetails() {
        return demandDetails;
    }

    /**
     * One entry of demandDetails, reduced to a single avatar string that is null when absent.
     */
    public static class DemandDetailsBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
