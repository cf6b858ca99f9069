package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

/**
 * Has the field names of ConfCouponVo, all as strings, but extends BaseVo and has no isSelect, so
 * the two are not interchangeable.
 */
public class CouponVo extends BaseVo {

    public String reduceMoney;
    public String meetMoney;
    public String limited;
    public String superposition;
    public String cardAmount;
    public String couponsId;
    public String couponsName;
    public String discount;
    public String activityType;
    public String received;
    public String startTime;
    public String endTime;
    public String notOverdue;
}
