package melrivel.shichao.wenle.module.main.home.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.main.home.source.HomeRepository;
import melrivel.shichao.wenle.module.main.home.view.HomeIView;

/**
 * Thin pass-through to HomeRepository. Results come back through the HomeIView given to
 * setHomeIView, not as return values.
 */
public class HomeViewModel extends AbsViewModel<HomeRepository> {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }



    public void setHomeIView(HomeIView homeIView) {
        mRepository.setHomeIView(homeIView);
    }

    /**
     * Only the banner request is issued here, despite the broader name.
     */
    public void loadHomeData() {
        mRepository.loadBannerData();
    }

    public void findStoreByCity(String cityId, int offset, int sort) {
        mRepository.findStoreByCity(cityId, offset, sort);
    }
    public void findNewWorkByCity(String cityId, int offset, int sort) {
        mRepository.findNewWorkByCity(cityId, offset, sort);
    }

    public void findStoreByArea(String areaId, int offset, int sort) {
        mRepository.findStoreByArea(areaId, offset, sort);
    }

    public void  getNewsList(String cityId, String areaId) {
        mRepository.getNewsList(cityId, areaId);
    }

    private void loadAuthStatus() {
        mRepository.loadAuthStatusVo();
    }
    private void loadGrade() {
        mRepository.loadGradeVo();
    }

    /**
     * Issues the auth status request, then the grade request, then the network grade request, in
     * that order.
     */
    public void loadNetGrade(){
        loadAuthStatus();
        loadGrade();
        mRepository.loadNetGrade();
    }
}
