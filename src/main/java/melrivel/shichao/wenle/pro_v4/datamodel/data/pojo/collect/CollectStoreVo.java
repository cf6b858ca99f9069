/*
 * One collected store, with location, contact and rating fields, plus a list of that store's
 * works. Coordinates lat and lng are Strings, so any distance math needs parsing first. Only the
 * nested ListVo and FullImgsVo implement Serializable, so a single work entry can be serialized
 * while the outer store record cannot.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect;

import java.io.Serializable;
import java.util.List;

public class CollectStoreVo {

    public String storeId;
    public String uid;
    public String storeName;
    public String lng;
    public String lat;
    public String avatar;
    public String grade;
    public String nickname;
    public String store;
    public String province;
    public String city;
    public String area;
    public String address;
    public String Stringroduce;
    public String count;
    public String favor;
    public String hotStyles;
    public String remainingDays;
    /**
     * Selection flag that starts false and is set only by code outside this class.
     */
    public boolean choose;
    public List<ListVo> list;

    /**
     * Serializable on its own, so every value it holds at runtime, including the Object fields and
     * the fullImgs list, must also be serializable or writing it throws NotSerializableException.
     */
    public static class ListVo implements Serializable {

        public String tags;
        public String pageViews;
        public String price;
        public String updated;
        public String elementName;
        public String video;
        public String imgs;
        public String created;
        public String videoTime;
        public String nickname;
        public String content;
        public String avatar;
        public String distance;
        public String id;
        public String styleName;
        public String type;
        /**
         * tagIds and cityName are typed Object, so their runtime type is not fixed here and
         * readers must check it before casting.
         */
        public Object tagIds;
        public String uid;
        public String deleted;
        public String storeId;
        public String elementId;
        public String styleId;
        public Object cityName;
        public String favor;
        public String grade;

        public String remainingDays;

        public List<FullImgsVo> fullImgs;

        public static class FullImgsVo implements Serializable {
            public String width;
            public String url;
            public String height;
        }

    }
}
