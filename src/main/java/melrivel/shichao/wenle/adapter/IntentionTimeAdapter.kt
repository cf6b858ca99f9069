/*
 * Shows each time option in title_tv and registers that same view as the child click target, so
 * selection is handled elsewhere.
 */
package melrivel.shichao.wenle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R

class IntentionTimeAdapter(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.title_tv, item)
        helper.addOnClickListener(R.id.title_tv)
    }
}
