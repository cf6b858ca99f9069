/*
 * Forwards each call from a screen to the ModifyServerEditRepository held in mRepository by the
 * base class, unchanged. It does no work of its own, and the view is handed to the repository
 * rather than kept here.
 */
package melrivel.shichao.wenle.module.manage.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.manage.source.ModifyServerEditRepository;
import melrivel.shichao.wenle.module.manage.view.ModifyServerEditIView;

public class ModifyServerEditViewModel extends AbsViewModel<ModifyServerEditRepository> {

    public ModifyServerEditViewModel(@NonNull Application application) {
        super(application);
    }

    public void setModifyServerEditIView(ModifyServerEditIView modifyServerEditIView) {
        mRepository.setModifyServerEditIView(modifyServerEditIView);
    }

    public void queryTattooAddList(int storeId){
        mRepository.queryTattooAddList(storeId);
    }

    /**
     * All five arguments pass straight through in the same order. No range or null check is done
     * here on the rate, the volume or powerCodes.
     */
    public void editTattooCharge(int storeId, int uid, double hourlyRate, int largestVolume, String powerCodes) {
        mRepository.editTattooCharge(storeId, uid, hourlyRate, largestVolume, powerCodes);
    }
}
