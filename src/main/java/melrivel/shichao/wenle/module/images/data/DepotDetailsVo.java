/*
 * Response for a gallery work's detail view. It bundles an Identity summary, the Gallery work
 * itself, its photos, tattoo artist entries, similar works and comments. Every nested class
 * implements Serializable because Java serialization of DepotDetailsVo walks the whole object
 * graph; any class in it that is not Serializable throws NotSerializableException.
 */
package melrivel.shichao.wenle.module.images.data;

import java.io.Serializable;
import java.util.List;

public class DepotDetailsVo implements Serializable {

    public String code;
    public String msg;
    public DepotDetails data;
    public static class DepotDetails implements Serializable{

        public Identity identity;
        public Gallery gallery;
        public List<Photo> photo;
        public List<TattooInfo> tattooInfo;
        public List<Similar> similar;
        /**
         * Reuses this package's Comment class, which is itself Serializable, so the graph stays
         * serializable.
         */
        public List<Comment> comment;

        public static class TattooInfo implements Serializable{

            public int id;
            public int uid;
            public String nickname;
            public String tattoo_url;
            public String tattoo_introduce;
            /**
             * These fields use snake_case names, unlike the camelCase of the sibling classes, and
             * the rate is a double.
             */
            public double hourly_rate;
        }

        /**
         * The Object-typed createTime, updateTime and deleted serialize only when their runtime
         * values are Serializable.
         */
        public static class Similar implements Serializable{

            public int id;
            public int storeId;
            public int uid;
            public int workId;
            public int partId;
            public int deposit;
            public int elementId;
            public String styleIds;
            public int colourId;
            public String tattooId;
            public double price;
            public Object createTime;
            public Object updateTime;
            public Object deleted;
            public int addWork;
            public boolean syncWork;
            public String name;
            public String introduction;
            public int likeNum;
            public int like;
            public String element;
            public String url;
        }


        /**
         * Gallery matches Similar field for field. It differs from GalleryVo.GalleryBean, though:
         * its times and deleted are Object rather than String, and syncWork exists only here.
         * Values therefore cannot be assigned between these types without copying field by field.
         */
        public static class Gallery implements Serializable{

            public int id;
            public int storeId;
            public int uid;
            public int workId;
            public int partId;
            public int deposit;
            public int elementId;
            public String styleIds;
            public int colourId;
            public String tattooId;
            public double price;
            public Object createTime;
            public Object updateTime;
            public Object deleted;
            public int addWork;
            public boolean syncWork;
            public String name;
            public String introduction;
            public int likeNum;
            public int like;
            public String element;
            public String url;
        }

        public static class Identity implements Serializable{

            public int fansCount;
            public String name;
            public String avatar;
            public int levelId;

        }

        public static class Photo implements Serializable{

            public int id;
            public int photoType;
            public String url;
            public int photoId;
            public String createTime;
            public String updateTime;
            public int deleted;
        }
    }
}
