/*
 * Callback that receives the loaded news list as NewsVo items.
 */
package melrivel.shichao.wenle.module.main.home.view;

import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;

public interface WenFastIView {
    void getNewsList(List<NewsVo> list);
}
