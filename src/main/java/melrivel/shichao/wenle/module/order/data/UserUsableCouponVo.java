/*
 * A response envelope listing the coupons a user can apply. Each UsableCoupon carries its activity
 * details, validity times, money thresholds and a client-side isSelect flag.
 */
package melrivel.shichao.wenle.module.order.data;

import java.util.List;

public class UserUsableCouponVo {

    public String code;
    public UserUsableCoupon data;
    public String message;
    public boolean success;

    public static class UserUsableCoupon {
        public List<UsableCoupon> coupons;

        public static class UsableCoupon {

            public String activityName;   //  满减 优惠名
            public int activityType;      // 1 优惠卷 2满减 3折扣
            public String discount;     // 打折
            public String endTime;
            public int id;
            public int limited;          //   限制使用卷
            public int activityScope;    //    0  是乐社优惠卷   1是店铺优惠卷
          public double meetMoney;           // 满减价格
            public int notOverdue;       //是否过期
            public int participation;    //参与
          public double reduceMoney;            // 优惠卷金额（优惠多少钱）
            public String startTime;
            public String storeAvatar;
            public int storeId;   //   店铺详情ID
            public String storeName;
            public int superposition;

            /**
             * PaymentChooseCouponPop writes this flag to mark the chosen coupon and reads it back
             * when OK is tapped.
             */
            public boolean isSelect;   //是否选中优惠卷
        }
    }
}
