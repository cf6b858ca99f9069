/*
 * View model for the tattooist picture list that delegates to TattooistPictureRepository.
 * setTattooistPictureIView hands the callback to the repository, and picList forwards a style,
 * sort and offset request. It keeps no state of its own.
 */
package melrivel.shichao.wenle.module.main.home.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.main.home.source.TattooistPictureRepository;
import melrivel.shichao.wenle.module.main.home.view.TattooistPictureIView;

public class TattooistPictureViewModel extends AbsViewModel<TattooistPictureRepository> {
    public TattooistPictureViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTattooistPictureIView(TattooistPictureIView tattooistPictureIView){
        mRepository.setTattooistPictureIView(tattooistPictureIView);
    }

    /**
     * styleName, sortId and offset are passed on unchanged.
     */
    public void picList(String styleName, int sortId, int offset) {
        mRepository.picList(styleName, sortId, offset);
    }
}
