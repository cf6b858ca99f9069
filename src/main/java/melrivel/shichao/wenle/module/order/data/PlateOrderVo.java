/*
 * A Serializable response envelope for an order: its number, id, creation time, item count and pay
 * status, with the money split into total, platform subsidy, wenle and store coupons, and the
 * amount actually paid.
 */
package melrivel.shichao.wenle.module.order.data;

import java.io.Serializable;

public class PlateOrderVo implements Serializable {

    public String code;
    public DataVo data;
    public String message;
    public boolean success;

    public static class DataVo implements Serializable {

        public String orderNum;
        public int orderId;
        public double realMoney;   //实付款
        public String createTime;
        public int goodNum;
        public int payStatus;
        public double platformSubsidyMoney;
        public double totalMoney;
        public double wenleCouponMoney;
        public double storeCouponMoney;

    }
}
