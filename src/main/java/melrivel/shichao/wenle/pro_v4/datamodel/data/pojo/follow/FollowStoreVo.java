/*
 * One followed store with its location, owner and rating strings, a list of ListBean works each
 * with FullImgsBean images, and a boolean choose flag.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow;

import java.io.Serializable;
import java.util.List;

public class FollowStoreVo implements Serializable {

    public String area;
    public String city;
    public String avatar;
    public String nickname;
    public String store;
    public String lng;
    public String lat;
    public String storeName;
    public String count;
    public String remainingDays;
    public String province;
    public String storeId;
    public String uid;
    public String address;
    public String favor;
    public String hotStyles;
    public String grade;
    public String introduce;
    public List<ListBean> list;
    /**
     * choose starts false on a new instance; it is the only boolean, and apart from ListBean.id
     * every other scalar is a String.
     */
    public boolean choose;

    public static class ListBean implements Serializable {

        /**
         * id is an int while storeId and uid are strings, so comparing across them needs a
         * conversion.
         */
        public int id;
        public String uid;
        public String storeId;
        public String tags;
        public String styleId;
        public String price;
        public String favor;
        public String pageViews;
        public String content;
        public String type;
        public String imgs;
        public String video;
        public String videoTime;
        public String tagIds;
        public String cityName;
        public String grade;
        public String elementId;
        public String remainingDays;
        public String deleted;
        public String created;
        public String updated;
        public List<FullImgsBean> fullImgs;
        public String distance;
        public String avatar;
        public String nickname;
        public String styleName;
        public String elementName;

        /**
         * FullImgsBean keeps width and height as strings, unlike the int sizes in HomeAllStoreVo,
         * so an aspect ratio means parsing both, e.g. "600" and "400" give 1.5.
         */
        public static class FullImgsBean implements Serializable {

            public String width;
            public String url;
            public String height;
        }
    }
}
