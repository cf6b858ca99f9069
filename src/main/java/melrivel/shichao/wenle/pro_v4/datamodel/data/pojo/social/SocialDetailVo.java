/*
 * Models the detail response for one social post: code, message and success wrap a single DataVo.
 * Comments reuse SocialVo.DataVo.CommentVoListVo and tagged picture points reuse
 * CommentBeanVo.AitCoorDinates, so changes to those classes change how this detail is read. Many
 * fields are typed Object, leaving their runtime types to whatever fills them.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;

public class SocialDetailVo {

    public String code;
    public DataVo data;
    public String message;
    public boolean success;

    public static class DataVo {

        public Object tname;
        public Object firstPic;
        public Object authName;
        public int tid;
        public String city;
        public Object lng;
        public int uid;
        public int root;
        public Object video;
        public Object firstPicList;
        public Object videoList;
        public Object imgList;
        public Object timeList;
        public Object aitStoreList;
        public String avatar;
        public String nickname;
        public int commentNum;
        public int userAreFavor;
        public Object videoTime;
        public Object lat;
        public int id;
        public String content;
        public int favorNum;
        public int areFavor;
        public Object imgs;
        /**
         * time is a long here, while SocialVo.DataVo keeps time as a String, so the same post time
         * has different types in the list and detail models.
         */
        public long time;
        public int sid;
        public int likeStatus;

        public List<SocialVo.DataVo.CommentVoListVo> commentVoList;
        public List<ImgVoListVo> imgVoList;
        public Object topicList;

        /**
         * The elements are CommentBeanVo.AitCoorDinates objects, the same element type
         * SocialVo.DataVo uses for this field.
         */
        public List<CommentBeanVo.AitCoorDinates> aitCoordinatesPicVoList;

        /**
         * Pairs an int pic with a list of coordinate entries; its inner fields follow the sample
         * shown in the comment below.
         */
        public static class AitCoordinatesPicVoListVo {
            public int pic;
            /**
             * x : 200
             * headUrl :
             * t : 3
             * y : 240
             * name :
             * aitId : 124
             */

            public List<AitCoordinatesVoListVo> aitCoordinatesVoList;

            /**
             * x and y are Strings, as in the sample values 200 and 240, so they must be parsed
             * before use as numbers. t and aitId are ints.
             */
            public static class AitCoordinatesVoListVo {
                public String x;
                public String headUrl;
                public int t;
                public String y;
                public String name;
                public int aitId;
            }
        }

        /**
         * Width and height are ints; the class has the same shape as SocialVo.DataVo.ImgVoListVo
         * but is a separate type.
         */
        public static class ImgVoListVo {
            public int width;
            public int height;
            public String url;
        }
    }
}
