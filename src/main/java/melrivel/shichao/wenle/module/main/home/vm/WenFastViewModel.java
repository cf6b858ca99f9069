/*
 * View model for the news list that hands its WenFastIView to the repository and forwards
 * getNewsList; its parameters are limit first, then offset, both as strings.
 */
package melrivel.shichao.wenle.module.main.home.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.main.home.source.WenFastRepository;
import melrivel.shichao.wenle.module.main.home.view.WenFastIView;

public class WenFastViewModel extends AbsViewModel<WenFastRepository> {

    public WenFastViewModel(@NonNull Application application) {
        super(application);
    }

    public void setWenFastIView(WenFastIView wenFastIView){
        mRepository.setWenFastIView(wenFastIView);
    }

    public void  getNewsList(String limit, String offset) {
        mRepository.getNewsList(limit, offset);
    }



}
