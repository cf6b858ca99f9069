/*
 * Ties EditViewRepository to AbsViewModel as its type argument and declares only a constructor
 * that passes the Application to the base.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.magic;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.EditViewRepository;

public class EditViewViewModel extends AbsViewModel<EditViewRepository> {
    public EditViewViewModel(@NonNull Application application) {
        super(application);
    }
}
