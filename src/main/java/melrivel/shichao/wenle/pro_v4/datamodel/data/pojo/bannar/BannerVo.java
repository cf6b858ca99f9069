package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar;

import java.io.Serializable;

/**
 * GET v1/banner/query 的一项. linkType "0" 网页 url, "1" 文章 article, "2" 店铺 storeId
 */
public class BannerVo implements Serializable {

    public String linkType;
    public String picUrl;
    public String url;
    public String storeId;
    public ArticleVo article;

    public static class ArticleVo implements Serializable {

        public String id;
        public String title;
        public String picture;
    }
}
