/*
 * Renders one store coupon row in a recycler list and lets the user claim that coupon.
 * onBindViewHolder reads the string fields of StoreCouponVo to fill in the value, the spending
 * condition, the validity and the stock text. It then picks one of three button styles and
 * attaches a click action that either shows a toast or calls receiveCoupon. receiveCoupon sends a
 * signed claim request and shows the shared loading dialog while it runs. On success it publishes
 * the clicked row's position and limit flag on LiveBus under EVENT_KEY_STORE_COUPON_STATE, and it
 * leaves the row's own views unchanged.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.CouponPositionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class StoreCouponItemView extends AbsItemHolder<StoreCouponVo, StoreCouponItemView.ViewHolder> {

    /**
     * Unit label shown beside the value: discountEnd for discount coupons (activityType 2) and
     * moneyEnd for cash coupons (activityType 1).
     */
    private String discountEnd = "折";
    private String moneyEnd = "¥";

    /**
     * position and isLimit are set by the click handler just before receiveCoupon, which copies
     * them for its own request. The posted event therefore describes the row that was clicked.
     */
    private int position;
    private boolean isLimit = true;
    /**
     * The constructor builds one dialog per item view, and every row this view binds reuses it; it
     * is cancelable, so the user can close it while the request is still running.
     */
    private LoadingDialog_v4 receiveDialog;

    public StoreCouponItemView(Context context) {
        super(context);
        receiveDialog = new LoadingDialog_v4.Builder(context).setMessage("领券中...").setCancelable(true).create();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_store_p4;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StoreCouponVo vo) {
        holder.tv_coupon_type_name.setText(vo.couponsName);
        // Every field arrives as a string and is parsed with StrxfrmUtils before any comparison;
        // only activityType 1 (money off above a spending threshold) and activityType 2 (discount)
        // write the value, unit and condition text.
        if (StrxfrmUtils.stoi(vo.activityType) == 1) {
            holder.tv_coupon_type.setText(moneyEnd);
            holder.tv_money.setText(MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(vo.reduceMoney)));
            holder.tv_coupon_term.setText("满" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(vo.meetMoney)) + "可用");
        } else if (StrxfrmUtils.stoi(vo.activityType) == 2) {
            // Discounts arrive either as one digit or as two: 8 is shown as 8.0, while 85 is
            // divided by ten and shown as 8.5, so both forms display on the same scale.
            if (StrxfrmUtils.stof(vo.discount) < 10) {
                holder.tv_money.setText(StrxfrmUtils.stof(vo.discount) + "");
            } else {
                holder.tv_money.setText(StrxfrmUtils.stof(vo.discount) / 10 + "");
            }
            holder.tv_coupon_type.setText(discountEnd);
            holder.tv_coupon_term.setText("不限");
        }
        // notOverdue 0 shows the start and end timestamps as a range joined by a dash; notOverdue
        // 1 means the coupon never expires.
        if (StrxfrmUtils.stoi(vo.notOverdue) == 0) {
            holder.tv_coupon_time.setText(DateUtil.timeStamp2Date(vo.startTime) + "-" + DateUtil.timeStamp2Date(vo.endTime));
        } else if (StrxfrmUtils.stoi(vo.notOverdue) == 1) {
            holder.tv_coupon_time.setText("永久");
        }
        // Limited coupons (limited 1) track a remaining count. An unclaimed row with zero left
        // gets the grey button that only shows a toast; an unclaimed row with stock gets the claim
        // button; a claimed row shows the claimed style whatever the stock.
        if (StrxfrmUtils.stoi(vo.limited) == 1) {
            if (StrxfrmUtils.stoi(vo.received) == 0) {
                if (StrxfrmUtils.stoi(vo.cardAmount) == 0) {
                    noselect(holder.tv_draw);
                    holder.tv_draw.setOnClickListener(v -> ToastManage.d(mContext, "优惠券已领完"));
                } else {
                    unSelect(holder.tv_draw);
                    holder.tv_draw.setOnClickListener(v -> {
                        // The position is read when the button is clicked rather than captured at
                        // bind time.
                        position = getPosition(holder);
                        isLimit = true;
                        receiveCoupon(vo.couponsId);
                    });
                }
            } else if (StrxfrmUtils.stoi(vo.received) == 1) {
                holder.tv_draw.setOnClickListener(v -> ToastManage.d(mContext, "优惠卡券已领取"));
                select(holder.tv_draw);
            }
            // The stock label is set separately from the button: zero shows a red 0张, and any
            // other value shows cardAmount as received, in grey.
            if (StrxfrmUtils.stoi(vo.cardAmount) == 0) {
                holder.tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_BD081C));
                holder.tv_coupon_number.setText("0张");
            } else {
                holder.tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_999999));
                holder.tv_coupon_number.setText(vo.cardAmount + "张");
            }
        } else {
            // Unlimited coupons have no stock check, so an unclaimed row offers the claim button
            // and the count always reads 不限量.
            if (StrxfrmUtils.stoi(vo.received) == 0) {
                unSelect(holder.tv_draw);
                holder.tv_draw.setOnClickListener(v -> {
                    position = getPosition(holder);
                    isLimit = false;
                    receiveCoupon(vo.couponsId);
                });
            } else if (StrxfrmUtils.stoi(vo.received) == 1) {
                select(holder.tv_draw);
                holder.tv_draw.setOnClickListener(v -> ToastManage.d(mContext, "优惠卡券被领取"));
            }
            holder.tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_999999));
            holder.tv_coupon_number.setText("不限量");
        }
    }

    static class ViewHolder extends AbsHolder {

        private TextView tv_money, tv_coupon_term, tv_coupon_type_name, tv_coupon_time;
        private TextView tv_draw, tv_coupon_number;
        private TextView tv_coupon_type;

        public ViewHolder(View view) {
            super(view);
            tv_money = getViewById(R.id.tv_money);
            tv_coupon_type = getViewById(R.id.tv_coupon_type);
            tv_coupon_term = getViewById(R.id.tv_coupon_term);
            tv_coupon_type_name = getViewById(R.id.tv_coupon_type_name);
            tv_coupon_time = getViewById(R.id.tv_coupon_time);
            tv_draw = getViewById(R.id.tv_draw);
            tv_coupon_number = getViewById(R.id.tv_coupon_number);
        }
    }

    /**
     * Claim-available style: white text on the black shape.
     */
    private void unSelect(TextView tv_draw) {
        tv_draw.setText("领取");
        tv_draw.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
        tv_draw.setBackgroundResource(R.drawable.shape_black_a_2);
    }

    /**
     * Sold-out style, used only for limited coupons with no stock left.
     */
    private void noselect(TextView tv_draw) {
        tv_draw.setText("没了");
        tv_draw.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
        tv_draw.setBackgroundResource(R.drawable.shape_gray_a_2);
    }

    /**
     * Already-claimed style; unlike the other two, it sets a plain background colour instead of a
     * drawable.
     */
    private void select(TextView tv_draw) {
        tv_draw.setText("已领");
        tv_draw.setTextColor(UIHelper.getColor(R.color.p4_999999));
        tv_draw.setBackgroundColor(UIHelper.getColor(R.color.p4_FFFFFF));
    }

    private void receiveCoupon(String couponsId) {
        final int requestPosition = position;
        final boolean requestLimit = isLimit;
        // The request carries the auth header, the user id as a string, the coupon id and a
        // signature built from the endpoint path and the user id, and it is composed with
        // RxSchedulers.io_main before subscribing.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .receiveCoupon(Token.getHeader(), PreferenceUtil.getUserID() + "", couponsId,
                        EncryptionURLUtils.getPostSign("v1/coupon/receiveCoupon", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when the subscription begins, before any response arrives,
                        // so the dialog covers the whole request.
                        receiveDialog.show();
                    }

                    @Override
                    public void onNext(NoBodyVo noBodyVo) {
                        receiveDialog.dismiss();
                        // A claim counts only when code is 10000 and success is also true; any
                        // other response shows the server's message and posts no event.
                        if (noBodyVo.code == 10000 && noBodyVo.success) {
                            CouponPositionVo couponPositionVo = new CouponPositionVo();
                            couponPositionVo.position = requestPosition;
                            couponPositionVo.isLimit = requestLimit;
                            // The row is not restyled here; this call only posts the copied
                            // position and limit flag on this key.
                            LiveBus.getDefault().postEvent(Constants.EVENT_KEY_STORE_COUPON_STATE, couponPositionVo);
                        } else {
                            ToastManage.d(mContext, noBodyVo.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        receiveDialog.dismiss();
                        // HttpError turns the throwable into a message for the user, and the
                        // dialog is closed before that message is shown.
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, errorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
