/*
 * Binds one claimable platform coupon row and sends the claim request when its button is tapped.
 * onBindViewHolder fills the amount, term, validity and stock from PlatformCouponVo. It also picks
 * one of three button looks (claimable, sold out, claimed) through unSelect, noselect or select,
 * and installs the matching click listener. A claim tap stores the row position and the limited
 * flag in fields, then receiveCoupon sends the request through ApiService. On a success reply it
 * broadcasts a CouponPositionVo on LiveBus so another component can refresh that row. One loading
 * dialog, built in the constructor, is shared by every request this instance makes.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.PlatformCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class PlatformCouponItemView extends AbsItemHolder<PlatformCouponVo, PlatformCouponItemView.ViewHolder> {
    /**
     * Unit text shown beside the amount: the discount suffix for activityType 2 and the currency
     * sign for activityType 1.
     */
    private String discountEnd = "折";
    private String moneyEnd = "¥";
    /**
     * position and isLimit are shared by every row this instance binds. A click writes them and
     * receiveCoupon copies them when it sends the request, so each reply keeps its own click.
     */
    private int position;
    private boolean isLimit = true;

    public PlatformCouponItemView(Context context) {
        super(context);
        // Built once per binder and reused for all rows. It is cancelable, so the user can close
        // it before the reply arrives.
        receiveDialog = new LoadingDialog_v4.Builder(context)
                .setMessage("领券中...")
                .setCancelable(true)
                .create();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_store_p4;
    }

    private LoadingDialog_v4 receiveDialog;

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlatformCouponVo item) {
        holder.tv_coupon_type_name.setText(item.couponsName);
        // activityType arrives as a string and is converted with StrxfrmUtils.stoi. Type 1 shows a
        // cash amount with its minimum spend. Type 2 shows discount / 10 (e.g. "85" gives 8.5)
        // with no spending limit. Any other value leaves these three views as the recycled row
        // last set them.
        if (StrxfrmUtils.stoi(item.activityType) == 1) {
            holder.tv_coupon_type.setText(moneyEnd);
            holder.tv_money.setText(MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(item.reduceMoney)));
            holder.tv_coupon_term.setText("满" + MoneyUtils.getMoneyUndot(StrxfrmUtils.stod(item.meetMoney)) + "可用");
        } else if (StrxfrmUtils.stoi(item.activityType) == 2) {
            holder.tv_money.setText(StrxfrmUtils.stof(item.discount) / 10 + "");
            holder.tv_coupon_type.setText(discountEnd);
            holder.tv_coupon_term.setText("不限");
        }
        // notOverdue 0 shows the start and end timestamps converted by DateUtil.timeStamp2Date,
        // and 1 shows a permanent label.
        if (StrxfrmUtils.stoi(item.notOverdue) == 0) {
            holder.tv_coupon_time.setText(DateUtil.timeStamp2Date(item.startTime) + "-" + DateUtil.timeStamp2Date(item.endTime));
        } else if (StrxfrmUtils.stoi(item.notOverdue) == 1) {
            holder.tv_coupon_time.setText("永久");
        }
        // limited 1 means a finite stock. The button state then depends on both received and
        // cardAmount, and the count turns red at zero.
        if (StrxfrmUtils.stoi(item.limited) == 1) {
            //限量
            if (StrxfrmUtils.stoi(item.received) == 0) {
                //没领取
                if (StrxfrmUtils.stoi(item.cardAmount) == 0) {
                    // Nothing left and not yet claimed: the button is greyed and a tap only shows
                    // a toast, so no request is sent.
                    noselect(holder.tv_draw);
                    holder.tv_draw.setOnClickListener(v -> ToastManage.d(mContext, "优惠券已领完"));
                } else {
                    unSelect(holder.tv_draw);
                    holder.tv_draw.setOnClickListener(v -> {
                        isLimit = true;
                        // The position is read at tap time rather than at bind time, so it
                        // reflects where the holder sits when the user acts.
                        position = getPosition(holder);
                        receiveCoupon(item.couponsId);
                    });
                }
            } else if (StrxfrmUtils.stoi(item.received) == 1) {
                //已领取
                holder.tv_draw.setOnClickListener(v -> ToastManage.d(mContext, "优惠卡券已领取"));
                // A claimed row gets a white background with grey text, and a tap only shows a
                // toast.
                select(holder.tv_draw);
            }
            // Stock count: e.g. cardAmount "3" shows 3张 in grey, while "0" shows 0张 in red.
            if (StrxfrmUtils.stoi(item.cardAmount) == 0) {
                holder.tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_BD081C));
                holder.tv_coupon_number.setText("0张");
            } else {
                holder.tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_999999));
                holder.tv_coupon_number.setText(item.cardAmount + "张");
            }
        } else {
            //不限量
            if (StrxfrmUtils.stoi(item.received) == 0) {
                //没领取
                unSelect(holder.tv_draw);
                // An unclaimed unlimited coupon is always claimable. The click records isLimit
                // false, and that flag travels with the success event.
                holder.tv_draw.setOnClickListener(v -> {
                    position = getPosition(holder);
                    isLimit = false;
                    receiveCoupon(item.couponsId);
                });
            } else if (StrxfrmUtils.stoi(item.received) == 1) {
                //已领取
                select(holder.tv_draw);
                holder.tv_draw.setOnClickListener(v -> ToastManage.d(mContext, "优惠卡券被领取"));
            }
            // Unlimited coupons show a fixed grey label instead of a count, whatever cardAmount
            // holds.
            holder.tv_coupon_number.setTextColor(UIHelper.getColor(R.color.p4_999999));
            holder.tv_coupon_number.setText("不限量");
        }
    }

    /**
     * Claimable look: white text on the black rounded drawable.
     */
    private void unSelect(TextView tv_draw) {
        tv_draw.setText("领取");
        tv_draw.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
        tv_draw.setBackgroundResource(R.drawable.shape_black_a_2);
    }

    /**
     * Sold-out look: white text on the grey rounded drawable.
     */
    private void noselect(TextView tv_draw) {
        tv_draw.setText("没了");
        tv_draw.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
        tv_draw.setBackgroundResource(R.drawable.shape_gray_a_2);
    }

    /**
     * Claimed look. setBackgroundColor replaces any rounded drawable the recycled button had.
     */
    private void select(TextView tv_draw) {
        tv_draw.setText("已领");
        tv_draw.setTextColor(UIHelper.getColor(R.color.p4_999999));
        tv_draw.setBackgroundColor(UIHelper.getColor(R.color.p4_FFFFFF));
    }

    /**
     * Called only from the claim listeners, which set position and isLimit just before the call.
     */
    private void receiveCoupon(String couponsId) {
        final int requestPosition = position;
        final boolean requestIsLimit = isLimit;
        // The request carries the token header, the user ID as text, the coupon id, and a
        // signature built from the endpoint path and PreferenceUtil.getUserID.
        HttpHelper.getInstance().create(ApiService.class)
                .receiveCoupon(Token.getHeader(),
                        PreferenceUtil.getUserID() + "",
                        couponsId,
                        EncryptionURLUtils.getPostSign("v1/coupon/receiveCoupon"
                                , PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        // super.onStart requests an unbounded number of items. Without it the
                        // subscriber would request none and onNext would never run.
                        super.onStart();
                        receiveDialog.show();
                    }

                    @Override
                    public void onNext(NoBodyVo vo) {
                        receiveDialog.dismiss();
                        // Only code 10000 together with success true counts as claimed. The row is
                        // not changed here; the position and flag are posted for whoever observes
                        // EVENT_KEY_STORE_COUPON_STATE.
                        if (vo.code == 10000 && vo.success) {
                            CouponPositionVo mCouponPosition = new CouponPositionVo();
                            mCouponPosition.position = requestPosition;
                            mCouponPosition.isLimit = requestIsLimit;
                            LiveBus.getDefault().postEvent(Constants.EVENT_KEY_STORE_COUPON_STATE, mCouponPosition);
                        } else {
                            // Any other reply shows the server's message and leaves the row
                            // unchanged.
                            ToastManage.d(mContext, vo.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        receiveDialog.dismiss();
                        // Network or parsing failures are turned into a user message by
                        // HttpError.errorScheme. The dialog is closed first on both the success
                        // and failure paths.
                        HttpErrorVo error = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, error.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Caches the row's text views from item_coupon_store_p4 once per holder.
     */
    static class ViewHolder extends AbsHolder {
        private TextView tv_money = getViewById(R.id.tv_money);
        private TextView tv_coupon_type = getViewById(R.id.tv_coupon_type);
        private TextView tv_coupon_term = getViewById(R.id.tv_coupon_term);
        private TextView tv_coupon_type_name = getViewById(R.id.tv_coupon_type_name);
        private TextView tv_coupon_time = getViewById(R.id.tv_coupon_time);
        private TextView tv_draw = getViewById(R.id.tv_draw);
        private TextView tv_coupon_number = getViewById(R.id.tv_coupon_number);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
