/*
 * Has the envelope shape of CouponMergeVo, except wenleCoupons holds PlatformCouponVo while
 * storeCoupons holds StoreCouponVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.PlatformCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponVo;

public class TempCouponVo {

    public boolean success;
    public int code;
    public String message;
    public DataBean data;

    /**
     * Being a non-static inner class, DataBean can only be created with new through an enclosing
     * TempCouponVo instance.
     */
    public class DataBean {
        public List<StoreCouponVo> storeCoupons;
        public List<PlatformCouponVo> wenleCoupons;

    }
}
