/*
 * Full serializable commodity detail. Flat fields sit alongside a nested store, an owning user,
 * extra store info, tattooists, images, related works and top comments. Serializing it writes
 * every referenced object, so each nested type, including UserInfoVo, must be serializable at
 * runtime. The three nested classes are non-static inner classes: each instance needs an enclosing
 * CommodityVo to be created and carries a reference to it. Serializing one of them on its own
 * therefore also writes that enclosing CommodityVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;

public class CommodityVo implements Serializable {

    public String abnormalReason;
    public String abnormalType;
    public String authIds;
    public String avatar;
    public String cityName;
    public String content;
    public String couponIds;
    public String created;
    public String deleted;
    public String deposit;
    public String depositPayable;
    public String elementId;
    public String elementName;
    public String favor;
    public String grade;
    public String id;
    public String imgs;
    public String introduction;
    public String nickname;
    public String operUid;
    /**
     * Extra store data; levelId is a primitive int, so a missing level reads as 0 rather than
     * null.
     */
    public OtherInfo otherInfo;
    public String price;
    public String pricePayable;
    public String refundable;
    public String refuseType;
    public String remainingDays;
    public String remark;
    public String shelves;
    public String status;
    public StoreVo store;
    public String storeId;
    public String storeName;
    public String styleId;
    public String styleName;
    public String tagId;
    public String tags;
    public String type;
    public UserInfoVo user;
    public String uid;
    public String updated;
    public String video;
    public String videoTime;
    /**
     * Unlike the other counters, collectCount and pageViews are primitive longs that default to 0,
     * so absence cannot be told apart from zero.
     */
    public long collectCount;
    public long pageViews;
    public String distance;

    /**
     * Each list stays null until assigned, and each element type is itself Serializable.
     */
    public List<CommodityTattooistVo> auths;
    public List<FullImagsVo> fullImgs;
    public List<CommodityGoodVo> works;
    public List<CommodityCommentsVo> topComments;


    public class OtherInfo implements Serializable {
        /**
         * storeHeadImgUrl	店铺展示图片
         * fansCount	粉丝数
         * levelId	店铺等级
         */
        public String fansCount;
        public int levelId;
        public String storeHeadImgUrl;
    }

    /**
     * Store details as Strings, including lat and lng, which need parsing before any distance
     * math.
     */
    public class StoreVo implements Serializable {
        public String id;
        public String nickname;
        public String name;
        public String address;
        public String lat;
        public String lng;
        public String province;
        public String city;
        public String area;
        public String phone;
        public String Stringroduce;
        public String grade;
        public String activeTime;
        public String used;
        public String status;
        public String active;
        public String updated;
        public String created;
        public String createdTime;
        public String deleted;
        public String uid;
        public String applyTime;
        public String activityIds;
        public String authName;
        public String banned;
        public String remainingDays;
        public String store;


    }

    /**
     * Per-image width, height and url, also as Strings.
     */
    public class FullImagsVo implements Serializable {

        public String width;
        public String url;
        public String height;
    }

}
