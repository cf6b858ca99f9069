/*
 * Thin ViewModel that forwards to AllStoreWorkRepository through mRepository, inherited from
 * AbsViewModel. getWorkPlate returns nothing, and the matching result type appears in
 * AllStoreWorkIView.getWorkPlate, the view set through setAllStoreWorkIView.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.AllStoreWorkRepository;
import melrivel.shichao.wenle.module.store.view.AllStoreWorkIView;

public class AllStoreWorkViewModel extends AbsViewModel<AllStoreWorkRepository> {

    public AllStoreWorkViewModel(@NonNull Application application) {
        super(application);
    }

    public void setAllStoreWorkIView(AllStoreWorkIView vIView) {
        mRepository.setAllStoreWorkIView(vIView);
    }

    public void getWorkPlate(int storeId) {
        mRepository.getWorkPlate(storeId);
    }
}
