/*
 * A mutable sheet being edited, with setters for title, content and imgUrl. The class is
 * Serializable, so an instance can be written out with its current values.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 编辑中的一张手稿: 标题、说明和图片 (imgUrl 为已上传的地址, imgPath 为本地图片)
 */
public class SendSellAddData implements Serializable {

    private String title;
    private String content;
    private String imgUrl;
    private String imgPath;

    public SendSellAddData() {
    }

    /**
     * Leaves imgPath null. Neither constructor nor any setter here assigns it, so getImgPath
     * returns null unless the field is written some other way.
     */
    public SendSellAddData(String title, String content, String imgUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }
}
