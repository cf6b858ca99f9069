/*
 * One work shown inside a commodity detail, held in CommodityVo.works. Because CommodityVo is
 * Serializable, this class must be too. It mirrors many CommodityVo fields, but every value here
 * is a String, including pageViews, which CommodityVo stores as a long. It has no nested store,
 * user or image objects.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import java.io.Serializable;

public class CommodityGoodVo implements Serializable {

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
     * Kept as a String here, unlike the long pageViews in CommodityVo, so copying between them
     * needs parsing.
     */
    public String pageViews;
    public String price;
    public String pricePayable;
    public String refundable;
    public String refuseType;
    public String remainingDays;
    public String remark;
    public String shelves;
    public String status;
    public String storeId;
    public String styleId;
    public String styleName;
    public String tagId;
    public String tags;
    public String type;
    public String uid;
    public String updated;
    public String video;
    public String videoTime;
}
