/*
 * Renders a seller's order row from one StoreOrderData: the buyer's avatar and nickname, the first
 * goods image, the goods name and price, a grade badge, and a status label with up to two action
 * buttons. Both buttons and the cancel link are child clicks, so the list's child-click listener
 * decides what each one does for the order's status.
 */
package melrivel.shichao.wenle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.StoreOrderData
import melrivel.shichao.wenle.impl.manager.LoadImageManager
import melrivel.shichao.wenle.utils.StringFormatUtils

class StoreOrderAdapter(layoutResId: Int, data: List<StoreOrderData>?) :
        BaseQuickAdapter<StoreOrderData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StoreOrderData) {

        // All three views are registered on every bind, whether or not the buttons end up visible.
        helper.addOnClickListener(R.id.tag_top_tv).addOnClickListener(R.id.tag_down_tv).addOnClickListener(R.id.cancle_order_tv)
        LoadImageManager.getInstance().loadHeadImg(null, item.buyerAvatar, helper.getView<ImageView>(R.id.head_iv))
        helper.setText(R.id.store_name_tv, item.buyerNickname)
        // Only the first entry that StringFormatUtils.getStringList builds from goodImg is loaded,
        // so that list needs at least one element.
        LoadImageManager.getInstance().loadImg(mContext, StringFormatUtils.getStringList(item.goodImg)[0], helper.getView<ImageView>(R.id.works_image))
        helper.setText(R.id.works_name_tv, item.goodName)
        helper.setText(R.id.works_price_tv, "￥ " + item.realPrice)
        // A grade of "0" hides the badge. Any other value, null included, shows the default home
        // icon. Both branches set visibility because views are recycled.
        if (item.buyerGrade == "0") {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.tag_iv).visibility = View.VISIBLE
            helper.setImageResource(R.id.tag_iv,R.mipmap.ic_home_default)
        }
        // Each status sets the label and both button visibilities. Status 1 (awaiting service)
        // shows remind-to-store and complete-service, and status 3 (awaiting reply) shows only
        // reply-to-comment. Statuses 0, 2, 4, 5 and 7 hide both. Any other status leaves these
        // views unchanged.
        when (item.status) {
            0 -> {
                helper.setText(R.id.type_iv, "待付款")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.GONE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.GONE
            }
            1 -> {
                helper.setText(R.id.type_iv, "待服务")
                helper.setText(R.id.tag_top_tv, "提醒到店")
                helper.setText(R.id.tag_down_tv, "完成服务")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.VISIBLE
            }
            2 -> {
                helper.setText(R.id.type_iv, "待评价")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.GONE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.GONE
            }
            3 -> {
                helper.setText(R.id.type_iv, "待回复")
                helper.setText(R.id.tag_top_tv, "回复评论")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.GONE
            }
            4 -> {
                helper.setText(R.id.type_iv, "已完成")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.GONE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.GONE
            }
            5 -> {
                helper.setText(R.id.type_iv, "已取消")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.GONE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.GONE
            }
            7 -> {
                helper.setText(R.id.type_iv, "等待买家评论")
                helper.getView<TextView>(R.id.tag_top_tv).visibility = View.GONE
                helper.getView<TextView>(R.id.tag_down_tv).visibility = View.GONE
            }
        }
    }
}
