/*
 * Models a reply that lists a user's coupons in three groups: platform coupons, e-commerce coupons
 * and store coupons. Store coupons are grouped per store, each with its own Coupon list. All
 * fields are public and nothing is computed.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class UserAllCouponVo {


    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */

    public String code;
    public UserAllCoupon data;
    public String message;
    public boolean success;


    public static class UserAllCoupon {
        public List<PlatformCoupon> platformCoupons; //平台优惠券
        public List<CommerceCoupon> eCommerceCoupons;//电商优惠券
        /**
         * Each StoreCoupon carries a store's name, avatar and id once, with that store's coupons
         * in couponsList.
         */
        public List<StoreCoupon> storeCoupons;

        // 公共的优惠卷
        public static class Coupon {
            public String activityName;
            public int id;  // 活动id
            public int activityScope;
            public String storeName; //店铺名称
            public String storeAvatar;//店铺头像
            public int storeId; //店铺id
            public int discount;
            /**
             * participation, meetMoney and superposition are typed Object, so their runtime type
             * must be checked before casting.
             */
            public Object participation;
            public int limited;
            /**
             * A whole int here, while CouponMergeVo2 keeps reduceMoney as a double.
             */
            public int reduceMoney;
            public Object meetMoney;
            public String startTime;
            public String endTime;
            public int notOverdue;
            public Object superposition;
            public int activityType;

        }

        // 店铺优惠卷
        public static class StoreCoupon {

            public String storeAvatar;
            public int storeId;
            public String storeName;
            public List<Coupon> couponsList;
        }


        /**
         * Coupon, PlatformCoupon and CommerceCoupon declare the same fields, but they are separate
         * types. A value of one cannot be assigned to another, and code written for one must be
         * repeated for the others.
         */
        public static class PlatformCoupon {
            public String activityName;
            public int id;  // 活动id
            public int activityScope;
            public String storeName; //店铺名称
            public String storeAvatar;//店铺头像
            public int storeId; //店铺id
            public int discount;
            public Object participation;
            public int limited;
            public int reduceMoney;
            public Object meetMoney;
            public String startTime;
            public String endTime;
            public int notOverdue;
            public Object superposition;
            public int activityType;

        }

        public static class CommerceCoupon {
            public String activityName;
            public int id;  // 活动id
            public int activityScope;
            public String storeName; //店铺名称
            public String storeAvatar;//店铺头像
            public int storeId; //店铺id
            public int discount;
            public Object participation;
            public int limited;
            public int reduceMoney;
            public Object meetMoney;
            public String startTime;
            public String endTime;
            public int notOverdue;
            public Object superposition;
            public int activityType;

        }
    }
}
