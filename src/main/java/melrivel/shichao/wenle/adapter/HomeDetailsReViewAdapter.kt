/*
 * Binds each TopComment row: it fills the avatar, name and comment text, shows the time as
 * relative or as a date depending on age, and shows a reply block only when a reply exists.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.TopComment
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.DateUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

class HomeDetailsReViewAdapter(layoutResId: Int, data: MutableList<TopComment>?) : BaseQuickAdapter<TopComment, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TopComment) {
        LoadImageManager.getInstance().loadHeadImg(null,item.avatar,helper.getView<ImageView>(R.id.user_header_iv))
        helper.setText(R.id.uesr_name_tv,item.nickname)
        helper.setText(R.id.user_review_tv,item.comment)
        // Time elapsed since the comment was created, in the same units as created.
        val date1= TimeFormatUtils.getCurrentTime()-item.created
        // This is integer division into whole hours, so it must exceed 24 full hours. An age of
        // 24h59m gives 24, which keeps the relative form, while 25h switches to the date.
        if(date1/1000/60/60>24){
            helper.setText(R.id.time_tv, DateUtils.ms2DateOnlyDay(item.created))
        }else{
            // Narrowing to Int holds here because this branch covers at most about 25 hours of
            // milliseconds.
            helper.setText(R.id.time_tv, TimeFormatUtils.getLongTime(date1.toInt()))
        }
        // Only null hides the reply block. An empty reply string still shows it.
        if(item.replyComment!=null){
            helper.getView<LinearLayout>(R.id.replay_layout).visibility=View.VISIBLE
            helper.setText(R.id.reply_tv,item.replyComment)
        }else{
            helper.getView<LinearLayout>(R.id.replay_layout).visibility=View.GONE
        }
    }
}
