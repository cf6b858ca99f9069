/*
 * Drives the home screen through HomeRepository. getHomeData requests banners, the recommended
 * list and the recommended work list, then calls loadHomeData. Each of the other public methods
 * forwards one further request. Both recommendation calls read their location from PreferenceUtil
 * at call time, so every refresh uses the values stored then.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.home;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.HomeRepository;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class HomeViewModel extends AbsViewModel<HomeRepository> {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    private void getBannerData() {
        mRepository.loadBannerData("10");
    }

    private void getHomeListData() {
        // City, longitude and latitude are read in that order from PreferenceUtil and passed to
        // the repository as given.
        mRepository.loadHomeRecommend(PreferenceUtil.getCity(),
                PreferenceUtil.getLng(),
                PreferenceUtil.getLat());
    }

    private void getHomeWorkListData() {
        mRepository.loadHomeRecommendWork(PreferenceUtil.getCity(),
                PreferenceUtil.getLng(),
                PreferenceUtil.getLat());
    }

    private void getNewsData() {
        mRepository.loadHomeNews();
    }

    public void loadMoreData(String lastId) {
        mRepository.loadMoreData(lastId);
    }

    public void getHomeData() {
        getBannerData();
        getHomeListData();
        getHomeWorkListData();
        mRepository.loadHomeData();
    }

    /**
     * Unlike getBannerData, this calls the loadBannerData overload that takes no argument instead
     * of passing "10".
     */
    public void getBanner() {
        mRepository.loadBannerData();
    }

    public void loadHomeStore(Context context) {
        mRepository.loadHomeStore(context);
    }

    public void loadHomeHotPic(){
        mRepository.loadHomeHotPic();
    }

    public void loadAllStore(int page) {
        mRepository.loadAllStore(page);
    }
}
