/*
 * Binds each HomeStyleTypeData item to a single-text row by putting its name into des_tv. No other
 * fields are shown.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeStyleTypeData

class HomeSortAdapter(layoutResId: Int, data: List<HomeStyleTypeData>?) : BaseQuickAdapter<HomeStyleTypeData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeStyleTypeData) {
        helper.setText(R.id.des_tv,item.name)
    }
}
