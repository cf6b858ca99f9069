/*
 * Fills one store's row in a coupon list: the store name goes into the header, and each coupon in
 * the store's couponsList gets its own card added to llcontainer. An activityType of "1" picks the
 * money-off card, which shows the reduction and the spend threshold. Any other value picks the
 * discount card. On both cards, notOverdue decides whether a start–end date range is shown or the
 * no-limit text. The base class inflates item_coupon_child for the row, and ViewHolder looks up
 * its header and container once; each bind clears the container before adding cards.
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
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.ui.activity.work.BWorkActivity;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class UserCouponView extends AbsItemHolder<UserCouponVo.DataVo.StoreListVo, UserCouponView.ViewHolder> {
    /**
     * Vertical margin in pixels, worked out once from 8dp with the constructing context's density
     * and put above and below every card.
     */
    private int margins;

    public UserCouponView(Context context) {
        super(context);
        margins = DisplayUtil.dp2px(context, 8);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, final @NonNull  UserCouponVo.DataVo.StoreListVo vo) {
        holder.tv_store_name.setText(vo.storeName);
        // A recycled holder still holds the cards from its previous item, so without this the
        // cards would pile up on each rebind.
        holder.llcontainer.removeAllViews();

        // One card per coupon, in list order; an empty list leaves only the store name showing.
        for (int i = 0; i < vo.couponsList.size(); i++) {
            final UserCouponVo.DataVo.StoreListVo.CouponsListBean couponsListVo = vo.couponsList.get(i);
            // Only the exact string "1" selects the money-off card; every other value, known or
            // not, falls to the discount card.
            if (couponsListVo.activityType.equals("1")) {
                // Inflated with a null parent, so the XML root's layout params are dropped; the
                // LinearLayout params set below take their place.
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

                // Amounts arrive as strings; each is parsed with StrxfrmUtils.stod and formatted
                // with MoneyUtils.getMoneyUndot before display.
                tvMoney.setText(MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(couponsListVo.reduceMoney)));
                // Threshold text is built as "满" + meetMoney + "减" + reduceMoney, each amount
                // formatted the same way as tvMoney.
                tvLimitMoney.setText("满" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(couponsListVo.meetMoney)) + "减" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(couponsListVo.reduceMoney)));

                tvCouponName.setText(couponsListVo.couponsName);

                // "0" means the coupon does not expire: the date range is hidden and the limit
                // label shows the no-limit text. Any other value shows start and end timestamps
                // joined by "-".
                if (couponsListVo.notOverdue.equals("0")) {
                    tvTime.setVisibility(View.GONE);
                    tvLimitTime.setText("无期限");
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(DateUtil.timeStamp2Date(couponsListVo.startTime) + "-" + DateUtil.timeStamp2Date(couponsListVo.endTime));
                }



                // The listener captures this iteration's final local, so each card's button refers
                // to its own coupon and not the last one in the loop.
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastManage.d(mContext, couponsListVo.couponsId);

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



                tvCouponName.setText(couponsListVo.couponsName);



                // Divided by 10, so a parsed value of 85 is shown as 8.5, as rendered by
                // FRString.valueOf.
                tv_discount.setText(FRString.valueOf(StrxfrmUtils.stod(couponsListVo.discount) / 10d));



                if (couponsListVo.notOverdue.equals("0")) {
                    tvTime.setVisibility(View.GONE);
                    tvLimitTime.setText("无期限");
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(DateUtil.timeStamp2Date(couponsListVo.startTime) + "-" + DateUtil.timeStamp2Date(couponsListVo.endTime));
                }







                // Opens BWorkActivity with no extras, so the started screen gets no information
                // about which coupon was tapped.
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

    }

    /**
     * The row layout must contain riv_avatar, tv_store_name and llcontainer, because ViewHolder
     * looks these up by id.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_child;
    }


    /**
     * Caches the row's header views and card container, so binds reuse them instead of searching
     * the view tree again.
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
