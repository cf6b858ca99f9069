/*
 * Serializable holder for one news article, extending BaseVo. Every value, including counts and
 * flags such as readNum and iselite, is kept as a String.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

/**
 * @describe 类的功能描述：新闻资讯
 */
public class NewsVo extends BaseVo implements Serializable {

    public String keyword;
    public String picture;
    public String articleContent;
    public String remarks;
    public String copyfrom;
    public String readNum;
    public String subhead;
    public String iselite;
    public String id;
    public String updateDate;
    public String author;
    public String title;
    public String delFlag;
    public String typeId;
    public String updateBy;
    public String createDate;
    public String httpUrl;
    public String createBy;
    public String status;
    public String Stringro;
    /**
     * The only collection field; it stays null unless something assigns it.
     */
    public List<String> lists;
}
