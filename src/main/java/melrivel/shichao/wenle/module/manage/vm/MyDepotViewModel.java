package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.manage.source.MyDepotRepository;
import melrivel.shichao.wenle.module.manage.view.MyDepotIView;

/**
 * View model for the depot screen. Listing, deleting and commenting all go to the repository
 * unchanged.
 */
public class MyDepotViewModel extends AbsViewModel<MyDepotRepository> {

    public MyDepotViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMyDepotIView(MyDepotIView myDepotIView) {
        mRepository.setMyDepotIView(myDepotIView);
    }

    public void myDepot(int id){
        mRepository.myDepot(id);
    }

    public void deleteDepot(int userId,int depotId){
        mRepository.deleteDepot(userId,depotId);
    }

    /**
     * The six values pass through in the same order, and no range check is done here.
     */
    public void sendComment(int senderId, int receiverId, int entityLevel, int compositeScore, int state, String comment) {
        mRepository.sendComment(senderId,receiverId,entityLevel,compositeScore,state,comment);
    }


}
