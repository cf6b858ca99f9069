package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure;

import java.io.Serializable;

/**
 * Amounts and times are strings and must be parsed before any arithmetic. isSelect is the only
 * boolean and starts false.
 */
public class ConfCouponVo implements Serializable {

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
    public boolean isSelect;
}
