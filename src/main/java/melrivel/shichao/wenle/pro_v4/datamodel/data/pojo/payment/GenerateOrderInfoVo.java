/*
 * Carries the record of a generated order: count, coupon and real money, order number, status, id,
 * total, unpaid amount and created time. Every field is a String, and the class is Serializable.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

import java.io.Serializable;

/*************
 * 功能：生成订单的Vo
 **************/
public class GenerateOrderInfoVo implements Serializable{

    /**
     * num : 0
     * couponMoney : 0
     * realMoney : 313.00
     * orderNum : 2018120523111528323
     * status : 0
     * orderId : 225
     */

    public String num;
    public String couponMoney;
    public String realMoney;
    public String orderNum;
    public String status;
    public String orderId;
    /**
     * totalMoney, unpaidMoney and created are not in the sample above, so they stay null unless
     * something sets them.
     */
    public String totalMoney;
    public String unpaidMoney;
    public String created;
}
