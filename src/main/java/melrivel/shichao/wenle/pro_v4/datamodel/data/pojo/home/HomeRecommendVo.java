/*
 * One recommended store as a BaseVo, with the same top-level fields as HomeAllStoreVo but every
 * scalar typed as String, a nested UserVo and a list of ListVo works each carrying FullImgsVo
 * images. All nested classes are non-static, so each instance holds a reference to its enclosing
 * object, and Java serialization writes that object along with it.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class HomeRecommendVo extends BaseVo implements Serializable {



    public String reason;
    public String address;
    public String province;
    /**
     * id is a String here, so matching it against the int HomeAllStoreVo.id needs Integer.parseInt
     * or String.valueOf.
     */
    public String id;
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
    public UserVo userVo;

    /**
     * UserVo has every profile field of HomeAllStoreVo.UserVo, all as strings, plus one extra
     * named Stringro.
     */
    public class UserVo implements Serializable{


        public String job;
         public String cover;
        public String Stringro;
        public String intro;
         public String phone;
        public String avatar;
        public String code;
        public String role;
         public String province;
       public String gender;
        public String nickname;
          public String city;
        public String id;
        public String imPassword;
        public String imUsername;
         public String created;
          public String token;


    }

    /**
     * ListVo has the same fields as HomeAllStoreVo.ListVo, in another order and with id as a
     * String.
     */
    public class ListVo implements Serializable {


        public String id;
        public String uid;
        public String tags;
        public String storeId;
        public String elementName;
        public String content;
        public String type;
        public String imgs;
        public String video;
        public String videoTime;
        public String tagIds;
        public String cityName;
        public String styleName;
        public String grade;
        public String elementId;
        public String remainingDays;
        public String deleted;
        public String avatar;
        public String nickname;
        public String created;
        public String updated;
        public String price;
        public String styleId;
        public String favor;
        public String pageViews;
        public String distance;
        public List<FullImgsVo> fullImgs;

        /**
         * width and height are strings, so sizing a view means parsing, e.g. "1080" and "720" give
         * a 1.5 ratio after Integer.parseInt on both.
         */
        public class FullImgsVo implements Serializable {

            public String width;
            public String url;
            public String height;
        }
    }
}
