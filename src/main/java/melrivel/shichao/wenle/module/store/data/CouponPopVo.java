/*
 * Models a coupon-popup reply: code, message and success wrap a data object holding a list of
 * store coupons, all as public fields with no logic.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class CouponPopVo {


    /**
     * code : 20000
     * data : {"storeCoupons":[{"activityType":3,"couponLogId":690,"couponsId":199,"couponsName":"新店特惠体验","discount":0,"endTime":null,"meetMoney":null,"notOverdue":0,"reduceMoney":null,"startTime":null,"superposition":1}]}
     * message : 获取成功
     * success : true
     */

    public String code;
    public DataBean data;
    public String message;
    public boolean success;


    public static class DataBean {
        public List<StoreCouponsBean> storeCoupons;


        /**
         * Static nested, so instances need no enclosing object.
         */
        public static class StoreCouponsBean {
            /**
             * activityType : 3
             * couponLogId : 690
             * couponsId : 199
             * couponsName : 新店特惠体验
             * discount : 0
             * endTime : null
             * meetMoney : null
             * notOverdue : 0
             * reduceMoney : null
             * startTime : null
             * superposition : 1
             */


            public int activityType;
            public int couponLogId;
            public int couponsId;
            public String couponsName;
            public int discount;
            /**
             * endTime, meetMoney, reduceMoney and startTime are typed Object because their sample
             * values are null; readers must check the runtime type and cast before use.
             */
            public Object endTime;
            public Object meetMoney;
            public int notOverdue;
            public Object reduceMoney;
            public Object startTime;
            public int superposition;
        }
    }
}
