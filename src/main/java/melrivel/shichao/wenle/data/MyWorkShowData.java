/*
 * Holds one of my works with its type, text, price, media, counts, style, element and a list of
 * sized images. The class and FullImgsBean are both Serializable. This is needed because Java
 * serialization writes every element of fullImgs, and an element class that is not Serializable
 * would make writing the outer object throw NotSerializableException.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;
import java.util.List;

/**
 * 我的作品; 编辑作品时整个传给发布页
 */
public class MyWorkShowData implements Serializable {

    private int id;
    /**
     * type is a String here, while HisStoreData holds type as an int.
     */
    private String type;
    private String content;
    private double price;
    private String imgs;
    private String video;
    /**
     * videoTime is an int here, unlike the String videoTime in ThemeVoBean of CricleUserInfoData.
     */
    private int videoTime;
    private String favor;
    private String pageViews;
    private int styleId;
    private String styleName;
    private int elementId;
    private String elementName;
    private List<FullImgsBean> fullImgs;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
    }

    public String getImgs() {
        return imgs;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getFavor() {
        return favor;
    }

    public String getPageViews() {
        return pageViews;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public int getElementId() {
        return elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public List<FullImgsBean> getFullImgs() {
        return fullImgs;
    }

    public static class FullImgsBean implements Serializable {

        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
