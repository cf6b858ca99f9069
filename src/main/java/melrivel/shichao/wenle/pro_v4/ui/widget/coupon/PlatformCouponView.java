/*
 * Renders one platform coupon held by the user as a recycler row, using the same item_coupon_child
 * layout and detail cards as the commerce coupon row. The framework inflates the row, wraps it in
 * ViewHolder, and calls onBindViewHolder. That writes a fixed platform title, rebuilds the
 * container with one card chosen by activityType, and fills it from
 * UserAllCouponVo.UserAllCoupon.PlatformCoupon. Each card's use button opens
 * RecommendTattooActivity. The margin from the constructor is the only state shared across rows.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.data.UserAllCouponVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.ui.activity.RecommendTattooActivity;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class PlatformCouponView extends AbsItemHolder<UserAllCouponVo.UserAllCoupon.PlatformCoupon, PlatformCouponView.ViewHolder> {
    /**
     * Pixel gap above and below each detail card, taken from 8dp once at construction.
     */
    private int margins;

    public PlatformCouponView(Context context) {
        super(context);
        margins = DisplayUtil.dp2px(context, 8f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_child;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserAllCouponVo.UserAllCoupon.PlatformCoupon item) {
        holder.tv_store_name.setText("纹乐优惠券");
        // Removing the old card first matters because a recycled holder would otherwise stack a
        // second card under the first.
        holder.llcontainer.removeAllViews();
        // 1 selects the money-off card. Any other activityType value gets the discount card.
        if (item.activityType == 1) {
            View v = View.inflate(mContext, R.layout.item_coupon_detail, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margins, 0, margins);
            TextView tv_money = (TextView) v.findViewById(R.id.tv_money);
            TextView tv_limit_money = (TextView) v.findViewById(R.id.tv_limit_money);
            TextView tv_coupon_name = (TextView) v.findViewById(R.id.tv_coupon_name);
            TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
            TextView tv_limit_time = (TextView) v.findViewById(R.id.tv_limit_time);
            TextView tv_use = (TextView) v.findViewById(R.id.tv_use);
            tv_money.setText(item.reduceMoney + "");
            // The threshold reads as minimum spend then amount off: both come from meetMoney and
            // reduceMoney via StrxfrmUtils.stod and MoneyUtils.getMoneyUndot.
            tv_limit_money.setText("满" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(item.meetMoney + "")) + "减" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(item.reduceMoney + "")));
            tv_coupon_name.setText(item.activityName);
            // With notOverdue 1 there is no end date to show, so tv_time is hidden. Otherwise it
            // is made visible again, since a recycled card may not be reused, but the layout state
            // is set explicitly either way.
            if (item.notOverdue == 1) {
                tv_time.setVisibility(View.GONE);
                tv_limit_time.setText("无期限");
            } else {
                tv_time.setVisibility(View.VISIBLE);
                // Only the leading 10 characters of startTime and endTime are shown. Both must be
                // non-null and at least 10 long, or substring throws.
                tv_time.setText(item.startTime.substring(0, 10) + " - " + item.endTime.substring(0, 10));
                tv_limit_time.setText(DateUtil.dateDiff(item.endTime));
            }
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(mContext, RecommendTattooActivity.class);
                    mContext.startActivity(intent1);
                }
            });
            holder.llcontainer.addView(v, params);
        } else {
            View v = View.inflate(mContext, R.layout.item_coupon_discount_detail, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margins, 0, margins);
            TextView tv_money = (TextView) v.findViewById(R.id.tv_discount);
            TextView tv_coupon_name = (TextView) v.findViewById(R.id.tv_coupon_name);
            TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
            TextView tv_limit_time = (TextView) v.findViewById(R.id.tv_limit_time);
            TextView tv_use = (TextView) v.findViewById(R.id.tv_use);
            tv_coupon_name.setText(item.activityName);
            // The stored discount is scaled down by 10 for display, e.g. 75 shows as 7.5.
            tv_money.setText(FRString.valueOf(Double.valueOf(StrxfrmUtils.stod(item.discount + "") / 10)));
            if (item.notOverdue == 1) {
                tv_time.setVisibility(View.GONE);
                tv_limit_time.setText("无期限");
            } else {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(item.startTime.substring(0, 10) + " - " + item.endTime.substring(0, 10));
                tv_limit_time.setText(DateUtil.dateDiff(item.endTime));
            }
            // The same destination is used for both card kinds, and no coupon data is put in the
            // Intent.
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(mContext, RecommendTattooActivity.class);
                    mContext.startActivity(intent1);
                }
            });
            holder.llcontainer.addView(v, params);
        }
    }

    /**
     * riv_avatar, tv_store_name and llcontainer are resolved once when the holder is created.
     */
    static class ViewHolder extends AbsHolder {
        private RoundAngleImageView riv_avatar = getViewById(R.id.riv_avatar);
        private TextView tv_store_name = getViewById(R.id.tv_store_name);
        private LinearLayout llcontainer = getViewById(R.id.llcontainer);

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
