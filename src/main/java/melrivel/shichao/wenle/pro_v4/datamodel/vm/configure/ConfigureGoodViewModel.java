/*
 * Ties ConfigureGoodRepository to AbsViewModel as its type argument and declares only a
 * constructor that hands the Application to the base.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.configure;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.ConfigureGoodRepository;

public class ConfigureGoodViewModel extends AbsViewModel<ConfigureGoodRepository> {
    public ConfigureGoodViewModel(@NonNull Application application) {
        super(application);
    }
}
