/*
 * Models the followed-feed response: code, message and success wrap a list of DataVo posts.
 * Besides the post's own fields, DataVo has expanded, year, month, day, showYeay and showDay,
 * which SocialDetailVo.DataVo lacks. CommentVoListVo, defined here, is reused by CommentVo and
 * SocialDetailVo, so its shape governs comments in all three models.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;

/*************
 * 功能：关注列表Vo
 **************/
public class SocialVo {

    public String code;
    public String message;
    public boolean success;
    public List<DataVo> data;

    public static class DataVo {

        public String tname;
        public String firstPic;
        public String tid;
        public String city;
        public String lng;
        public int uid;
        public int root;
        public String video;
        public String firstPicList;
        public String videoList;
        public String imgList;
        public String timeList;
        public String avatar;
        public String nickname;
        public int commentNum;

        public int userAreFavor;
        public String videoTime;
        public String lat;
        public int id;
        public String content;
        public int favorNum;
        public int areFavor;
        public String imgs;
        public String time;
        public int sid;
        /**
         * expanded is false in each new DataVo until something sets it.
         */
        public boolean expanded;

        /**
         * year, month and day are separate Strings next to the full time string. Nothing in this
         * class derives them from time.
         */
        public String year;
        public String month;
        public String day;

        public String oldTopicList;
        public String authName;
        public int likeStatus;

        /**
         * Both flags default to false. The spelling showYeay must be kept exactly wherever it is
         * referenced.
         */
        public boolean showYeay;
        public boolean showDay;

        /**
         * Wildcard lists give read access to their elements only as Object, and nothing but null
         * can be added to them.
         */
        public List<?> oldAitStoreList;
        public List<?> aitStoreList;

        public List<CommentVoListVo> commentVoList;

        public List<CommentBeanVo.AitCoorDinates> aitCoordinatesPicVoList;
        /**
         * aitUserList uses CommentVoListVo as its element type, so each mentioned user here has
         * the comment fields rather than AitUserVo's name and id.
         */
        public List<CommentVoListVo> aitUserList;

        public List<ImgVoListVo> imgVoList;
        /**
         * topicList holds CommentBeanVo entries, the class whose nested AitCoorDinates type is
         * also used for aitCoordinatesPicVoList.
         */
        public List<CommentBeanVo> topicList;

        /**
         * Shared with CommentVo and SocialDetailVo, so adding or renaming a field here changes
         * comment data in all three models.
         */
        public static class CommentVoListVo {
            public String toUserName;
            public String time;
            public String uid;
            public String userHeadUrl;
            public String content;
            public String themeId;
            public String toUid;
            public String id;
            public String parentId;
            public int areFavor;
            public String userName;

            public String favorNum;
            public String imgs;

            public String toUserHeadUrl;
            /**
             * Users mentioned inside a comment are AitUserVo objects, unlike the post-level
             * aitUserList above.
             */
            public List<AitUserVo> aitUserList;
        }

        /**
         * Same shape as SocialDetailVo's AitCoordinatesPicVoListVo but a separate type. Here too x
         * and y are Strings, while t and aitId are ints.
         */
        public static class AitCoordinatesPicVoListVo {
            public int pic;
            public List<AitCoordinatesVoListVo> aitCoordinatesVoList;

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
         * Int width and height plus a url, a distinct type from the same-named class in
         * SocialDetailVo.
         */
        public static class ImgVoListVo {
            public int width;
            public int height;
            public String url;
        }
    }
}
