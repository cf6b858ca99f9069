/*
 * ViewModel that declares no methods of its own. All it offers comes from AbsViewModel with
 * AllStoreRepository as its repository type.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.store;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.AllStoreRepository;

public class AllStoreViewModel extends AbsViewModel<AllStoreRepository> {
    public AllStoreViewModel(@NonNull Application application) {
        super(application);
    }
}
