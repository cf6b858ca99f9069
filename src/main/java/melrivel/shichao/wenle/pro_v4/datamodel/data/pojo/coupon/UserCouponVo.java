/*
 * Response envelope whose data groups coupons two ways: a flat wenleCoupons list, and storeList,
 * where each store carries its own couponsList. WenleCouponsVo and CouponsListBean declare the
 * same thirteen string fields, yet as separate classes neither can be assigned to the other, so
 * code handling both must copy fields or treat them apart.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon;

import java.util.List;

public class UserCouponVo {

    /**
     * code is a String here, unlike the int code in CouponMergeVo and TempCouponVo.
     */
    public String code;
    public String message;
    public boolean success;
    public DataVo data;

    public static class DataVo {

        public List<WenleCouponsVo> wenleCoupons;
        public List<StoreListVo> storeList;

        public static class WenleCouponsVo {

            /**
             * Every amount, flag and time is a String, so comparing reduceMoney with meetMoney
             * needs parsing first; compared as text, "9" sorts after "10".
             */
            public String reduceMoney;
            public String meetMoney;
            public String limited;
            public String superposition;
            public String cardAmount;
            public String couponsId;
            public String couponsName;
            public String received;
            public String startTime;
            public String endTime;
            public String discount;
            public String activityType;
            public String notOverdue;
        }

        public static class StoreListVo {

            public String storeId;
            public String storeName;
            public List<CouponsListBean> couponsList;

            public static class CouponsListBean {

                public String reduceMoney;
                public String meetMoney;
                public String limited;
                public String superposition;
                public String cardAmount;
                public String couponsId;
                public String couponsName;
                public String received;
                public String startTime;
                public String endTime;
                public String discount;
                public String activityType;
                public String notOverdue;
            }
        }
    }
}
