/*
 * Hosts the ac_play_video layout with a PlayVideoVm and a transparent status bar, and acts as an
 * ActionSheet item listener: the chosen menu position is posted on the default EventBus as
 * EventSelectVideoData, and then the activity closes.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import kotlinx.android.synthetic.main.ac_play_video.*
import org.greenrobot.eventbus.EventBus
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.EventSelectVideoData
import melrivel.shichao.wenle.databinding.AcPlayVideoBinding
import melrivel.shichao.wenle.utils.StatusBarUtils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.PlayVideoVm

class PlayVideoActivity : BaseActivity(), ActionSheet.MenuItemClickListener{
    private lateinit var binding: AcPlayVideoBinding
    private lateinit var vm: PlayVideoVm

    override fun getViewModel(): BaseViewModule? {
        vm = PlayVideoVm()
        return vm
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        // Inflates the layout and installs it as the content view, so the binding holds the
        // screen's root.
        binding = DataBindingUtil.setContentView(this,R.layout.ac_play_video)
        return binding
    }

    override fun init() {
        StatusBarUtils.transparencyBar(this)
    }

    override fun initData() {
    }

    override fun initListener() {
        more_iv.setOnClickListener{

        }
    }

    /**
     * Positions 0 and 1 are each forwarded unchanged, and any other position posts nothing.
     */
    override fun onItemClick(itemPosition: Int) {
        when(itemPosition){
            0 -> {
                EventBus.getDefault().post(EventSelectVideoData(0))
            }

            1 -> {
                EventBus.getDefault().post(EventSelectVideoData(1))
            }

        }
        // Runs for every position, so the activity closes even when nothing was posted.
        finish()
    }


}
