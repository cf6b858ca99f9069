/*
 * One collected item stored as flat String fields, plus a list of image entries with width, height
 * and url. Values that look numeric, such as price, distance and remainingDays, stay Strings, so
 * callers parse them before comparing or sorting.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect;

import java.util.List;

public class CollectGoodVo {

    public String avatar;
    public String content;
    public String created;
    public String deleted;
    public String id;
    public String imgs;
    public String remainingDays;

    public String nickname;
    public String price;
    public String videoTime;
    public String video;
    public String updated;
    public String type;
    public String uid;
    public String storeId;
    public String tags;
    public String tagIds;

    public String distance;
    public String grade;

    /**
     * imgs is a single String while fullImgs carries per-image sizes; nothing here keeps the two
     * in step.
     */
    public List<FullImgsVo> fullImgs;

    public static class FullImgsVo {
        public String height;
        public String url;
        public String width;
    }

}
