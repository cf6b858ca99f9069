/*
 * Fills a coupon row from a StoreUseCoupon: the amount or discount in large serif text, the
 * expiry, the name and the spending threshold. Taps on ff_use_coupon go to the adapter's child
 * click listener. The context passed in is used only to turn 20dp into pixels for the font size.
 */
package melrivel.shichao.wenle.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.StoreUseCoupon
import melrivel.shichao.wenle.module.utils.MoneyUtils
import melrivel.shichao.wenle.utils.ScreenUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

class HavaAcceesToCouponAdapter(layoutResId: Int, data: List<StoreUseCoupon>?, private var context: Context) : BaseQuickAdapter<StoreUseCoupon, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: StoreUseCoupon?) {
        // The status icon gets the unused background but is then made INVISIBLE a few lines down,
        // so it keeps its space without showing.
        helper!!.getView<ImageView>(R.id.iv_is_use).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.iv_is_use).setBackgroundResource(R.mipmap.item_coupon_unonuse)
        helper.getView<TextView>(R.id.tv_use_coupon).visibility = View.VISIBLE
        helper.getView<ImageView>(R.id.iv_is_use).visibility = View.INVISIBLE
        // couponType 0 shows a yuan sign plus the amount from MoneyUtils, and 1 shows the discount
        // followed by 折. Any other value leaves whatever text the recycled view held.
        if (item!!.couponType == 0) {//如果是金额
            helper.setText(R.id.tv_discount_amount, SpanUtils()
                    .append("￥")
                    .setFontSize(ScreenUtils.dip2px(context, 20f))
                    .setTypeface(Typeface.SERIF)
                    .append(MoneyUtils.getMoneyUndot(item.couponAmount))
                    .create())
        } else if (item.couponType == 1) {//如果是折扣
            helper.setText(R.id.tv_discount_amount, SpanUtils()
                    .append(item.discount.toString())
                    .append("折")
                    .setFontSize(ScreenUtils.dip2px(context, 20f))
                    .setTypeface(Typeface.SERIF)
                    .create())
        }
        // deadlineType 0 means no time limit, and every other value formats endDay as the end
        // date.
        if (item.deadlineType == 0) {
            helper.setText(R.id.tv_out_date, "无期限")
        } else {
            helper.setText(R.id.tv_out_date, "有效期至" + TimeFormatUtils.ForMatTime(item.endDay))
        }
        helper.setText(R.id.tv_action_type, item.name)

        // lowest 0 means no minimum spend, and 1 shows lowestAmount as the threshold. Other values
        // leave the previous row's text in place.
        if (item.lowest == 0) {
            helper.setText(R.id.tv_conditions_center, "无门槛 限指定店家使用")
        } else if (item.lowest == 1) {
            helper.setText(R.id.tv_conditions_center, "满" + item.lowestAmount + "使用 限指定店家使用")
        }
        helper.addOnClickListener(R.id.ff_use_coupon)
    }

}
