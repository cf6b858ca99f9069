/*
 * Draws a vertical delivery timeline with one row per trace, showing the station and the time.
 * When there are two or more rows, the first row is highlighted with base_red text, the large dot
 * and a base_red line. The remaining rows use the small dot and the line color. The connecting
 * line is hidden under the last row.
 */
package melrivel.shichao.wenle.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.LogisticsData

class LogisticsAdapter(
        layoutResId: Int, data: List<LogisticsData.TracesBean>?) :
        BaseQuickAdapter<LogisticsData.TracesBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Each bind first restores the default look, meaning the original text colors and a visible
     * line, because rows are recycled and the branches below only change what differs from it.
     */
    override fun convert(helper: BaseViewHolder, item: LogisticsData.TracesBean) {
        helper.setText(R.id.address_tv, item.acceptStation)
        helper.setText(R.id.time_tv, item.acceptTime)
        resetTextColor(helper, R.id.address_tv)
        resetTextColor(helper, R.id.time_tv)
        helper.setVisible(R.id.line_view, true)
        // With a single row, that row is also the last, so it gets the small dot and no line and
        // is never highlighted. With three rows, row 0 is red with the large dot, row 1 has the
        // small dot and a line-colored line, and row 2 has the small dot with its line hidden.
        when (itemCount) {
            1 -> {
                helper.setImageResource(R.id.dot_img, R.mipmap.ic_dot_sm)
                helper.setBackgroundColor(R.id.line_view, mContext.resources.getColor(R.color.line))
                helper.setVisible(R.id.line_view, false)
            }
            2 -> {
                // With two rows there is no middle row: row 0 is highlighted and row 1 is treated
                // as the last row.
                if (helper.position == 0) {
                    helper.setTextColor(R.id.address_tv, mContext.resources.getColor(R.color.base_red))
                    helper.setTextColor(R.id.time_tv, mContext.resources.getColor(R.color.base_red))
                    helper.setImageResource(R.id.dot_img, R.mipmap.ic_dot_lg)
                    helper.setBackgroundColor(R.id.line_view, mContext.resources.getColor(R.color.base_red))
                } else {
                    helper.setImageResource(R.id.dot_img, R.mipmap.ic_dot_sm)
                    helper.setBackgroundColor(R.id.line_view, mContext.resources.getColor(R.color.line))
                    helper.setVisible(R.id.line_view, false)
                }
            }

            else -> {
                if (helper.position == 0) {
                    helper.setTextColor(R.id.address_tv, mContext.resources.getColor(R.color.base_red))
                    helper.setTextColor(R.id.time_tv, mContext.resources.getColor(R.color.base_red))
                    helper.setImageResource(R.id.dot_img, R.mipmap.ic_dot_lg)
                    helper.setBackgroundColor(R.id.line_view, mContext.resources.getColor(R.color.base_red))
                } else if (helper.position == itemCount - 1) {
                    helper.setImageResource(R.id.dot_img, R.mipmap.ic_dot_sm)
                    helper.setBackgroundColor(R.id.line_view, mContext.resources.getColor(R.color.line))
                    helper.setVisible(R.id.line_view, false)
                } else {
                    helper.setImageResource(R.id.dot_img, R.mipmap.ic_dot_sm)
                    helper.setBackgroundColor(R.id.line_view, mContext.resources.getColor(R.color.line))
                }
            }
        }
    }

    /**
     * Keeps the text colors a view had when it was first seen in the view's tag, keyed by its own
     * id, and applies them again. Without this, a recycled row once painted base_red would stay
     * red. View.setTag with an int key requires an app resource id, and R.id values meet that
     * rule.
     */
    private fun resetTextColor(helper: BaseViewHolder, viewId: Int) {
        val tv = helper.getView<TextView>(viewId)
        val original = tv.getTag(viewId) as? ColorStateList ?: tv.textColors.also { tv.setTag(viewId, it) }
        tv.setTextColor(original)
    }
}
