/*
 * Renders each order as a row with the seller's avatar, name and optional tag, then the first
 * goods image, the goods name, the price and a status label. The status code picks the label and
 * whether the money_tv action button is shown. When the button is shown it is registered with the
 * base adapter, so its taps reach the child-click listener together with the row position.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.OrderData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.module.utils.MoneyUtils
import melrivel.shichao.wenle.utils.StringFormatUtils

class OrderAdapter : BaseQuickAdapter<OrderData, BaseViewHolder> {

    constructor(layoutResId: Int, data: List<OrderData>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: OrderData) {
        LoadImageManager.getInstance().loadHeadImg(null, item.sellerAvatar, helper.getView<ImageView>(R.id.head_iv))
        helper.setText(R.id.store_name_tv, item.sellerNickname)
        // Only the first entry of the list that StringFormatUtils builds from goodImg is used as
        // the cover.
        LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.goodImg)[0], helper.getView<ImageView>(R.id.cover_iv))
        helper.setText(R.id.works_name_tv, item.goodName)
        // The price text is the ￥ sign and a space placed ahead of whatever MoneyUtils.format2
        // returns.
        helper.setText(R.id.works_price_tv, "￥ " + MoneyUtils.format2(item.realPrice))
        // Only a seller grade of exactly "0" hides the tag. Any other value, empty included, shows
        // the default tag image.
        if (item.sellerGrade == "0") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_iv, R.mipmap.ic_home_default)

        }
        // Codes 0, 2 and 7 show the button as "to pay", "to confirm" and "to review". Codes 1, 3,
        // 4 and 5 hide it. For example, status 7 sets the label 待评价 and the button 去评价.
        when (item.status) {
            1 -> {
                helper.getView<TextView>(R.id.money_tv).visibility = View.GONE
                helper.setText(R.id.type_iv, "待服务")
            }
            2 -> {
                helper.getView<TextView>(R.id.money_tv).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.money_tv)
                helper.setText(R.id.type_iv, "待确认")
                helper.setText(R.id.money_tv, "去确认")
            }
            0 -> {
                helper.getView<TextView>(R.id.money_tv).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.money_tv)
                helper.setText(R.id.type_iv, "待付款")
                helper.setText(R.id.money_tv, "去支付")
            }
            3 -> {
                helper.setText(R.id.type_iv, "已评论")
                helper.getView<TextView>(R.id.money_tv).visibility = View.GONE
            }
            7 -> {
                helper.getView<TextView>(R.id.money_tv).visibility = View.VISIBLE
                helper.addOnClickListener(R.id.money_tv)
                helper.setText(R.id.type_iv, "待评价")
                helper.setText(R.id.money_tv, "去评价")
            }
            4 -> {
                helper.setText(R.id.type_iv, "已完成")
                helper.getView<TextView>(R.id.money_tv).visibility = View.GONE
            }
            5 -> {
                helper.setText(R.id.type_iv, "订单取消")
                helper.getView<TextView>(R.id.money_tv).visibility = View.GONE
            }
        }
    }

}
