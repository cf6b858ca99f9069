/*
 * Bundles four parts into one Serializable BaseVo: store recommendations, work recommendations, a
 * news list and a banner list, each null until set.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.io.Serializable;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsListVo;

public class HomeMergeVo extends BaseVo implements Serializable {
    public HomeRecommendListVo homeRecommendListVo;//店铺数据
    public HomeRecommendWorkListVo homeRecommendWorkListVo;//作品数据
    /**
     * Java serialization of a HomeMergeVo succeeds only if the objects held in mNewsListVo and
     * bannerListVo are serializable as well.
     */
    public NewsListVo mNewsListVo;
    public BannerListVo bannerListVo;
}
