/*
 * Copies eight MyNeedData fields into text views, one field per view.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyNeedData

class MyNeedAdapter(layoutResId: Int, data: List<MyNeedData>?) : BaseQuickAdapter<MyNeedData, BaseViewHolder>(layoutResId, data) {
    /**
     * Both parameters are forced non-null, so a null helper or item throws before any text is set.
     */
    override fun convert(helper: BaseViewHolder?, item: MyNeedData?) {
        helper!!.setText(R.id.tv_type,item!!.style)
        helper!!.setText(R.id.tv_size,item!!.body)
        helper!!.setText(R.id.tv_city,item!!.city)
        helper!!.setText(R.id.tv_work_style,item!!.remark)
        // toString turns the numeric budget into its default text form.
        helper!!.setText(R.id.tv_money,item!!.budget.toString())
        helper!!.setText(R.id.tv_body,item!!.health)
        helper!!.setText(R.id.tv_time,item!!.endTime)
        helper!!.setText(R.id.tv_want_order,item!!.wantOrder)
    }

}
