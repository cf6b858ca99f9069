/*
 * Holds a serializable coupon whose amounts, dates and flags are all strings, plus a boolean
 * isSelect and an activityType.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon;

import java.io.Serializable;

public class PlatformCouponVo implements Serializable {

    public String cardAmount;
    public String couponsId;
    public String couponsName;
    public String discount;
    public String endTime;
    public String limited;
    public String meetMoney;
    public String notOverdue;
    public String received;
    public String reduceMoney;
    public String startTime;
    public String superposition;

    /**
     * isSelect is the class's only boolean and starts false for each new instance.
     */
    public boolean isSelect;
    public String activityType;

}
