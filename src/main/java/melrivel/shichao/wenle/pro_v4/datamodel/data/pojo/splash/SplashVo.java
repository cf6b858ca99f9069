/*
 * Carries splash-page data as string fields only, including picture URLs and a Base64-encoded
 * image.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.splash;

/**
 * 启动页专用
 */
public class SplashVo {

    public String linkType;
    public String article;
    public String updateTime;

    /**
     * No constructor is declared, so every field starts null until it is assigned.
     */
    public String manuscriptId;
    public String createTime;
    public String storeId;
    public String banType;
    public String deleted;
    public String articleId;
    /**
     * Base64编码的图片
     */
    public String base64Str;
    public String url;
    public String id;

    public String picUrl;
}
