/*
 * Passes requests from a favor screen straight through to the repository held by the base class.
 * The screen first registers its MineFavorIView through setMineFavorIView. Every request method
 * returns nothing, so list and add/delete results can come back only through that registered
 * callback. Ids and page numbers are forwarded unchanged.
 */
package melrivel.shichao.wenle.module.mine.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.mine.source.MineFavorRepository;
import melrivel.shichao.wenle.module.mine.view.MineFavorIView;

public class MineFavorViewModel extends AbsViewModel<MineFavorRepository> {
    public MineFavorViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMineFavorIView(MineFavorIView favorIView){

        mRepository.setMineFavorIView(favorIView);
    }

    public void userList(int id, int pageNumb){
        mRepository.userList(id,pageNumb);
    }
    public void favorList(int id, int pageNumb){
        mRepository.favorList(id,pageNumb);
    }

    public void  favorsUser(String favorUserId,String userId){
        mRepository.favorsUser(favorUserId,userId);
    }
    public void  deleteFavorsUser(String favorUserId,String userId){
        mRepository.deleteFavorsUser(favorUserId,userId);
    }


}
