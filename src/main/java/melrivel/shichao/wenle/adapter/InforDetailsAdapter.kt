/*
 * Binds one comment in a review list: avatar, nickname, date and text, a tag icon shown only for
 * some grades, and an optional reply block. Each branch sets the tag's and the reply's visibility
 * explicitly, so a recycled row never keeps the previous comment's state.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.InforDetailsReViewListData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class InforDetailsAdapter(layoutResId: Int, data: List<InforDetailsReViewListData>?) : BaseQuickAdapter<InforDetailsReViewListData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: InforDetailsReViewListData) {
        // Registering more_tv as a child click target sends its taps to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.more_tv)
        LoadImageManager.getInstance().loadHeadImg(null, item.avatar, helper.getView<ImageView>(R.id.head_iv))
        helper.setText(R.id.uesr_name_tv, item.nickname)
        helper.setText(R.id.user_time_tv, item.date)
        helper.setText(R.id.user_review_tv, item.comContent)
        // Grades "0" and "4" hide the tag. Every other grade shows it with the same default image.
        if (item.grade == "0") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else if (item.grade == "4") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_iv, R.mipmap.ic_home_default)
        }
        val reply = item.reply
        // A reply that is null or has zero length hides the whole reply layout.
        if (reply == null || reply.length == 0) {
            helper.getView<LinearLayout>(R.id.reply_layout).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(R.id.reply_layout).visibility = View.VISIBLE
            helper.setText(R.id.reply_tv, item.reply)
        }
    }
}
