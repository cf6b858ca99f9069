/*
 * Passes the work view and paged work-list requests through to the ModifyWorkRepository in
 * mRepository without changing them.
 */
package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.manage.source.ModifyWorkRepository;
import melrivel.shichao.wenle.module.manage.view.WorkIView;

public class ModifyWorkViewModel extends AbsViewModel<ModifyWorkRepository> {

    public ModifyWorkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The view is handed to the repository. This class stores no view of its own.
     */
    public void setWorkIView(WorkIView workIView) {
        mRepository.setWorkIView(workIView);
    }

    /**
     * Arguments keep the repository's order: storeId, categoryId, last.
     */
    public void workAllList(int storeId, int categoryId, int last){
        mRepository.workAllList(storeId,categoryId,last);
    }

}
