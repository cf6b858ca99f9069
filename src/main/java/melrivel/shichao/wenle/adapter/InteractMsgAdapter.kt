/*
 * Formats interaction messages. Every row shows the formatted creation time, and targetType
 * decides how user_tv is built. The saved-work and followed-store types build their own text
 * around the user's nickname. Type 1019 adds a view prompt to the message. Each colors part of its
 * text with the wathet color through a SpannableStringBuilder.
 */
package melrivel.shichao.wenle.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.InteractMsgData
import melrivel.shichao.wenle.utils.TimeFormatUtils

class InteractMsgAdapter(layoutResId: Int, data: List<InteractMsgData>?) : BaseQuickAdapter<InteractMsgData, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: InteractMsgData) {
        helper.setText(R.id.time_tv, TimeFormatUtils.ForMatHHmmssTime(item.created))

        when (item.targetType) {
        //            收藏作品
            1018 -> {
                helper.setText(R.id.user_tv, item.msg)

                val builder = SpannableStringBuilder("用户 : ${item.user.nickname}\n收藏了您的作品 '' ${item.workName} '' ")
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                val blueSpan = ForegroundColorSpan(helper.itemView.context.resources.getColor(R.color.wathet))
                //文字的前景色
                builder.setSpan(blueSpan, 5, 5 + item.user.nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                //颜色填充
                helper.setText(R.id.user_tv, builder)

            }
            1019 -> {
                val al = item.msg + " 点击查看"
                val builder = SpannableStringBuilder(al)
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                //文字的前景色
                val blueSpan = ForegroundColorSpan(helper.itemView.context.resources.getColor(R.color.wathet))
                //文字的前景色
                builder.setSpan(blueSpan, al.length - 4, al.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                //颜色填充

                helper.setText(R.id.user_tv, builder)
            }
        //            关注店铺
            1020 -> {
                helper.setText(R.id.user_tv, item.msg)

                val builder = SpannableStringBuilder("用户 : ${item.user.nickname}\n关注了您的店铺")
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                val blueSpan = ForegroundColorSpan(helper.itemView.context.resources.getColor(R.color.wathet))
                //文字的前景色
                builder.setSpan(blueSpan, 5, 5 + item.user.nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                //颜色填充

                helper.setText(R.id.user_tv, builder)
            }
        }
    }

}
