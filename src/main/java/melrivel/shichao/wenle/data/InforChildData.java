/*
 * Holds one article with its title, subtitle, cover picture and full body text; every field is
 * read-only.
 */
package melrivel.shichao.wenle.data;

/**
 * 纹讯 (资讯文章)
 */
public class InforChildData {

    private int id;
    private String title;
    private String subhead;
    private String picture;
    private String articleContent;
    /**
     * readNum and typeId are Strings, so counting or comparing them as numbers needs parsing
     * first.
     */
    private String readNum;
    private String typeId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getPicture() {
        return picture;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getTypeId() {
        return typeId;
    }
}
