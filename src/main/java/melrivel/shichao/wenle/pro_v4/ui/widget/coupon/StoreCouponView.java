/*
 * Renders one store in the user's coupon list: the store's name and avatar, followed by a vertical
 * stack of that store's coupons. On each bind it clears llcontainer and inflates one child view
 * per coupon into it. Cash coupons (activityType 1) use item_coupon_detail, and every other type
 * uses item_coupon_discount_detail. Both kinds share the same validity handling and a use button
 * that opens BStoreActivityV4 for this store.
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
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.store.data.UserAllCouponVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class StoreCouponView extends AbsItemHolder<UserAllCouponVo.UserAllCoupon.StoreCoupon, StoreCouponView.ViewHolder> {

    /**
     * Vertical margin for each coupon child: 8dp, converted to pixels once in the constructor.
     */
    private int margins;

    public StoreCouponView(Context context) {
        super(context);
        margins = DisplayUtil.dp2px(context, 8);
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
    protected void onBindViewHolder(@NonNull StoreCouponView.ViewHolder holder, @NonNull final UserAllCouponVo.UserAllCoupon.StoreCoupon storeListVo) {
        //门店信息
        holder.tv_store_name.setText(storeListVo.storeName);
        // Only values starting with http are treated as image URLs; a null value, or anything
        // else, falls back to the default head image.
        if (storeListVo.storeAvatar != null && storeListVo.storeAvatar.startsWith("http")) {
            ImageLoaderV4.getInstance().displayImage(mContext, storeListVo.storeAvatar, holder.riv_avatar);
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, holder.riv_avatar);
        }

        // Holders are reused across stores, so the previous store's coupon views must be removed
        // first; without this, the stack would grow on every rebind.
        holder.llcontainer.removeAllViews();
        //添加用户优代金券
        for (int i = 0; i < storeListVo.couponsList.size(); i++) {
            final UserAllCouponVo.UserAllCoupon.Coupon coupon = storeListVo.couponsList.get(i);
            // activityType 1 selects the cash layout; every other value, not only 2, goes to the
            // discount layout.
            if (coupon.activityType == 1) {
                View view = View.inflate(mContext, R.layout.item_coupon_detail, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each card gets 8dp above and 8dp below, and LinearLayout adds neighbouring
                // margins together, so two stacked cards end up 16dp apart.
                layoutParams.setMargins(0, margins, 0, margins);
                view.setLayoutParams(layoutParams);

                TextView tv_money = view.findViewById(R.id.tv_money);
                TextView tv_limit_money = view.findViewById(R.id.tv_limit_money);
                TextView tv_coupon_name = view.findViewById(R.id.tv_coupon_name);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_limit_time = view.findViewById(R.id.tv_limit_time);
                TextView tv_use = view.findViewById(R.id.tv_use);

                TextView tv_limit_des = view.findViewById(R.id.tv_limit_des);
                tv_limit_des.setVisibility(View.VISIBLE);
                // Numeric fields are turned into strings and parsed back by StrxfrmUtils; the same
                // reduceMoney value feeds both tv_money and the 满…减… condition line.
                tv_money.setText(MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(coupon.reduceMoney + "")));
                tv_limit_money.setText("满" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(coupon.meetMoney + "")) + "减" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(coupon.reduceMoney + "")));
                tv_coupon_name.setText(coupon.activityName);
                // notOverdue 1 hides the date range and labels the coupon 无期限. Otherwise startTime
                // and endTime must each be at least ten characters long, because their first ten
                // characters form the range; DateUtil.dateDiff of the end time then fills the
                // remaining-time label.
                if (coupon.notOverdue == 1) {
                    //永久有效
                    tv_time.setVisibility(View.GONE);
                    tv_limit_time.setText("无期限");
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(coupon.startTime.substring(0, 10) + " - " + coupon.endTime.substring(0, 10));
                    tv_limit_time.setText(DateUtil.dateDiff(coupon.endTime));
                }
                // The listener captures the final storeListVo, so a tap opens the store bound at
                // this moment; storeId is passed as a string extra.
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BStoreActivityV4.class);
                        intent.putExtra("storeId", "" + storeListVo.storeId);
                        mContext.startActivity(intent);
                    }
                });

                holder.llcontainer.addView(view);
            } else {
                // The discount layout also shows tv_limit and has no threshold line.
                View view = View.inflate(mContext, R.layout.item_coupon_discount_detail, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, margins, 0, margins);
                view.setLayoutParams(layoutParams);

                TextView tv_discount = view.findViewById(R.id.tv_discount);
                TextView tv_coupon_name = view.findViewById(R.id.tv_coupon_name);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_limit_time = view.findViewById(R.id.tv_limit_time);
                TextView tv_use = view.findViewById(R.id.tv_use);
                TextView tv_limit_des = view.findViewById(R.id.tv_limit_des);
                TextView tv_limit = view.findViewById(R.id.tv_limit);
                tv_limit.setVisibility(View.VISIBLE);
                tv_limit_des.setVisibility(View.VISIBLE);
                tv_coupon_name.setText(coupon.activityName);
                // Values under 10 are used as they are, and larger ones are divided by ten: both
                // 7.5 and 75 become 7.5 before FRString formats them.
                if (StrxfrmUtils.stod(coupon.discount + "") < 10) {
                    tv_discount.setText(FRString.valueOf(StrxfrmUtils.stod(coupon.discount + "")));
                } else {
                    tv_discount.setText(FRString.valueOf(StrxfrmUtils.stod(coupon.discount + "") / 10));
                }
                // Same validity handling as the cash branch, including the ten-character minimum
                // on both time strings.
                if (coupon.notOverdue == 1) {
                    //永久有效
                    tv_time.setVisibility(View.GONE);
                    tv_limit_time.setText("无期限");
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(coupon.startTime.substring(0, 10) + " - " + coupon.endTime.substring(0, 10));
                    tv_limit_time.setText(DateUtil.dateDiff(coupon.endTime));

                }
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BStoreActivityV4.class);
                        intent.putExtra("storeId", "" + storeListVo.storeId);
                        mContext.startActivity(intent);
                    }
                });
                holder.llcontainer.addView(view);
            }
        }
    }

    static class ViewHolder extends AbsHolder {
        /**
         * Only the store-level views are held here; the coupon children are rebuilt on every bind.
         */
        private RoundAngleImageView riv_avatar;
        private TextView tv_store_name;
        private LinearLayout llcontainer;

        public ViewHolder(View view) {
            super(view);
            riv_avatar = getViewById(R.id.riv_avatar);
            tv_store_name = getViewById(R.id.tv_store_name);
            llcontainer = getViewById(R.id.llcontainer);
        }
    }

}
