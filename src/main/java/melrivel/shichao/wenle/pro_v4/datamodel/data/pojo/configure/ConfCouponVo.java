package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure;

import melrivel.shichao.wenle.module.data.CouponVo;

/**
 * The coupon the good-upload and payment coupon lists show: the same fields as CouponVo, which
 * GoodSelectCouponAdapter binds, so it takes them from there.
 */
public class ConfCouponVo extends CouponVo {
}
