/*
 * Models a store-info reply: code, message, success and a StoreInfo object with identity,
 * location, rating counts, background images and two coupon lists. Unlike StoreInfoVoV4, which
 * models a similar reply, it is not Serializable.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

import melrivel.shichao.wenle.module.data.CouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.StoreSearchVo.StoresVo.BackImgVo;

/**
 * 店铺基本信息
 */

public class StoreInfoVo {


    /**
     * code : 20000
     * message :
     * success : true
     */

    public String code;
    public String message;
    public boolean success;
    public StoreInfo data;


    public static class StoreInfo {
        /**
         * storeId : 143
         * storeUid : 1
         * storeName : 水电费
         * fansCount : 1
         * focused : 0
         * lat : 20.02344
         * lng : 20.1212
         * address : 舞蹈教室
         * authed : 1
         * levelId : 1
         * levelIconUrl :
         * storeHeadImgUrl :
         * commentCount : 35
         * storeAverage : 5
         * storeCoupons : [{"cardId":"1543572123657","name":"性别男","content":"金币","price":0.39,"endTime":1543504555000,"startTime":1543146857000}]
         * wenleCoupons : [{"cardId":"1505272509","name":"优惠卷","content":"过户","price":22,"endTime":1541660123000,"startTime":1540304528000}]
         */

        public String storeId;
        public String storeUid;
        public String storeName;
        public int fansCount;
        public int focused;
        public String lat;
        public String lng;
        public String address;
        public int authed;
        public int levelId;
        public String levelIconUrl;
        public String storeHeadImgUrl;
        public int commentCount;
        public int storeAverage;
        /**
         * Reuses the image type from the search data package rather than a local class.
         */
        public List<BackImgVo> backImg;
        public List<CouponVo> storeCoupons;
        /**
         * Both coupon lists use the same CouponVo type.
         */
        public List<CouponVo> wenleCoupons;

    }
}
