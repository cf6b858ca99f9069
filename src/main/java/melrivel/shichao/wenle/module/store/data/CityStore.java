/*
 * Holds one store's profile as public fields filled from a server reply, with no logic of its own.
 * It implements Serializable, so an instance can be placed in an Intent or Bundle. Every field is
 * a primitive or a String, so nothing else needs to be serializable.
 */
package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;

public class CityStore implements Serializable {


    /**
     * activityIds : 失败
     * activeTime : 7777
     * active : 0
     * store : 2
     * navigation : 测试1
     * nickname : QQQ测试2
     * applyTime : 1530950400495
     * status : 失败
     * authName : 测试
     * list : [{"name":"纹身","id":1,"type":3},{"name":"美甲","id":9,"type":4},{"name":"化妆","id":13,"type":2}]
     * banned : 否
     * created : 0
     * deleted : 0
     * updated : 1530950407152
     * id : 0
     * introduce : 无介绍
     * approve : 2
     * fraction : 7
     */
    public int uid;

    public String activityIds;
    public int active;
    public int store;
    public String navigation;
    public String headUrl;
    public String nickname;
    public String applyTime;
    public String status;
    public String authName;
    public String list;
    public String banned;
    public String bannerUrl;
    public int created;
    public int deleted;
    /**
     * Kept as long because sample values such as 1530950407152 exceed the int maximum of
     * 2147483647.
     */
    public long updated;
    public int id;
    public String introduce;
    public String address;
    public int approve;
    public String phone;
    public String fraction;
    public String average;
    public String name;
    public String activeTime;
    /**
     * A float keeps about seven significant digits, so lat and lng are stored with limited
     * precision.
     */
    public float lat;
    public float lng;
    public int remainingDays;
    public int grade;
    public String province;
    public String city;
    public String area;

    public int used;
    public int createdTime;

}
