package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class FindNewWorkByCityVo {


    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */

    public String code;
    public String message;
    public boolean success;
    /**
     * A list here, so an empty result is an empty or null list, not an object.
     */
    public List<DataBean> data;


    public static class DataBean {
        /**
         * abnormalReason : null
         * abnormalType : 0
         * authIds : null
         * cityName : null
         * content : 一元领取课程享受太荒领域无弹窗手机玩丢弹窗
         * couponIds : null
         * created : 1640160661
         * deleted : 1
         * deposit : 0
         * depositPayable : 0
         * elementId : 0
         * elementName : 绘画元素
         * favor : 0
         * fullImgs : null
         * grade : 12
         * id : 2
         * introduction : 代发布成功
         * isFirst : 2
         * operUid : 1
         * pageViews : 1004
         * price : 1222
         * pricePayable : 0
         * putTime : 1640160669
         * refundable : 0
         * refuseType : 0
         * remainingDays : 0
         * remark : 远程制图
         * shelves : 0
         * status : 0
         * storeId : 151
         * styleId : 162
         * styleName : 点刺风
         * tagId : null
         * tags : 性感,漫画,星空
         * type : 1
         * uid : 227
         * updated : 1640254278
         * videoTime : 5
         */

        public String abnormalReason;
        public int abnormalType;
        public Object authIds;
        public String avatar;
        public String cityName;
        public String content;
        public Object couponIds;
        /**
         * created and updated are long. Values like 1640160661 would also fit an int, but a long
         * leaves room for larger ones.
         */
        public long created;
        public int deleted;
        public int deposit;
        public int depositPayable;
        public int elementId;
        public String elementName;
        public int favor;
        /**
         * fullImgs is a single String here, unlike the List of sized images in WorkAllListVo. Read
         * it with that in mind.
         */
        public String fullImgs;
        public int grade;
        public int id;
        public String imgs;
        public String introduction;
        public int isFirst;
        public String nickname;
        public int operUid;
        public int pageViews;
        /**
         * price is double and pricePayable is int. Keep the types apart when comparing.
         */
        public double price;
        public int pricePayable;
        public String putTime;
        public int refundable;
        public int refuseType;
        public int remainingDays;
        public String remark;
        public int shelves;
        public int status;
        public int storeId;
        public String storeName;
        public String storeUserAvatar;
        public int styleId;
        public String styleName;
        public Object tagId;
        public String tags;
        /**
         * type is a String even though the sample shows 1, so compare it as text.
         */
        public String type;
        public int uid;
        public long updated;
        public String video;
        public int videoTime;



    }
}
