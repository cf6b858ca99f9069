/*
 * Holds one home banner's picture and link target. linkType is a String, so comparing it with its
 * codes must use equals rather than ==.
 */
package melrivel.shichao.wenle.data;

/**
 * 首页 banner; linkType "0" 外链 url, "1" 文章 article, "2" 作品, "3" 手绘稿 manuscriptId
 */
public class HomeBannerData {

    private String linkType;
    private String picUrl;
    private String url;
    private String manuscriptId;
    /**
     * A nested article summary with only id, title and picture, not the article body.
     */
    private ArticleBean article;

    public String getLinkType() {
        return linkType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getManuscriptId() {
        return manuscriptId;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public static class ArticleBean {

        private int id;
        private String title;
        private String picture;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }
    }
}
