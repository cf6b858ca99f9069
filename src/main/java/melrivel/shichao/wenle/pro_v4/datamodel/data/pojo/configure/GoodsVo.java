/*
 * Response envelope whose data is a list of DataVo items, each describing one work with media,
 * price and store fields plus a list of FullImgsBean image entries holding width, url and height.
 * Every level implements Serializable, so a whole GoodsVo can go through Java serialization
 * provided the runtime list objects are serializable too.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure;

import java.io.Serializable;
import java.util.List;

public class GoodsVo implements Serializable {

    public String code;
    public boolean success;
    public String message;
    public List<DataVo> data;


    public static class DataVo implements Serializable {

        public String uid;
        public String deposit;
        public String imgs;
        public String content;
        public String type;
        public String video;
        public String videoTime;
        public String favor;
        public String grade;
        public String tags;
        public String styleId;
        public String elementId;
        public String price;
        public String remainingDays;
        public String storeId;
        /**
         * shelves is the only int in DataVo; every other scalar is a String and starts as null
         * rather than zero.
         */
        public int shelves;
        public String pageViews;
        public String created;
        public String updated;
        public String deleted;
        public String workId;
        public String distance;
        public List<FullImgsBean> fullImgs;

        public static class FullImgsBean implements Serializable {


            /**
             * Prints the three fields in single quotes, e.g. FullImgsBean{width='640',
             * url='a.jpg', height='480'}; a null field prints as 'null' inside the quotes.
             */
            @Override
            public String toString() {
                return "FullImgsBean{" +
                        "width='" + width + '\'' +
                        ", url='" + url + '\'' +
                        ", height='" + height + '\'' +
                        '}';
            }

            public String width;
            public String url;
            public String height;

        }
    }
}
