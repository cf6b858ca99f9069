/*
 * Forwards comment requests to StoreCommentRepository through the inherited mRepository.
 * getCommentList returns nothing; its GetCommentListVo result type matches
 * StoreCommentIView.getCommentList, the view set by setStoreCommentIView.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.StoreCommentRepository;
import melrivel.shichao.wenle.module.store.view.StoreCommentIView;

public class StoreCommentViewModel extends AbsViewModel<StoreCommentRepository> {

    public StoreCommentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStoreCommentIView(StoreCommentIView vIView) {
        mRepository.setStoreCommentIView(vIView);
    }

    /**
     * limit and offset are passed on unchecked, so callers must supply valid values.
     */
    public void getCommentList(int storeId, int limit, int offset) {
        // Argument order is storeId, limit, offset. WorkFragmentViewModel's paging methods put
        // offset before limit, so copying a call between them swaps the two values.
        mRepository.getCommentList(storeId, limit, offset);
    }
}
