package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar;

/**
 * GET v1/banner/query 的一项. linkType "0" 网页 url, "1" 文章 article, "2" 店铺 storeId
 */
public class BannerVo {

    public String linkType;
    public String picUrl;
    public String url;
    public String storeId;
    public ArticleVo article;

    public static class ArticleVo {

        public String id;
        public String title;
        public String picture;
    }
}
