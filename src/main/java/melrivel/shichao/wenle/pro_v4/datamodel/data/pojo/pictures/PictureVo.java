/*
 * Describes one work in a list: ids, type, tags, content, media links, price, author details, city
 * and distance, mostly as strings. It also holds a list of full images with their sizes and
 * declares three distinct int layout codes: grid, right and left.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures;

import java.io.Serializable;
import java.util.List;

/*************
 * 功能：作品列表
 **************/
public class PictureVo {

    public static final int LAYOUT_GRID = 101;
    public static final int LAYOUT_RIGHT = 102;
    public static final int LAYOUT_LEFT = 103;

    public String id;
    public String storeId;
    public String uid;
    public String type;
    public String tagIds;
    public String tags;
    public String content;
    public String imgs;
    public String video;
    public String videoTime;
    public String price;
    public String deleted;
    public boolean cjjz;
    public String created;
    public String updated;
    public String remainingDays;
    public String grade;
    public String cityName;
    public String avatar;
    public String nickname;
    public String distance;



    public List<FullImg> fullImgs;


    /**
     * FullImg is Serializable although PictureVo itself is not. Its height and width are Strings,
     * so they must be parsed before any size arithmetic, unlike the int sizes in the search Vos.
     */
    public static class FullImg implements Serializable{
        public String url;
        public String height;
        public String width;
    }
}
