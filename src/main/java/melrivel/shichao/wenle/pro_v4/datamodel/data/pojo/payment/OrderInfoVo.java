/*
 * Bundles the fields of an order: order and payment type, buyer and seller ids, three price
 * figures, the good, the address, the coupon log and amount, and a comment. Every field is a
 * String, so numbers such as prices stay text and are not parsed here.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

public class OrderInfoVo {

    /**
     * orderType : 1
     * payType : 2
     * buyerId : 1
     * sellerId : 1
     * totalPrice : 499
     * realPrice : 499
     * unpaidPrice : 499
     * goodId : 100
     * goodType : 2
     * addressId : 1
     * couponLogId : 0
     * couponMoney : 0
     * aid : 19
     * comment :
     */

    public String orderType;
    public String payType;
    public String buyerId;
    public String sellerId;
    /**
     * totalPrice, realPrice and unpaidPrice are independent strings. Nothing in this class keeps
     * them consistent with couponMoney.
     */
    public String totalPrice;
    public String realPrice;
    public String unpaidPrice;
    public String goodId;
    public String goodType;
    public String addressId;
    public String couponLogId;
    public String couponMoney;
    public String aid;
    public String comment;
}
