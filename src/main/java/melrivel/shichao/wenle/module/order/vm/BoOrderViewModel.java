/*
 * Binds BoOrderRepository as the repository type of AbsViewModel and adds nothing else: it has no
 * request methods and no view setter.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.BoOrderRepository;

public class BoOrderViewModel extends AbsViewModel<BoOrderRepository> {

    public BoOrderViewModel(@NonNull Application application) {
        super(application);
    }
}
