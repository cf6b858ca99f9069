/*
 * Pairs a store name with a list of CouponVo from this same package.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon;

import java.util.List;

public class CouponListVo {

    public String storeName;
    public List<CouponVo> mCouponVos;
}
