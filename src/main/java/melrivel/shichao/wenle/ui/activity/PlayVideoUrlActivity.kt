/*
 * Plays the video whose address arrives in the intent extra "url", looping, with the player's
 * back, fullscreen, progress and touch controls turned off. init sets up the player, then a worker
 * thread asks PlayVideoUrlVM for a cover frame and hands the player settings back to the UI
 * thread. The extra "gotoTag" decides whether the more button appears, and that button's
 * ActionSheet choice is posted as EventSelectVideoData before the activity closes.
 */
package melrivel.shichao.wenle.ui.activity

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.android.synthetic.main.ac_play_video_url.*
import org.greenrobot.eventbus.EventBus
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.base.BaseActivity
import melrivel.shichao.wenle.base.BaseViewModule
import melrivel.shichao.wenle.data.EventSelectVideoData
import melrivel.shichao.wenle.databinding.AcPlayVideoUrlBinding
import melrivel.shichao.wenle.utils.StatusBarUtils
import melrivel.shichao.wenle.view.ActionSheet
import melrivel.shichao.wenle.viewmodle.PlayVideoUrlVM

class PlayVideoUrlActivity : BaseActivity(), ActionSheet.MenuItemClickListener {
    private lateinit var binding: AcPlayVideoUrlBinding
    private lateinit var vm: PlayVideoUrlVM
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Read from the extra "gotoTag" with default 0: 0 shows the more button, 1 hides it, and any
     * other value skips the setUp call and cover thread below.
     */
    private var gotoTag: Int = 0

    override fun getViewModel(): BaseViewModule? {
        vm = PlayVideoUrlVM()
        return vm
    }

    override fun getViewDataBinding(): ViewDataBinding? {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_play_video_url)
        return binding
    }

    override fun init() {
        StatusBarUtils.transparencyBar(this)
        normal_video!!.backButton.visibility = View.GONE
        normal_video!!.fullscreenButton.visibility = View.GONE
        orientationUtils = OrientationUtils(this, normal_video)
        gotoTag = intent.getIntExtra("gotoTag", 0)
        // Created here on the UI thread and filled on the worker thread, it is attached to the
        // player only later, inside runOnUiThread.
        var simgView = ImageView(this)
        simgView.scaleType = ImageView.ScaleType.CENTER_CROP
        when (gotoTag) {
            0 -> {
                binding.moreIv.visibility = View.VISIBLE
                normal_video.setUp(intent.getStringExtra("url"), true, "")
                // The cover fetch goes over the network, so it runs off the main thread.
                Thread(Runnable {
                    playVideo(simgView)
                }).start()
            }

            1 -> {
                binding.moreIv.visibility = View.GONE
                normal_video.setUp(intent.getStringExtra("url"), true, "")
                Thread(Runnable {
                    playVideo(simgView)
                }).start()
            }

        }
    }


    /**
     * If fetching the cover fails, the default picture is used as the cover and the player
     * settings in the block below are still applied.
     */
    private fun playVideo(simgView: ImageView) {
        try {
            val url = intent.getStringExtra("url")
            var bitmap = vm.getNetVideoBitmap(url)
            simgView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            //获取网络视频截图失败,界面默认展示图片
            simgView.setImageResource(R.mipmap.default_picture)
        }
        // Reached whether the fetch succeeded or fell back to the default picture, and the
        // player's views are only touched on the UI thread.
        runOnUiThread {
            //设置封面
            normal_video.thumbImageView = simgView
            //循环播放
            normal_video.isLooping = true
            //隐藏滚动条
            normal_video.setBottomShowProgressBarDrawable(null, null)
            normal_video.setDialogProgressBar(null)
            normal_video.setIsTouchWiget(false)
        }
    }

    override fun initListener() {
        // Only reachable when gotoTag was 0, because otherwise the button is hidden.
        binding.moreIv.setOnClickListener {
            showSheet()
        }

        finish_iv.setOnClickListener{
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()

    }

    override fun initData() {
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground.
        normal_video!!.onVideoPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        normal_video.onVideoPause()
        normal_video.release()
        // Releases the OrientationUtils created in init, and since it is lateinit this throws if
        // init never ran.
        orientationUtils.releaseListener()
    }

    fun showSheet() {
        // Applied before the ActionSheet is constructed from this activity's context.
        setTheme(R.style.ActionSheetStyle_3)
        val actionSheet = ActionSheet(this)
        actionSheet.setCancelButtonTitle("取消")
        // Item order fixes the positions seen in onItemClick: the first item is 0 and the second
        // is 1.
        actionSheet.addItems("更换", "删除")
        actionSheet.setItemClickListener(this)
        actionSheet.setCancelableOnTouchMenuOutside(true)
        actionSheet.showMenu()
    }

    /**
     * Positions 0 and 1 are posted as they are, and the activity closes for any position.
     */
    override fun onItemClick(itemPosition: Int) {
        when (itemPosition) {
            0 -> {
                EventBus.getDefault().post(EventSelectVideoData(0))
            }

            1 -> {
                EventBus.getDefault().post(EventSelectVideoData(1))
            }

        }
        finish()
    }

}
