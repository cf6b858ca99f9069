/*
 * Screen that only inflates its settings layout with a SettingViewModel. It adds no views,
 * listeners or data of its own.
 */
package melrivel.shichao.wenle.module.mine.activity;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.mine.vm.SettingViewModel;

public class SettingActivity2 extends AbsLifecycleActivity<SettingViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting2;
    }
}
