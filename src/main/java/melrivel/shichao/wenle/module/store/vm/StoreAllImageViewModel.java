/*
 * ViewModel whose only operation hands a StoreAllImageIView to StoreAllImageRepository through the
 * inherited mRepository.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.StoreAllImageRepository;
import melrivel.shichao.wenle.module.store.view.StoreAllImageIView;

public class StoreAllImageViewModel extends AbsViewModel<StoreAllImageRepository> {

    private StoreAllImageIView mStoreAllImageIView;

    public StoreAllImageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The view goes to the repository; this ViewModel keeps no reference to what it was given.
     */
    public void setStoreAllImageIView(StoreAllImageIView vIView) {
        mRepository.setStoreAllImageIView(vIView);
    }
}
