/*
 * Plain data holder for one store record: location, counts, a nested list of posted items, and an
 * image list inside each item. Every value is kept as a String, including coordinates, counts and
 * prices, so callers must parse numbers themselves. tagIds and cityName are typed Object and keep
 * whatever the deserializer produces.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.user;

import java.io.Serializable;
import java.util.List;

public class FavorsStoresVo {

    public String uid;
    public String storeId;
    public String nickname;
    public String avatar;
    public String province;
    public String city;
    public String area;
    public String address;
    public String lng;
    public String lat;
    public String count;//创建作品数量
    public String favor;
    public String grade;
    public List<ListVo> list;
    public String remainingDays;
    public String storeName;
    public String Stringroduce;//商铺简介
    public String hotStyles;
    public String store;

    /**
     * A boolean rather than a String, so it is false on a new instance until something sets it.
     */
    public boolean choose;

    /**
     * ListVo and FullImgsVo implement Serializable, but the outer class does not.
     */
    public static class ListVo implements Serializable{
        public String id;
        public String uid;
        public String content;
        public String imgs;
        public String video;
        public String tags;
        public String created;
        public String updated;
        public String storeId;
        public String styleId;
        public String styleName;
        public String type;
        public String deleted;
        public String price;
        public Object tagIds;
        public String pageViews;
        public String grade;
        public String favor;
        public Object cityName;
        public String avatar;
        public String nickname;
        public String elementId;
        public String elementName;
        public String videoTime;
        public String distance;
        public String remainingDays;
        public List<FullImgsVo> fullImgs;

        public static class FullImgsVo implements Serializable{
            public String url;
            public String width;
            public String height;
        }
    }
}
