/*
 * Models a unified search result in which only themeVos is typed; stores, workVos and users are
 * plain Object, so anything placed there must be cast to be used. Each ThemeVosVo carries ids,
 * counts, like and favor flags and many Object fields, with sized images in imgVoList.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search;

import java.util.List;

/*************
 * 功能：统一搜索圈子返回的Vo
 **************/
public class CircleSearchVo {

    public Object stores;

    public List<ThemeVosVo> themeVos;
    public Object workVos;
    public Object users;

    /**
     * Most list-like fields here are typed Object, so imgVoList is the only typed access to
     * images. For every Object field, the runtime type depends on whatever fills it.
     */
    public static class ThemeVosVo {
        public int id;
        public int sid;
        public int uid;
        public int root;
        public Object time;
        public String content;
        public String nickname;
        public String avatar;
        public Object imgs;
        public int areFavor;
        public Object tname;
        public Object firstPic;
        public int tid;
        public int likeStatus;
        public int favorNum;
        public int commentNum;
        public Object lat;
        public Object lng;
        public Object videoTime;
        public Object city;
        public Object video;
        public Object firstPicList;
        public Object videoList;
        public Object imgList;
        public Object timeList;
        public Object commentVoList;
        public Object oldAitStoreList;
        public Object oldTopicList;
        public Object aitStoreList;
        public Object aitUserList;
        public Object aitCoordinatesPicVoList;
        public Object authName;
        public int userAreFavor;

        public List<ImgVoListVo> imgVoList;

        /**
         * Here height and width are ints, so layout arithmetic needs no parsing.
         */
        public static class ImgVoListVo {
            public String url;
            public int height;
            public int width;
        }
    }
}
