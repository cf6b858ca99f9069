package melrivel.shichao.wenle.ui.activity

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.view.RoundAngleImageView

internal class VideoCoverLoadRunnable(private val activity: SendWorksActivity) : Runnable {

    /**
     * Fetches the video cover off the main thread. The view stays unclickable until the bitmap is
     * set on the UI thread.
     */
    override fun run() {
        val bitmap = activity.vm.getNetVideoBitmap(activity.selectData.video)
        val view =activity.findViewById<RoundAngleImageView>(R.id.video_cover_iv)
        view.setClickable(false)
        activity.runOnUiThread(
        ) {
            activity.findViewById<RoundAngleImageView>(R.id.video_cover_iv)
            .setImageBitmap(bitmap)
    activity.findViewById<RoundAngleImageView>(R.id.video_cover_iv).setClickable(true)
        }
    }
}
