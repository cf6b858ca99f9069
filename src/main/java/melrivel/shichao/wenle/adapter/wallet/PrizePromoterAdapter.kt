/*
 * Binds one promoter invite record per row. It shows a state label parsed from the string status
 * and a time parsed from the string time.
 */
package melrivel.shichao.wenle.adapter.wallet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.wallte.PrizeProData
import melrivel.shichao.wenle.utils.StrxfrmUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

class PrizePromoterAdapter(layoutId: Int, datas: List<PrizeProData>):BaseQuickAdapter<PrizeProData,BaseViewHolder>(layoutId,datas) {
    var layoutId = 0
    init {
        this.layoutId = layoutId
    }
    /**
     * Status 0 shows invited; any other parsed value, not only 1, shows logged in.
     */
    override fun convert(helper: BaseViewHolder?, item: PrizeProData?) {
        //0 已邀请 1已登录
        if (StrxfrmUtils.stoi(item!!.status) == 0){
            helper!!.setText(R.id.tv_state,"已邀请")
        }else{
            helper!!.setText(R.id.tv_state,"已登录")
        }

        // time arrives as a string and is converted with stol before ForMatHHmmssTime formats it.
        helper!!.setText(R.id.tv_time,
                TimeFormatUtils.ForMatHHmmssTime(StrxfrmUtils.stol(item.time)))
    }
}
