/*
 * Thin layer that relays depot listing, depot deletion and comment sending from a screen to the
 * MyDepotRepository in mRepository. Argument order is kept unchanged.
 */
package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.manage.source.MyDepotRepository;
import melrivel.shichao.wenle.module.manage.view.MyDepotIView;

public class MyDepotViewModel extends AbsViewModel<MyDepotRepository> {

    public MyDepotViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMyDepotIView(MyDepotIView myDepotIView) {
        mRepository.setMyDepotIView(myDepotIView);
    }

    public void myDepot(int uid){
        mRepository.myDepot(uid);
    }

    /**
     * depotId comes before uid, the same order the repository takes.
     */
    public void deleteDepot(int depotId,int uid){
        mRepository.deleteDepot(depotId,uid);
    }

    /**
     * All six arguments pass through in order. content is not checked for null or empty here.
     */
    public void sendComment(int targetType, int targetId, int uid, int pid, int commentType, String content) {
        mRepository.sendComment(targetType,targetId,uid,pid,commentType,content);
    }


}
