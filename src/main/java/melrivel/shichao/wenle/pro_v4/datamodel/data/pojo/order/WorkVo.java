/*
 * Serializable holder for the work linked to an order detail: its creator, pricing, deposit, style
 * and tag ids, media and review state. All fields are Strings, including price, deposit, grade and
 * pageViews, so callers must parse them and handle null. List-like values such as imgs, tags,
 * authIds and couponIds arrive as single Strings, and nothing here splits them.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;


public class WorkVo implements Serializable {

    public String id;
    public String nickname;
    public String content;
    public String refuseType;
    public String avatar;
    public String remainingDays;
    public String uid;
    public String price;
    public String styleName;
    public String type;
    public String tags;
    public String elementName;
    public String grade;
    public String isFirst;
    public String pricePayable;
    public String refundable;
    public String elementId;
    public String favor;
    public String remark;
    public String depositPayable;
    public String videoTime;
    public String shelves;
    public String abnormalReason;
    public String deposit;
    public String tagId;
    public String status;
    public String operUid;
    public String updated;
    public String deleted;
    public String abnormalType;
    public String cityName;
    public String pageViews;
    public String created;
    public String authIds;
    public String video;
    public String couponIds;
    public String storeId;
    public String introduction;
    public String imgs;
    public String styleId;
}
