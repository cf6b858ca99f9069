package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/coupon/userCoupon2 的回答 (用户优惠券)
 */
public class UserCouponVo2 {

    public String code;
    public String message;
    public boolean success;
}
