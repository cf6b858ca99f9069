/*
 * Forwards grade and favor-count requests from a screen to its repository after the screen
 * registers a MineIView callback. loadNetGrade reaches the repository only through the private
 * loadAuthStatus and passes its mode flag on unchanged. No method returns a value, so results
 * return through the callback.
 */
package melrivel.shichao.wenle.module.mine.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.mine.source.MineRepository;
import melrivel.shichao.wenle.module.mine.view.MineIView;

public class MineViewModel extends AbsViewModel<MineRepository> {

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMineIView(MineIView mineIView) {
        mRepository.setMineIView(mineIView);
    }




    private  void  loadAuthStatus(boolean mode){
        mRepository.loadAuthStatusVo(mode);

    }



    /**
     * 获取等级数据
     */
    public void loadNetGrade(boolean mode) {
        loadAuthStatus(mode);
    }

    public void loadFavorCounts(int targetUid) {
        mRepository.favorCounts(targetUid);
    }
}
