/*
 * Serializable coupon record whose public fields are read and written directly; isSelect holds a
 * selection state, and the other fields are plain coupon data.
 */
package melrivel.shichao.wenle.module.data;

import java.io.Serializable;

public class CouponVo implements Serializable {
    public int activityType;
    public int cardAmount;
    public int limited;
    public double meetMoney;
    public String couponsId;
    public String couponsName;
    public String couponLogId;
    public int notOverdue;
    public String startTime;
    public String endTime;
    public double reduceMoney;
    public int received;
    public String discount;
    public int superposition;

    public boolean isSelect;//是否选中
}
