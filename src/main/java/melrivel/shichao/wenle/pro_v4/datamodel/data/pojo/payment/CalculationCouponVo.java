/*
 * Holds the price figures returned when a coupon is worked out against an order. All four are kept
 * as strings, and toString prints them on one line.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

/*************
 * 功能：可使用的优惠券信息包装Vo
 **************/
public class CalculationCouponVo {

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty string prints as '' and a null
        // prints as 'null', which keeps the two apart in output.
        return "CalculationCouponVo{" +
                "unpaidPrice='" + unpaidPrice + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", couponMoney='" + couponMoney + '\'' +
                ", realPrice='" + realPrice + '\'' +
                '}';
    }

    /**
     * unpaidPrice : 1
     * totalPrice : 1
     * couponMoney : 1
     * realPrice : 0
     */
    public String unpaidPrice;
    public String totalPrice;
    public String couponMoney;
    public String realPrice;
}
