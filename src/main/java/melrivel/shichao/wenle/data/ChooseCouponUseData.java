/*
 * A coupon choice fixed at construction, with getters only, passed whole between screens as a
 * Serializable.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 下单时选中的优惠券 (领券页经 Intent 带回). priceType 0 为满减券: 满 couponAmount 减 priceMoney; -1 为不使用; 其余为 discount 折
 */
public class ChooseCouponUseData implements Serializable {

    private int id;
    private double priceMoney;
    private double couponAmount;
    private double discount;
    /**
     * For a spend-and-save coupon with priceType 0, couponAmount 100 and priceMoney 20 mean spend
     * 100 and take 20 off; priceType -1 means no coupon is used.
     */
    private int priceType;

    public ChooseCouponUseData(int id, double priceMoney, double couponAmount, double discount, int priceType) {
        this.id = id;
        this.priceMoney = priceMoney;
        this.couponAmount = couponAmount;
        this.discount = discount;
        this.priceType = priceType;
    }

    public int getId() {
        return id;
    }

    public double getPriceMoney() {
        return priceMoney;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public int getPriceType() {
        return priceType;
    }
}
