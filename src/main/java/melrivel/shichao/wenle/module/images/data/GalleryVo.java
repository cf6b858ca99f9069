/*
 * Serializable response listing gallery works. Each work carries its ids, price, like count,
 * element, url and a client-side selection flag.
 */
package melrivel.shichao.wenle.module.images.data;

import java.io.Serializable;
import java.util.List;

public class GalleryVo implements Serializable {

    public String code;
    public String msg;
    public List<GalleryBean> data;

    public static class GalleryBean implements Serializable {

        public int id;
        public int storeId;
        public int uid;
        public int workId;
        public int partId;
        public int deposit;
        public int elementId;
        /**
         * Style ids arrive as one String, not a list, so callers must split it themselves.
         */
        public String styleIds;
        public int colourId;
        public String tattooId;
        public double price;
        public String createTime;
        public String updateTime;
        public String deleted;
        public int addWork;
        public String name;
        public String introduction;
        public int likeNum;
        public int like;
        public String element;
        public String url;
        /**
         * Not part of the work data itself: it marks the work as chosen in a list.
         */
        public boolean isSelect; //标记是否选中

    }
}
