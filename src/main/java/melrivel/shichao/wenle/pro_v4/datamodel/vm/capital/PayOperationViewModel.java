/*
 * Ties PayOperationRepository to AbsViewModel as its type argument and declares nothing beyond a
 * constructor that hands the Application to the base.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.capital;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.PayOperationRepository;

public class PayOperationViewModel extends AbsViewModel<PayOperationRepository> {
    public PayOperationViewModel(@NonNull Application application) {
        super(application);
    }
}
