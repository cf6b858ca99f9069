/*
 * Fills a row with a single platform coupon, using the same row and card layouts as the store
 * coupon list; the header gets a fixed title instead of a store name. Because each item is one
 * coupon, each bind clears llcontainer and adds exactly one card. An activityType of "1" picks the
 * money-off card, which shows the amount strings unchanged; any other value picks the discount
 * card. Both cards make extra limit views visible, and for expiring coupons the limit label is
 * filled from DateUtil.dateDiff of endTime.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.UserCouponVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class UserWenleCouponView extends AbsItemHolder<UserCouponVo.DataVo.WenleCouponsVo, UserWenleCouponView.ViewHolder> {
    /**
     * Vertical card margin in pixels, worked out once from 8dp with the constructing context's
     * density.
     */
    private int margins;

    public UserWenleCouponView(Context context) {
        super(context);
        margins = DisplayUtil.dp2px(context, 8);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final UserCouponVo.DataVo.WenleCouponsVo wenleCouponsVo) {
        // The title is fixed for every coupon of this type; the item carries no store name.
        holder.tv_store_name.setText("纹乐优惠券");
        // Removes the card left by the previous bind of a recycled holder; without this, cards
        // would build up.
        holder.llcontainer.removeAllViews();

        // Only the exact string "1" gives the money-off card; every other value gets the discount
        // card.
        if (wenleCouponsVo.activityType.equals("1")) {
            View view = View.inflate(mContext, R.layout.item_coupon_detail, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margins, 0, margins);
            view.setLayoutParams(layoutParams);


            TextView tvMoney = view.findViewById(R.id.tv_money);
            TextView tvLimitMoney = view.findViewById(R.id.tv_limit_money);
            TextView tvCouponName = view.findViewById(R.id.tv_coupon_name);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvLimitTime = view.findViewById(R.id.tv_limit_time);

            TextView tv_use = view.findViewById(R.id.tv_use);
            TextView tv_limit_des = view.findViewById(R.id.tv_limit_des);
            // Made visible here; the store-coupon money-off card leaves this view as the layout
            // defines it.
            tv_limit_des.setVisibility(View.VISIBLE);

            // Shown exactly as received, with no parsing or money formatting, unlike the
            // store-coupon card.
            tvMoney.setText(wenleCouponsVo.reduceMoney);
            // Threshold text is "满" + meetMoney + "减" + reduceMoney, using the same unformatted
            // strings.
            tvLimitMoney.setText("满" + wenleCouponsVo.meetMoney + "减" + wenleCouponsVo.reduceMoney);

            tvCouponName.setText(wenleCouponsVo.couponsName);

            // "0" hides the date range and shows the no-limit text; other values show the
            // start–end range.
            if (wenleCouponsVo.notOverdue.equals("0")) {
                tvTime.setVisibility(View.GONE);
                tvLimitTime.setText("无期限");
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.timeStamp2Date(wenleCouponsVo.startTime) + "-" + DateUtil.timeStamp2Date(wenleCouponsVo.endTime));
                // Expiring coupons also get the limit label from DateUtil.dateDiff(endTime), so
                // both branches set that label.
                tvLimitTime.setText(DateUtil.dateDiff(wenleCouponsVo.endTime));
            }

            // Captures the final parameter, so tapping shows a toast with this coupon's couponsId.
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastManage.d(mContext, wenleCouponsVo.couponsId);

                }
            });

            holder.llcontainer.addView(view);

        }else{

            View view = View.inflate(mContext, R.layout.item_coupon_discount_detail, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margins, 0, margins);
            view.setLayoutParams(layoutParams);

            TextView tv_discount = view.findViewById(R.id.tv_discount);
            TextView tvCouponName = view.findViewById(R.id.tv_coupon_name);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvLimitTime = view.findViewById(R.id.tv_limit_time);
            TextView tv_use = view.findViewById(R.id.tv_use);

            TextView tv_limit = view.findViewById(R.id.tv_limit);
            TextView tv_limit_des = view.findViewById(R.id.tv_limit_des);

            // Both limit views are turned on only for this card; the store discount card leaves
            // them as the layout defines them.
            tv_limit.setVisibility(View.VISIBLE);
            tv_limit_des.setVisibility(View.VISIBLE);


            tvCouponName.setText(wenleCouponsVo.couponsName);

            // Divided by 10, so a parsed value of 85 is shown as 8.5, as rendered by
            // FRString.valueOf.
            tv_discount.setText(FRString.valueOf(StrxfrmUtils.stod(wenleCouponsVo.discount) / 10d));

            if (wenleCouponsVo.notOverdue.equals("0")) {
                tvTime.setVisibility(View.GONE);
                tvLimitTime.setText("无期限");
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.timeStamp2Date(wenleCouponsVo.startTime) + "-" + DateUtil.timeStamp2Date(wenleCouponsVo.endTime));
                tvLimitTime.setText(DateUtil.dateDiff(wenleCouponsVo.endTime));
            }

            // Starts BWorkActivity with no extras, so it is not told which coupon was chosen.
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,BWorkActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.llcontainer.addView(view);

        }

    }

    /**
     * Same row layout as the store coupons; it must contain the three ids that ViewHolder looks
     * up.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_child;
    }


    /**
     * Holds the row's header and card container views, which are looked up once per holder.
     */
    static class ViewHolder extends AbsHolder {
        private RoundAngleImageView riv_avatar;
        private TextView tv_store_name;
        private LinearLayout llcontainer;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_avatar = (RoundAngleImageView) getViewById(R.id.riv_avatar);
            tv_store_name = (TextView) getViewById(R.id.tv_store_name);
            llcontainer = (LinearLayout) getViewById(R.id.llcontainer);

        }
    }

}
