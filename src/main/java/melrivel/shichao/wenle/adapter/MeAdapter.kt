/*
 * Binds a settings-style menu row's icon and label from MyData.
 */
package melrivel.shichao.wenle.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyData

class MeAdapter(
        layoutResId: Int, data: List<MyData>?) :
        BaseQuickAdapter<MyData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MyData) {
        helper.setImageResource(R.id.img, item.imgId)
        helper.setText(R.id.text, item.text)
        // Only rows at holder positions 3 and 7 show the divider line. Every other row hides it
        // explicitly, because a recycled view may still have it visible.
        if (helper.position == 3||helper.position == 7){
            helper.getView<View>(R.id.line).visibility= View.VISIBLE
        } else {
            helper.getView<View>(R.id.line).visibility= View.GONE
        }
    }
}
