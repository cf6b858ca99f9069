/*
 * Forwards requests from the social and topic screens to one shared repository. Each screen first
 * registers its own callback, MeSocailIView or MeTopicIView, on that repository. loadSocailData
 * and getloadTopicData then pass their paging and sort arguments straight through. Both methods
 * return nothing, so results come back only through the registered callbacks.
 */
package melrivel.shichao.wenle.module.mine.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.mine.source.SocialAnimalRepository;
import melrivel.shichao.wenle.module.mine.view.MeSocailIView;
import melrivel.shichao.wenle.module.mine.view.MeTopicIView;

public class SocialAnimalViewModel extends AbsViewModel<SocialAnimalRepository> {
    public SocialAnimalViewModel(@NonNull Application application) {
        super(application);
    }

    public  void  setMeSocailIView(MeSocailIView meSocailIView){
        mRepository.setMeSocailIView(meSocailIView);
    }
    public  void  setMeTopicIView(MeTopicIView meTopicIView){
        mRepository.setMeTopicIView(meTopicIView);
    }

    /**
     * 加载社交动物数据
     * @param uid
     * @param pageNumb
     * @param sortState
     */
    public  void  loadSocailData(String uid,int pageNumb,int sortState){
        mRepository.loadSocailData(uid,pageNumb,sortState);
    }

    /**
     * 加载话题
     * @param pagenum
     */
    public  void  getloadTopicData(int pagenum){
        // Unlike loadSocailData, this passes no uid and no sort state.
        mRepository.getloadTopicData(pagenum);
    }
}
