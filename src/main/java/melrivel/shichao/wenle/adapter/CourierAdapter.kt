/*
 * Binds each CourierData row by putting its name into tv_coupier_name, with no other state or
 * click handling.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.CourierData

class CourierAdapter(layoutResId: Int, data: List<CourierData>?) : BaseQuickAdapter<CourierData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CourierData) {
        helper.setText(R.id.tv_coupier_name,item.name)
    }
}
