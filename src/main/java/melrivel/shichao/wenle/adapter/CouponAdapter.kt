/*
 * Binds one MyCouponData to a coupon list row through BaseQuickAdapter, which calls convert for
 * every row it shows or recycles. convert first resets the amount text color and the use-button
 * background from values cached in view tags. It then applies the row state by availableType, the
 * amount text by couponType, the validity line by deadlineType and the threshold line by lowest.
 * Only the availableType 0 branch registers the use button as a child click, so the owning screen
 * gets that tap through BaseQuickAdapter's item-child click listener.
 */
package melrivel.shichao.wenle.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import melrivel.shichao.wenle.R
import melrivel.shichao.wenle.data.MyCouponData
import melrivel.shichao.wenle.module.utils.MoneyUtils
import melrivel.shichao.wenle.utils.ScreenUtils
import melrivel.shichao.wenle.utils.SpanUtils
import melrivel.shichao.wenle.utils.TimeFormatUtils

/**
 * context supplies resources for the gray color and for the dp-to-px size of the amount text.
 */
class CouponAdapter(layoutResId: Int, data: List<MyCouponData>?, private var context: Context) : BaseQuickAdapter<MyCouponData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: MyCouponData?) {
        val useCoupon = helper!!.getView<FrameLayout>(R.id.ff_use_coupon)
        val amount = helper!!.getView<TextView>(R.id.tv_discount_amount)
        // The layout's look is kept at the first bind (the button has no background there).
        if (amount.getTag(R.id.tv_discount_amount) == null) {
            amount.setTag(R.id.tv_discount_amount, amount.textColors)
            useCoupon.setTag(R.id.ff_use_coupon, useCoupon.background)
        }
        // Restoring on every bind undoes the gray styling set by the unavailable branch below, so
        // a recycled row that last showed an unavailable coupon does not carry it onto an
        // available one.
        useCoupon.background = useCoupon.getTag(R.id.ff_use_coupon) as Drawable?
        amount.setTextColor(amount.getTag(R.id.tv_discount_amount) as ColorStateList)
        // availableType 0 is usable and 1 shows the in-use stamp over the same background; any
        // other value is grayed as unavailable.
        if (item!!.availableType == 0) {
            helper!!.getView<ConstraintLayout>(R.id.rl_bg).setBackgroundResource(R.mipmap.item_coupon_use_bg);
            helper!!.getView<ImageView>(R.id.iv_is_use).visibility = View.GONE;
            helper!!.addOnClickListener(R.id.ff_use_coupon);
        } else if (item.availableType == 1) {
            helper!!.getView<ConstraintLayout>(R.id.rl_bg).setBackgroundResource(R.mipmap.item_coupon_use_bg);
            helper!!.getView<ImageView>(R.id.iv_is_use).visibility = View.VISIBLE;
            helper!!.setBackgroundRes(R.id.iv_is_use, R.mipmap.item_coupon_onuse);
        } else {
            helper!!.getView<ConstraintLayout>(R.id.rl_bg).setBackgroundResource(R.mipmap.item_coupon_unuse_bg);
            helper!!.getView<ImageView>(R.id.iv_is_use).visibility = View.GONE;
            helper!!.getView<FrameLayout>(R.id.ff_use_coupon).visibility = View.VISIBLE;
            helper!!.getView<FrameLayout>(R.id.ff_use_coupon).setBackgroundResource(R.drawable.shape_coupon_unuser_bg);
            helper!!.getView<TextView>(R.id.tv_discount_amount).setTextColor(context.getResources().getColor(R.color.coupon_gray));
        }
        // couponType 0 renders the yuan sign plus couponAmount formatted by
        // MoneyUtils.getMoneyUndot, and 1 renders discount followed by the discount character.
        if (item.couponType == 0) {
            helper!!.setText(R.id.tv_discount_amount, SpanUtils()
                    .append("￥")
                    .setFontSize(ScreenUtils.dip2px(context, 20f))
                    .setTypeface(Typeface.SERIF)
                    .append(MoneyUtils.getMoneyUndot(item.couponAmount))
                    .create());
        } else if (item.couponType == 1) {
            helper!!.setText(R.id.tv_discount_amount, SpanUtils()
                    .append(item.discount.toString())
                    .append("折")
                    .setFontSize(ScreenUtils.dip2px(context, 20f))
                    .setTypeface(Typeface.SERIF).create());
        }
        // deadlineType 0 has no expiry, 2 shows lastDay as given, and any other value formats the
        // endDay timestamp through TimeFormatUtils.ForMatTime.
        if (item.deadlineType==0){
            helper!!.setText(R.id.tv_out_date, "无期限");
        }else {
            if (item.deadlineType==2){
                helper!!.setText(R.id.tv_out_date, "有效期至" + item.lastDay);
            }else {
                helper!!.setText(R.id.tv_out_date, "有效期至" + TimeFormatUtils.ForMatTime(item.endDay));
            }
        }
        helper!!.setText(R.id.tv_action_type, item.name);
        if (item.lowest == 0) {
            helper!!.setText(R.id.tv_action_msg, "无门槛 限指定店家使用");
        } else {
            // Example: lowestAmount 50 yields "满50使用 限指定店家使用".
            if (item.lowest==1){
                helper!!.setText(R.id.tv_action_msg, "满" + item.lowestAmount + "使用 限指定店家使用");
            }
        }
    }
}
