/*
 * Fills an order row with the store name and first sub-image from the linked manuscript, the goods
 * name, the total price and a status label. When the order has no manuscript, the image is cleared
 * but the store name text is not reset. Status codes 0 to 9 each map to a fixed label.
 */
package melrivel.shichao.wenle.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyBuyHandData
import melrivel.shichao.wenle.impl.manager.LoadImageManager

class BuySellHeadAdapter(layoutResId: Int, data: MutableList<out MyBuyHandData>?) : BaseQuickAdapter<MyBuyHandData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MyBuyHandData) {
        val manuscript = item.manuscriptWithBLOBs
        if (manuscript != null) {
            helper.setText(R.id.store_name_tv, manuscript.name)
        }
        helper.setText(R.id.name_tv, item.goodName)
        helper.setText(R.id.price_tv, item.totalPrice.toString())
        if (manuscript != null) {
            // Takes the first entry of the manuscript's list, so an empty list throws here.
            LoadImageManager.getInstance().loadHeadImg(null, item.manuscriptWithBLOBs.list[0].subImg, helper.getView<ImageView>(R.id.workimg_tv))
        } else {
            helper.setImageDrawable(R.id.workimg_tv, null)
        }
        // A status outside 0 to 9 sets no label, so a recycled row keeps the text from its
        // previous order.
        when (item.status) {

            0 -> helper.setText(R.id.type_tv, "未支付")
            1 -> helper.setText(R.id.type_tv, "待卖家发货")
            2 -> helper.setText(R.id.type_tv, "服务完成")
            3 -> helper.setText(R.id.type_tv, "已评价")
            4 -> helper.setText(R.id.type_tv, "完成订单")
            5 -> helper.setText(R.id.type_tv, "交易取消")
            6 -> helper.setText(R.id.type_tv, "卖家已发货")
            7 -> helper.setText(R.id.type_tv, "收货完成")
            8 -> helper.setText(R.id.type_tv, "申诉中")
            9 -> helper.setText(R.id.type_tv, "已终止")
        }
    }
}
