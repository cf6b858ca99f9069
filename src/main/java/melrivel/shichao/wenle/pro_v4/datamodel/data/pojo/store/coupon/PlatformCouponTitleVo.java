package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon;

/**
 * 平台优惠券标题
 * PlatformCouponTitleVo
 */
public class PlatformCouponTitleVo {
}
