/*
 * Models a serializable store plate of works. It holds the plate code, name, id and bottom text,
 * and a nested plate body with a list of works. Each work carries string fields and its own list
 * of full images, each with a URL, width and height.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store;

import java.io.Serializable;
import java.util.List;

/**
 * Store : 好店
 */
public class StoreGoodVo implements Serializable {
    public String plateCode;
    public String plateName;
    public String plateId;
    public String bottomText;

    public PlateVoBean plateVo;

    /**
     * The plate body only wraps the list of works, so an absent list stays null.
     */
    public static class PlateVoBean {
        public List<WorkListBean> workList;

        public static class WorkListBean {

            public String workId;
            public String elementId;
            public String type;
            public String id;
            public String storeId;
            public String uid;
            public String styleId;
            public String content;
            /**
             * Price and the counts below are kept as text and must be converted before any
             * arithmetic.
             */
            public String price;
            public String video;
            public String favor;
            public String videoTime;
            public String tags;
            public String pageViews;
            public String grade;
            public String deposit;
            public String remainingDays;
            public String created;
            public String distance;
            public String imgs;
            public String updated;
            public String deleted;

            public List<FullImgsBean> fullImgs;

            public static class FullImgsBean {

                public String url;
                /**
                 * Width and height are strings here, so callers must parse them before using them
                 * as sizes.
                 */
                public String width;
                public String height;
            }
        }
    }
}
