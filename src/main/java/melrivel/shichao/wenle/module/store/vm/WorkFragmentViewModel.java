/*
 * Forwards paged work queries to WorkFragmentRepository via the inherited mRepository. Both query
 * methods return nothing. WorkFragmentIView, registered through setWorkFragmentIView, has a
 * callback of the same name for each, carrying a ViewStatus.
 */
package melrivel.shichao.wenle.module.store.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.store.source.WorkFragmentRepository;
import melrivel.shichao.wenle.module.store.view.WorkFragmentIView;

public class WorkFragmentViewModel extends AbsViewModel<WorkFragmentRepository> {

    public WorkFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setWorkFragmentIView(WorkFragmentIView vIView) {
        mRepository.setWorkFragmentIView(vIView);
    }

    /**
     *  店铺作品数据
     */
    public void plateWorkData(int storeId, int plateId, int offset, int limit) {
        // Parameter order is storeId, plateId, offset, limit. getCommentList elsewhere takes limit
        // before offset, so keep the positions straight when passing paging values.
        mRepository.plateWorkData(storeId, plateId, offset, limit);
    }

    /**
     * Filtered by shelves rather than by a plate. Otherwise it pages like plateWorkData.
     */
    public void workAllList(int storeId, int shelves, int offset, int limit) {
        mRepository.workAllList(storeId, shelves, offset, limit);
    }
}
