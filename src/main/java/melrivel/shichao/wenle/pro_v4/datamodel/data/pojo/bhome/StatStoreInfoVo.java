/*
 * Holds a store's statistics in three independent nested groups: order counts, the store's own
 * profile and status, and traffic or follower counts. No code links the groups, so any of the
 * three references can be null while the others are filled. Every value, counts included, is kept
 * as a String, so callers must parse them before doing arithmetic.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome;

public class StatStoreInfoVo {

    public BhOrderCountVo bhOrderCountVo;

    public StoreAuthVo storeAuthVo;

    public BhStoreCountVo bhStoreCountVo;

    /**
     * Four order tallies for the store, all kept as Strings; an empty or missing value must be
     * handled before parsing.
     */
    public static class BhOrderCountVo {
        public String allOrderNum;
        public String orderRefundNum;
        public String orderUpdateNum;
        public String orderWaitNum;
    }

    /**
     * Store profile and status details, including name, avatar, points and an end time, stored as
     * raw Strings.
     */
    public static class StoreAuthVo {
        public String uid;
        public String storeId;
        public String status;
        public String total;
        public String time;
        public String storeName;
        public String cumulativePoint;
        public String endTime;
        public String storeAvatar;
        public String invitationStatus;
    }

    //    "storePageviews": 店铺访问数,
//            "workPageviews":作品访问数,
//            "allStorePageviews": 累计店铺访问数,
//            "allWorkPageviews": 累计作品访问数,
//            "fans": 新增关注数,
//            "allFans": 累计关注数,
//            "advisorys": 咨询数,
//            "allAdvisorys": 累计咨询数,
//            "orders": 成单数
    public static class BhStoreCountVo {
        public String id;
        public String storeId;
        public String storePageviews;
        public String workPageviews;
        public String allStorePageviews;
        public String allWorkPageviews;
        public String fans;
        public String allFans;
        public String advisorys;
        public String allAdvisorys;
        public String orders;

    }

}
