package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponMergeVo;

/**
 * 商品详情前置信息vo
 */
public class CommodityMerge {
    // 商品信息
    public CommodityVo mCommodityVo;
    // 优惠券
    public CouponMergeVo mCouponMergeVo;
}
