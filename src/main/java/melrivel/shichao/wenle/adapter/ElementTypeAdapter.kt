/*
 * Binds only the element name into tv_element_name for each row, with no click handling or
 * selection styling of its own.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeStyleTypeData

class ElementTypeAdapter(layoutResId: Int, data: List<HomeStyleTypeData>?) : BaseQuickAdapter<HomeStyleTypeData,
        BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeStyleTypeData) {
        helper.setText(R.id.tv_element_name,item.name)
    }
}
