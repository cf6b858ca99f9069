/*
 * Callback contract for home-screen results: banners, stores by city or by area, new work by city,
 * the news list and a grade record. HomeViewModel.setHomeIView passes an implementation of it to
 * the repository.
 */
package melrivel.shichao.wenle.module.main.home.view;

import java.util.List;

import melrivel.shichao.wenle.module.store.data.FindNewWorkByCityVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByAreaVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByCityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;

public interface HomeIView {
    void loadBannerData(List<BannerVo> bannerList);

    void findStoreByCity(FindStoreByCityVo data);

    void  findNewWorkByCity(FindNewWorkByCityVo data);


    void findStoreByArea(FindStoreByAreaVo data);

    void  getNewsList(List<NewsVo> list);

    void uploadGradeVo(GradeVo gradeVo);
}
