/*
 * Passes the StoreSubscribeIView and store-id requests to StoreSubscribeRepository via the
 * inherited mRepository. getUserTattoo returns nothing, and StoreSubscribeIView.getUserTattoo
 * takes the UserTattooVo together with a ViewStatus.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.StoreSubscribeRepository;
import melrivel.shichao.wenle.module.store.view.StoreSubscribeIView;

public class StoreSubscribeViewModel extends AbsViewModel<StoreSubscribeRepository> {

    public StoreSubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Registers the view on the repository.
     */
    public void setStoreSubscribeIView(StoreSubscribeIView vIView) {
        mRepository.setStoreSubscribeIView(vIView);
    }

    public void getUserTattoo(int storeId) {
        // Uses the same int store id as StoreViewModel.getUserTattoo, but sends it to
        // StoreSubscribeRepository.
        mRepository.getUserTattoo(storeId);
    }
}
