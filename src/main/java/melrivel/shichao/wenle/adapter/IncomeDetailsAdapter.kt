/*
 * Binds withdrawal log entries to rows showing a default avatar, the nickname, "+money", the
 * remark after the "预约订单: " label, and the time formatted by `TimeFormatUtils`.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.module.manage.data.WithdrawLogPageVo
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4
import melrivel.shichao.wenle.utils.TimeFormatUtils

/**
 * 收益详情适配器
 */
class IncomeDetailsAdapter(layoutResId: Int, data: List<WithdrawLogPageVo.Withdraw>?) : BaseQuickAdapter<WithdrawLogPageVo.Withdraw, BaseViewHolder>(layoutResId, data) {
    /**
     * Both parameters are non-null Kotlin types on an override of a Java method, so a null
     * argument fails at entry.
     */
    override fun convert(helper: BaseViewHolder, item: WithdrawLogPageVo.Withdraw) {
        // The fixed default head image is always loaded; the item carries no avatar that is used
        // here.
        ImageLoaderV4.getInstance().displayImage(mContext,R.mipmap.head_default,helper.getView<ImageView>(R.id.avatar_iv))
        helper.setText(R.id.nick_name_tv,item.nickname)
        helper.setText(R.id.money_tv,"+"+item.money)
        helper.setText(R.id.order_name_tv,"预约订单: "+item.remark)
        helper.setText(R.id.time_tv,"提交时间: "+TimeFormatUtils.ForMatHHmmssTime(item.time))
    }
}
