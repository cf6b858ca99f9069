/*
 * Relays comment-list requests and the view from a screen to the ModifyStoreCommentRepository in
 * mRepository, adding no logic of its own.
 */
package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.manage.source.ModifyStoreCommentRepository;
import melrivel.shichao.wenle.module.manage.view.ModifyStoreCommentIView;

public class ModifyStoreCommentViewModel extends AbsViewModel<ModifyStoreCommentRepository> {

    public ModifyStoreCommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The view goes straight to the repository. This ViewModel keeps no field holding it, so the
     * repository is the only place it is stored.
     */
    public void setModifyStoreCommentIView(ModifyStoreCommentIView modifyStoreCommentIView) {
        mRepository.setModifyStoreCommentIView(modifyStoreCommentIView);
    }

    /**
     * The store id and the offset are passed on in this order.
     */
    public void getCommentList(int businessId, int last) {
        mRepository.getCommentList(businessId, last);
    }
}
