/*
 * Pairs an int position with an isLimit flag; they default to zero and false.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon;

/**
 * 内部专用--计算
 */
public class CouponPositionVo {

    public int position;
    public boolean isLimit;
}
