/*
 * Draws one chip per HomeStyleTypeData. A selected item gets red-hot text on the red side shape,
 * and any other item gets text_1 color on the gray shape, so flipping isSelected and rebinding
 * moves the highlight.
 */
package melrivel.shichao.wenle.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.HomeStyleTypeData

class StyleAdapter(layoutId: Int, data: List<HomeStyleTypeData>, private var context: Context) : BaseQuickAdapter<HomeStyleTypeData, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder?, item: HomeStyleTypeData?) {
        // A null item or holder throws at these force-unwraps. Each branch sets both color and
        // background, since recycled chips keep old styling.
        if (item!!.isSelected) {
            holder!!.getView<TextView>(R.id.textView12).setTextColor(context.resources.getColor(R.color.base_red_hot))
            holder.getView<TextView>(R.id.textView12).setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_text_side_red))
        } else {
            holder!!.getView<TextView>(R.id.textView12).setTextColor(context.resources.getColor(R.color.text_1))
            holder.getView<TextView>(R.id.textView12).setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_text_gray_bg))
        }
        holder.setText(R.id.textView12, item.name)
    }

}
