/*
 * Models a search result with a typed stores list; users, workVos and themeVos are kept as raw
 * strings. Each store has a count, a name, an id, a favor count, coordinates, an avatar and a
 * background image with int width and height.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search;

import java.util.List;

public class StoreSearchVo {

    public List<StoresVo> stores;
    public String users;
    public String workVos;
    public String themeVos;

    public static class StoresVo {
        public int count;
        public String storeName;
        public String id;
        public String favorNum;
        public String lat;
        public String lng;
        public String avatar;

        public BackImgVo backImg;

        public static class BackImgVo {
            public String url;
            public int height;
            public int width;
        }
    }
}
