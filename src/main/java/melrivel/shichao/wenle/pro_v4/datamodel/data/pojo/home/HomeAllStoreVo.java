/*
 * One store entry holding store, identity and location strings, an int id, a nested UserVo and a
 * list of ListVo works each with FullImgsBean images. It has the same top-level fields as
 * HomeRecommendVo but different types: id and image sizes are ints here. Its nested classes are
 * static, so they can be created without an enclosing HomeAllStoreVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.util.List;

public class HomeAllStoreVo {


    public UserVo userVo;
    public String reason;
    public String address;
    public String province;
    /**
     * id is an int, so it starts as 0 on a new instance rather than null, unlike the String id of
     * HomeRecommendVo.
     */
    public int id;
    public String approve;
    public String storeName;
    public String applyDate;
    public String idcardFace;
    public String lic;
    public String city;
    public String amount;
    public String lat;
    public String favor;
    public String area;
    public String idcard;
    public String used;
    public String store;
    public String grade;
    public String status;
    public String idcardBack;
    public String updated;
    public String created;
    public String storeId;
    public String nickname;
    public String phone;
    public String lng;
    public String time;
    public String name;
    public String activeTime;
    public String distance;
    public String deleted;
    public String uid;
    public String username;
    public String count;
    public String rownum;
    public List<ListVo> list;


    public static class ListVo {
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
        public String avatar;
        public String nickname;
        public String styleName;
        public String elementName;
        public String distance;
        public List<FullImgsBean> fullImgs;

        public static class FullImgsBean {

            /**
             * width and height are ints, so a ratio needs a cast: 640/480 in int math gives 1,
             * while (float) 640 / 480 gives about 1.33.
             */
            public int width;
            public String url;
            public int height;
        }
    }

    public static class UserVo {
        public String code;
        public String city;
        public String token;
        public String job;
        public String role;
        public String created;
        /**
         * UserVo.id is an int, while uid and storeId on the enclosing store are strings.
         */
        public int id;
        public String nickname;
        public String province;
        public String imUsername;
        public String imPassword;
        public String phone;
        public String cover;
        public String avatar;
        public String intro;
        public String gender;
    }
}
