/*
 * Response envelope with an int code, whose data splits StoreCouponVo entries into wenleCoupons
 * and storeCoupons lists.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponVo;

public class CouponMergeVo {

    public boolean success;
    public int code;
    public String message;
    public DataBean data;

    /**
     * DataBean is non-static, so each instance keeps a reference to its enclosing CouponMergeVo.
     */
    public class DataBean {
        public List<StoreCouponVo> wenleCoupons;
        public List<StoreCouponVo> storeCoupons;

    }
}
