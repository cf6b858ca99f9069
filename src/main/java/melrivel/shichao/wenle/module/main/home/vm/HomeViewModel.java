/*
 * Thin view model for the home screen that forwards each request to its HomeRepository with the
 * arguments unchanged. setHomeIView hands the HomeIView to the repository, so this class keeps no
 * view reference of its own.
 */
package melrivel.shichao.wenle.module.main.home.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.main.home.source.HomeRepository;
import melrivel.shichao.wenle.module.main.home.view.HomeIView;

public class HomeViewModel extends AbsViewModel<HomeRepository> {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }



    public void setHomeIView(HomeIView homeIView) {
        mRepository.setHomeIView(homeIView);
    }

    public void loadHomeData() {
        mRepository.loadBannerData();
    }

    public void findStoreByCity(String cityId, int offset, int limit) {
        mRepository.findStoreByCity(cityId, offset, limit);
    }
    public void findNewWorkByCity(String cityId, int offset, int limit) {
        mRepository.findNewWorkByCity(cityId, offset, limit);
    }

    public void findStoreByArea(String areaId, int offset, int limit) {
        mRepository.findStoreByArea(areaId, offset, limit);
    }

    /**
     * Argument order is limit then offset, both strings, which is the reverse of the find methods
     * above.
     */
    public void  getNewsList(String limit, String offset) {
        mRepository.getNewsList(limit, offset);
    }

    private void loadAuthStatus() {
        mRepository.loadAuthStatusVo();
    }
    private void loadGrade() {
        mRepository.loadGradeVo();
    }

    /**
     * Issues three repository loads in a fixed order: auth status, stored grade, then network
     * grade; the two private helpers are used only here.
     */
    public void loadNetGrade(){
        loadAuthStatus();
        loadGrade();
        mRepository.loadNetGrade();
    }
}
