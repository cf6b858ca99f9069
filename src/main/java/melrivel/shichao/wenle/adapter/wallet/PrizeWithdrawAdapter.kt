/*
 * Binds one withdrawal record per row: a status label with a matching icon, the amount shown as a
 * deduction, and the creation time. status and created arrive as strings and are parsed through
 * StrxfrmUtils before use.
 */
package melrivel.shichao.wenle.adapter.wallet

import android.support.v4.content.ContextCompat
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.wallte.PrizeWithdrawData
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

class PrizeWithdrawAdapter(layoutId:Int, datas: List<PrizeWithdrawData>):BaseQuickAdapter<PrizeWithdrawData,BaseViewHolder>(layoutId,datas) {
    var layoutId = 0
    init {
        this.layoutId = layoutId
    }
    override fun convert(helper: BaseViewHolder?, item: PrizeWithdrawData?) {

        // 2 is success and 3 is failure; any other value, including 0 or 1, falls through to
        // in-progress. Each branch sets both label and icon, so recycled rows stay consistent.
        when(StrxfrmUtils.stoi(item!!.status)){
            2->{//提现成功
                // mContext comes from BaseQuickAdapter, so this adapter takes no Context of its
                // own.
                helper!!.setText(R.id.state_tv,"提现成功")
                (helper.getView<ImageView>(R.id.img_iv)).setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.mipmap.wallet_withdrawal_sccuess))
            }
            3->{//提现失败
                helper!!.setText(R.id.state_tv,"提现失败")
                (helper.getView<ImageView>(R.id.img_iv)).setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.mipmap.wallet_withdrawal_fail))
            }
            else->{//提现中
                helper!!.setText(R.id.state_tv,"提现中")
                (helper.getView<ImageView>(R.id.img_iv)).setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.mipmap.wallet_withdrawal_ing))
            }

        }
        // The minus sign is joined as text, so withdraw "50" displays as "-50" with no numeric
        // parsing.
        helper!!.setText(R.id.money_tv,"-"+item.withdraw)
        helper.setText(R.id.time_tv,
                TimeFormatUtils.ForMatHHmmssTime(StrxfrmUtils.stol(item.created)))
    }
}
