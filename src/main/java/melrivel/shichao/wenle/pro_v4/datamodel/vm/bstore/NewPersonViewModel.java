/*
 * Ties NewPersonRepository to the AbsViewModel base as its type argument; the class adds only a
 * constructor that passes the Application to the base.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.NewPersonRepository;

public class NewPersonViewModel extends AbsViewModel<NewPersonRepository> {

    public NewPersonViewModel(@NonNull Application application) {
        super(application);
    }
}
