/*
 * Models a work search response: code, message and success wrap a list of DataVo, each describing
 * one work with pricing, author, tags and images. code is a String here, unlike the int code in
 * PaymentCouponVo, so comparisons against it must use text.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search;

import java.util.List;

public class WorkSearchVo {

    public String code;
    public String message;
    public boolean success;
    public List<DataVo> data;

    public static class DataVo {
        public String elementId;
        public String grade;
        public String content;
        public String id;
        public String imgs;
        public String favor;
        public String nickname;
        /**
         * storeId and pageViews are ints while the other ids and counts are Strings. When unset,
         * these two read as 0 and the String fields read as null.
         */
        public int storeId;
        public String remainingDays;
        public String pricePayable;
        public String type;
        public String uid;
        public String depositPayable;
        public String price;
        public String refundable;
        public String deleted;
        public int pageViews;
        public String created;
        public String shelves;
        public String avatar;
        public String tags;
        public String styleId;
        public String videoTime;
        public String updated;
        public String operUid;
        public String distance;

        public List<ImgVoListVo> fullImgs;

        /**
         * This ImgVoListVo is its own type, separate from the same-named classes in other Vos, so
         * instances cannot be passed where those are expected.
         */
        public static class ImgVoListVo {
            public String url;
            public int width;
            public int height;
        }
    }
}
