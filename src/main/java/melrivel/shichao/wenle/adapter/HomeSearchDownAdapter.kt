/*
 * Binds each HomeSearchDownData item to a single-text row, putting its name into des_tv for the
 * list it feeds.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeSearchDownData

class HomeSearchDownAdapter(layoutResId: Int, data: MutableList<HomeSearchDownData>?) : BaseQuickAdapter<HomeSearchDownData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: HomeSearchDownData) {
        helper.setText(R.id.des_tv,item.name)
    }
}
