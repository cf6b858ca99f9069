/*
 * Shows each HomeStyleTypeData only as its name in set_name_tv, with no click targets and no use
 * of the selection flag.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeStyleTypeData

class StyleSetAdapter(layoutResId: Int, data: List<HomeStyleTypeData>?) : BaseQuickAdapter<HomeStyleTypeData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeStyleTypeData) {
        helper.setText(R.id.set_name_tv, item.name)
    }
}
