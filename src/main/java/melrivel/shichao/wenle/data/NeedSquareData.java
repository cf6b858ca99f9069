/*
 * A single item of the request square, with the same user and request fields that NeedDetailsData
 * opens with but without its budget, end time, health, images or demandDetails. It is read-only;
 * unset ints read as 0 and Strings as null.
 */
package melrivel.shichao.wenle.data;

/**
 * 需求广场的一项
 */
public class NeedSquareData {

    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    private String city;
    private String time;
    private String style;
    private String body;
    private String remark;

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
}
