/*
 * View model bound to a settings repository that adds nothing beyond the base-class constructor.
 */
package melrivel.shichao.wenle.module.mine.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.mine.source.SettingRepository;

public class SettingViewModel extends AbsViewModel<SettingRepository> {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }
}
