/*
 * Shows report reasons as a single-choice list: the row whose position equals pos gets the checked
 * icon, and every other row gets the unchecked one.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.ReportData

class ReportAdapter(layoutResId: Int, data: List<ReportData>?) :
    BaseQuickAdapter<ReportData, BaseViewHolder>(layoutResId, data) {
    private var pos = 0
    /**
     * Redraws every row so the check moves; because pos starts at 0, the first row is checked
     * before any call.
     */
    fun setPos(value: Int) {
        pos = value
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ReportData) {
        helper.setText(R.id.nickname, item.name)
        if (pos == helper.position) {
            helper.setImageResource(R.id.type_iv, R.mipmap.ic_check_selected)
        } else {
            helper.setImageResource(R.id.type_iv, R.mipmap.ic_check_normal)
        }
    }
}
