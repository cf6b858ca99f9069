/*
 * Models a store-info reply as code, message, success and a StoreInfo record, all as public
 * fields. Every class declared here implements Serializable, so an instance can be put in an
 * Intent or Bundle. Whenever storeCoupons is non-null, CouponVo must be serializable too.
 */
package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.module.data.CouponVo;

/**
 * 店铺基本信息
 */
public class StoreInfoVoV4 implements Serializable {


    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */

    public String code;
    public String message;
    public boolean success;
    public StoreInfo data;


    public static class StoreInfo implements Serializable {
        /**
         * address : 邺城石盖寺
         * authed : 0
         * city : 邯郸市
         * commentCount : 0
         * fansCount : 0
         * focused : 0
         * introduce :
         * lat : 42.35
         * levelIconUrl :
         * levelId : 1
         * lng : 117.32
         * navigation : 邺城纹身店
         * storeAverage : 5
         * storeCoupons : []
         * storeId : 84
         * storeName : 叫刀刀
         * storeUid : 25
         */

        public String address;
        public int authed;
        public String city;
        public int commentCount; //店铺评论数
        public int fansCount; //店铺粉丝数
        public int focused;
        public String introduce;
        /**
         * Coordinates are doubles here, unlike the String lat and lng of StoreInfoVo.
         */
        public double lat;
        public String levelIconUrl;
        public int levelId;
        public double lng;
        public String navigation;
        public int storeAverage;
        public String storeHeadImgUrl;
        public int storeId;
        public String storeName;
        public int storeUid;
        public List<BackImg> backImg;
        public List<CouponVo> storeCoupons;


        /**
         * Static and Serializable, so background images serialize without an enclosing object;
         * width and height read 0 when never set.
         */
        public static class BackImg implements Serializable{
            /**
             * height : 20
             * width : 20
             */
            public int height;
            public String url;
            public int width;
        }
    }
}
