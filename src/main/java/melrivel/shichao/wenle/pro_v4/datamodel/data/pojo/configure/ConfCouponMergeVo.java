/*
 * Response envelope with success, code and message, whose data carries one store's details
 * together with two coupon lists, both typed as ConfCouponVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure;

import java.util.List;

public  class ConfCouponMergeVo {

    public boolean success;
    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String storeId;
        public String storeName;
        public String address;
        /**
         * fansCount, authed and focused arrive as strings, not numbers or booleans, so callers
         * must parse them first.
         */
        public String fansCount;
        public String authed;
        public String focused;
        public List<ConfCouponVo> wenleCoupons;
        public List<ConfCouponVo> storeCoupons;

    }


}
