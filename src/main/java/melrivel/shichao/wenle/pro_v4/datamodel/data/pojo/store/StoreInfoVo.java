/*
 * Holds store profile data as string fields only; the class is marked deprecated.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

@Deprecated
public class StoreInfoVo {

    public String avatar;
    public String favor;
    /**
     * lng and lat are strings and need parsing before any numeric use.
     */
    public String lng;
    public String nickname;
    public String introduce;
    public String city;
    public String storeId;
    public String grade;
    public String storeName;
    public String area;
    public String distance;
    public String remainingDays;
    public String address;
    public String lat;
    public String province;
    public String uid;
    public String store;
}
