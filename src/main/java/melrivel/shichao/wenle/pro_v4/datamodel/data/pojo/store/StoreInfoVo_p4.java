/*
 * Wraps a store-info response: a code, a message and a success flag around a data body. The body
 * holds the store's address, lng and lat, identity, head image and two coupon lists. A StateVo
 * field sits beside the response fields.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponVo;

public class StoreInfoVo_p4 {

    public String code;
    public DataBean data;
    public String message;
    public boolean success;

    public StateVo mStateVo;

    public static class DataBean {
        public String address;
        public String authed;
        public String fansCount;
        public String focused;
        public String lat;
        public String levelIconUrl;
        public String lng;
        public String storeHeadImgUrl;
        public String storeId;
        public String storeName;
        public String storeUid;
        /**
         * storeCoupons and wenleCoupons share one element type, so the same coupon handling works
         * for both lists.
         */
        public List<StoreCouponVo> storeCoupons;
        public List<StoreCouponVo> wenleCoupons;
    }
}
