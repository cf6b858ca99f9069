/*
 * A response envelope carrying a computed price breakdown: the total, the real price, and the
 * store and wenle coupon deductions.
 */
package melrivel.shichao.wenle.module.order.data;

public class OrderCountMoneyResultVo {

    public String code;
    public DataVo data;
    public String message;
    public boolean success;

    public static class DataVo {

        public double realPrice; //实际金额
        public double storeCouponMoney; //店铺优惠卷
        public double totalPrice; //总金额
        public int wenleCouponMoney; //乐社优惠卷
    }
}
