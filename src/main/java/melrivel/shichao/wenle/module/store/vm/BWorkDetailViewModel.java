/*
 * ViewModel whose only operation passes a BWorkDetailIView to the BWorkDetailRepository held in
 * mRepository, which is inherited from AbsViewModel.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.BWorkDetailRepository;
import melrivel.shichao.wenle.module.store.view.BWorkDetailIView;

public class BWorkDetailViewModel extends AbsViewModel<BWorkDetailRepository> {
    private BWorkDetailIView mBWorkDetailIView;

    public BWorkDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the view on the repository rather than in this ViewModel.
     */
    public void setBWorkDetailIView(BWorkDetailIView vIView) {
        mRepository.setBWorkDetailIView(vIView);
    }
}
