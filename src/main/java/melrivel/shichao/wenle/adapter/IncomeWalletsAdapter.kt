/*
 * Binds each withdrawal record to one wallet history row. The record's status chooses both the
 * label and the icon. The row also shows the formatted creation time and the withdrawn amount as a
 * negative figure. BaseQuickAdapter calls convert for each bound row and supplies mContext and the
 * recycled holder.
 */
package melrivel.shichao.wenle.adapter

import android.support.v4.content.ContextCompat
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.utils.TimeFormatUtils

class IncomeWalletsAdapter(layoutResId: Int, data: List<IncomeWalletsData>?) : BaseQuickAdapter<IncomeWalletsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: IncomeWalletsData) {
        //	状态: 2提现成功、3提现失败、其余为提现中
        when (item.status) {
            2 -> {
                helper.setText(R.id.state_tv, "提现成功")
                helper.getView<ImageView>(R.id.img_iv)
                        .setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.wallet_withdrawal_sccuess))
            }
            3 -> {
                helper.setText(R.id.state_tv, "提现失败")
                helper.getView<ImageView>(R.id.img_iv)
                        .setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.wallet_withdrawal_fail))
            }
            else -> {
                helper.setText(R.id.state_tv, "提现中")
                helper.getView<ImageView>(R.id.img_iv)
                        .setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.wallet_withdrawal_ing))
            }
        }
        helper.setText(R.id.time_tv, "成交时间: " + TimeFormatUtils.ForMatHHmmssTime(item.created))
        helper.setText(R.id.money_tv, "-" + item.withdraw)


    }
}
