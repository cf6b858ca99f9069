/*
 * Describes one store item with text, price, media and a list of FullImg entries; every field is
 * read-only.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 店铺的一件作品; type 0 为作品
 */
public class HisStoreData {

    private int id;
    private int type;
    private String imgs;
    private String content;
    /**
     * Price is a double, so showing it with a fixed number of decimals is up to the caller.
     */
    private double price;
    private String video;
    private List<FullImg> fullImgs;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getImgs() {
        return imgs;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
    }

    public String getVideo() {
        return video;
    }

    public List<FullImg> getFullImgs() {
        return fullImgs;
    }
}
