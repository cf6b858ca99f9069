/*
 * Serializable wrapper around a list of NewsVo items, extending BaseVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

/**
 * @describe 类的功能描述：新闻资讯
 */

public class NewsListVo extends BaseVo implements Serializable {

    /**
     * {@link NewsVo}
     */
    public List<NewsVo> data;

    /**
     * Stores the given list reference as it is, so later changes to that list show through data; a
     * null argument is accepted.
     */
    public NewsListVo(List<NewsVo> data) {
        this.data = data;
    }
}
