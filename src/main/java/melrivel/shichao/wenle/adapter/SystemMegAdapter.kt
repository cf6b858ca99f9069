/*
 * Fills a system message row with a bracketed title, the message body and the created time as
 * formatted by TimeFormatUtils.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.SystemMsgData
import melrivel.shichao.wenle.utils.TimeFormatUtils

class SystemMegAdapter(layoutResId: Int, data: List<SystemMsgData>?) : BaseQuickAdapter<SystemMsgData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SystemMsgData) {
        // A null or empty title falls back to a fixed bracketed label, so the title line is never
        // blank.
        if (item.title.isNullOrEmpty()) {
            helper.setText(R.id.set_name_tv, "【纹乐提示】")
        } else {
            helper.setText(R.id.set_name_tv, "【" + item.title + "】")
        }
        helper.setText(R.id.content_tv, item.msg)
        helper.setText(R.id.time_tv, TimeFormatUtils.ForMatHHmmssTime(item.created))
    }

}
