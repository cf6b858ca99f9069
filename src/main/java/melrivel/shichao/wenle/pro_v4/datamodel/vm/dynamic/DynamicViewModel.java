/*
 * Ties DynamicRepository to AbsViewModel as its type argument and declares only a constructor that
 * passes the Application to the base.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.dynamic;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.DynamicRepository;

public class DynamicViewModel extends AbsViewModel<DynamicRepository> {
    public DynamicViewModel(@NonNull Application application) {
        super(application);
    }
}
