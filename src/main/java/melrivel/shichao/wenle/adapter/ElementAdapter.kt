/*
 * Binds one selectable chip: the item's name, shown with red text on a red-outlined background
 * when selected, or normal text on a gray background otherwise.
 */
package melrivel.shichao.wenle.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeStyleTypeData

class ElementAdapter(layoutId: Int, data: List<HomeStyleTypeData>, private var context: Context) : BaseQuickAdapter<HomeStyleTypeData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: HomeStyleTypeData?) {
        // Selection is only read from the item, and this adapter never changes isSelected. The
        // caller has to update the items and refresh the list for the style to change.
        if (item!!.isSelected) {
            helper!!.getView<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(R.color.base_red_hot))
            helper.getView<TextView>(R.id.tv_name).setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_text_side_red))
        } else {
            helper!!.getView<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(R.color.text_1))
            helper.getView<TextView>(R.id.tv_name).setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_text_gray_bg))
        }
        helper.setText(R.id.tv_name,item.name)
    }

}
