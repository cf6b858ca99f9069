package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 下单时选中的优惠券; priceType 0 普通优惠券(满 couponAmount 减 priceMoney), -1 不使用, 其余为折扣券
 */
public class ChooseCouponUseData implements Serializable {

    private int id;
    private int priceType;
    private double couponAmount;
    private double priceMoney;
    private double discount;

    public int getId() {
        return id;
    }

    public int getPriceType() {
        return priceType;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getPriceMoney() {
        return priceMoney;
    }

    public double getDiscount() {
        return discount;
    }
}
