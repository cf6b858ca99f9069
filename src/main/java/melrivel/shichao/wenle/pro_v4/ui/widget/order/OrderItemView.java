/*
 * Binds one order row in a recycler list: onBindViewHolder fills the store name, product name,
 * first picture, status text, prices and an unread marker, then hands off to setUiData. setUiData
 * switches on the numeric order status to label and wire two action buttons and a time line, and
 * for status 0 runs a per-row payment countdown kept in a map keyed by the time view's hash code.
 * Button taps open other screens, start a private chat with the seller, or call one of the order
 * endpoints. Every endpoint call shows the one shared loading dialog, and on success shows a toast
 * and posts a refresh event.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.OrderStatus;
import melrivel.shichao.wenle.pro_v4.ui.activity.payment.PaymentPaActivity;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.ApplyRefundActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.GoodAppraiseActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.payment.PaymentBalanceActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * <pre>
 * desc   : 订单
 * </pre>
 */
@SuppressLint("SetTextI18n")
public class OrderItemView extends AbsItemHolder<UserOrderVo, OrderItemView.ViewHolder> {
    /**
     * Rebuilt on each pay tap in status 0 from the clicked order's fields, so it only ever holds
     * the last tapped order.
     */
    private GenerateOrderInfoVo mGenerateOrderInfoVo;
    /**
     * Shared by every click handler in this binder; each handler assigns a fresh Intent before
     * starting the activity, so no extras carry over between taps.
     */
    private Intent mIntent;
    /**
     * Payment window in milliseconds: 1,800,000 ms is 30 minutes, added to the interval
     * DateUtil.getTimeInterval returns for the order's creation time.
     */
    private int totalTime = 1800000;//支付总时间
    /**
     * Live countdowns keyed by the time TextView's hash code. A recycled holder keeps the same
     * view, so rebinding finds and cancels the old timer before another order uses that row.
     */
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();
    /**
     * One loading dialog for all rows; the network calls below show it in onStart and dismiss it
     * in onNext or onError.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;

    public OrderItemView(Context context) {
        super(context);
        // Built once per binder with cancelable true and cancel-outside false, then reused by each
        // request instead of being created per call.
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }
    @Override
    public ViewHolder createViewHolder(View view) {
        // Wraps the row view so the field initializers in ViewHolder look up each child view once.
        return new ViewHolder(view);
    }

    /**
     * Field initializers run right after super(itemView) returns, so each getViewById lookup
     * happens once per row, not on every bind.
     */
    static class ViewHolder extends AbsHolder {
        private TextView tv_store_name = getViewById(R.id.tv_store_name);
        private TextView tv_operation = getViewById(R.id.tv_operation);
        private ImageView iv_good_picture = getViewById(R.id.iv_good_picture);
        private TextView tv_good_name = getViewById(R.id.tv_good_name);
        private TextView tv_news = getViewById(R.id.tv_news);

        private TextView tv_money = getViewById(R.id.tv_money);
        private TextView tv_coupon_money = getViewById(R.id.tv_coupon_money);
        private TextView tv_actual_payment = getViewById(R.id.tv_actual_payment);
        private TextView tv_order_time = getViewById(R.id.tv_order_time);
        private TextView tv_one = getViewById(R.id.tv_one);
        private TextView tv_two = getViewById(R.id.tv_two);

        /**
         * Has no body of its own; all view lookups come from the field initializers above.
         */
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Fills the parts of the row that are the same for every status, then delegates buttons, time
     * line and countdown to setUiData.
     */
    @Override
    protected void onBindViewHolder(@NonNull OrderItemView.ViewHolder holder, @NonNull UserOrderVo data) {
        holder.tv_store_name.setText(data.extraNickname);
        holder.tv_good_name.setText(data.goodName);
        // goodImg is turned into a list by StringUtils; only the first entry is shown, and the
        // picture is skipped when the helper returns null.
        ArrayList<String> goodImgList = StringUtils.getStringOfList(data.goodImg);
        if (goodImgList != null)
            ImageLoaderV4.getInstance().displayImage(mContext, goodImgList.get(0), holder.iv_good_picture);
        // The status string is parsed to an int and mapped to display text by OrderStatus.getDes;
        // the same parse is repeated below for the switch.
        holder.tv_operation.setText(OrderStatus.getDes(StrxfrmUtils.stoi(data.status)));
        holder.tv_money.setText("全款：¥" + data.totalPrice);
        holder.tv_actual_payment.setText("实付：¥" + data.realMoney);
        // A coupon amount of zero or less, such as "0" or "0.00", hides the discount line; "15"
        // shows it as "已优惠¥15". Visibility is set on both paths because the row is recycled.
        if (StrxfrmUtils.stod(data.couponMoney) <= 0)
            holder.tv_coupon_money.setVisibility(View.GONE);
        else {
            holder.tv_coupon_money.setVisibility(View.VISIBLE);
            holder.tv_coupon_money.setText("已优惠¥" + data.couponMoney);
        }

        // Timestamps are passed as raw strings; setUiData picks the one to format based on status.
        int statusI = StrxfrmUtils.stoi(data.status);
        String currentTimeStamp = data.created;
        String payTimeStamp = data.payTime;
        String takingTimeStamp = data.takingTime;
        String refundApplyCreateTimeStamp = data.refundApplyTime;
        String refundCreateTimeStamp = data.refundTime;
        // refundApplyTime lands in setUiData's refundCreateTimestap parameter and refundTime in
        // refundTimestamp; the parameter order is what maps each one.
        setUiData(data, statusI, holder.tv_order_time, holder.tv_one, holder.tv_two, currentTimeStamp,
                payTimeStamp, takingTimeStamp, refundApplyCreateTimeStamp, refundCreateTimeStamp);

        // The unread marker shows only when manuscriptReadState is exactly "1"; any other value
        // hides it.
        if (data.manuscriptReadState.equals("1"))
            holder.tv_news.setVisibility(View.VISIBLE);
        else
            holder.tv_news.setVisibility(View.GONE);
    }

    /**
     * Cancels any timer left on this row, then one switch branch per status sets button text,
     * visibility, colors, the time line and click listeners. A status with no case changes none of
     * these beyond cancelling the timer.
     */
    private void setUiData(final UserOrderVo orderVo, int status, TextView tv_order_time, TextView tv_one, TextView tv_two, String currentTimeStamp, String payTimeStamp, String takingTimeStamp, String refundCreateTimestap, String refundTimestamp) {
        //取出hashCode唯一标识这个order_time 来cancel掉这个计时器
        CountDownTimer timeCountDownTimer = countDownCounters.get(tv_order_time.hashCode());
        // Without this cancel, an old timer would keep writing into tv_order_time after the row is
        // rebound to a different order.
        if (timeCountDownTimer != null) {
            timeCountDownTimer.cancel();
        }
        switch (status) {
            // Unpaid order: "付款" pays and "取消订单" cancels while time remains; once the window has
            // passed only a repurchase link stays.
            case 0:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("付款");
                tv_two.setText("取消订单");
                // The interval for the creation time plus the 30-minute window gives the countdown
                // length in ms; tv_order_time text then comes from the timer's ticks.
                int timeInterval = DateUtil.getTimeInterval(currentTimeStamp);
                timeInterval += totalTime;

                // Any sum of one second or less counts as expired, so no timer starts. For
                // example, a sum of 1,799,000 ms starts a timer whose first tick shows 29:59.
                if (timeInterval > 1000) {
                    CountDownTimer countDownTimer = new TimeCount(timeInterval, 1000, tv_order_time);//构造CountDownTimer对象
                    countDownTimer.start();//开始计时器
                    // SparseArray.put replaces any earlier entry for this view, so each row keeps
                    // at most one timer in the map.
                    countDownCounters.put(tv_order_time.hashCode(), countDownTimer);
                } else {
                    // Expired branch: the pay button is hidden and tv_two becomes "继续支付", which
                    // opens the product detail page by goodId rather than paying.
                    tv_one.setVisibility(View.GONE);
                    tv_two.setText("继续支付");
                    tv_order_time.setText("下单时间 " + DateUtil.timeStampOrder2Date(currentTimeStamp));
                    tv_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, CommodityDetailActivity.class);
                            mIntent.putExtra("workId", orderVo.goodId);
                            mContext.startActivity(mIntent);
                        }
                    });
                }
                // Set in both branches; while hidden in the expired branch it cannot be tapped.
                tv_one.setOnClickListener(v -> {
                    mGenerateOrderInfoVo = new GenerateOrderInfoVo();
                    mGenerateOrderInfoVo.orderId = orderVo.orderId;
                    mGenerateOrderInfoVo.unpaidMoney = orderVo.unpaidPrice;
                    mGenerateOrderInfoVo.num = orderVo.num;
                    mGenerateOrderInfoVo.couponMoney = orderVo.couponMoney;
                    mGenerateOrderInfoVo.totalMoney = orderVo.totalPrice;
                    mGenerateOrderInfoVo.orderNum = orderVo.orderNum;
                    mGenerateOrderInfoVo.realMoney = orderVo.realPrice;
                    mGenerateOrderInfoVo.status = orderVo.status;
                    // The unpaid amount, count, coupon, total, order number, real price, status
                    // and creation time are copied into the payload that PaymentPaActivity
                    // receives as "paymentPa".
                    mGenerateOrderInfoVo.created = currentTimeStamp;

                    mIntent = new Intent(mContext, PaymentPaActivity.class);
                    mIntent.putExtra("storeName", orderVo.extraNickname);
                    // type 2 and the store name travel with the payload as separate extras.
                    mIntent.putExtra("type", 2);
                    mIntent.putExtra("paymentPa", mGenerateOrderInfoVo);
                    mContext.startActivity(mIntent);
                });
                // Guarded by the same check as the timer so it does not overwrite the "继续支付"
                // listener set in the expired branch.
                if (timeInterval > 1000)
                    tv_two.setOnClickListener(v -> cancelOrder(orderVo.orderId));
                break;
            // Paid order: "提醒接单" opens a chat with a preset message asking the seller to accept,
            // and "申请退款" opens the refund form for this orderId.
            case 1:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("提醒接单");
                tv_two.setText("申请退款");
                // The pay time is formatted by DateUtil.timeStampOrder2Date, the same formatter
                // every other status uses.
                tv_order_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(payTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bundle carries a send code, prefilled msg text, item and the whole
                        // order; the chat screen receiving it is outside this class.
                        final Bundle mBundle = new Bundle();
                        mBundle.putInt("send", 201);
                        mBundle.putString("msg", "您好，可以接受我的纹身订单吗？");
                        mBundle.putSerializable("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        // Opens a private chat with sellerId, titled with storeName.
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        // Sets the current user from the stored id, nickname and avatar, so the
                        // chat shows the local profile.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                // Only orderId is passed; the refund screen works from that id.
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, ApplyRefundActivity.class);
                        mIntent.putExtra("orderId", orderVo.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Only an appraisal button shows, styled dark by setBlackText, and it opens
            // GoodAppraiseActivity with orderId.
            case 2:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("评价一下");
                // The dark style is applied per status; cases that do not call setBlackText keep
                // whatever style the button already has.
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, GoodAppraiseActivity.class);
                        mIntent.putExtra("orderId", orderVo.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Both buttons are hidden and the time line is not written here.
            case 3:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.GONE);
                break;
            // Both buttons are hidden; the time line shows the refund time from data.refundTime.
            case 12:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.GONE);
                tv_order_time.setText("退款时间 " + DateUtil.timeStampOrder2Date(refundTimestamp));
                break;
            // "再次购买" reopens the product detail by goodId, next to the creation time.
            case 5:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("再次购买");
                tv_order_time.setText("下单时间 " + DateUtil.timeStampOrder2Date(currentTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, CommodityDetailActivity.class);
                        mIntent.putExtra("workId", orderVo.goodId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Refund in progress: one button cancels the refund request through cancelRefundOrder,
            // the other opens a plain chat with the seller.
            case 19:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("取消退款");
                tv_two.setText("联系商家");
                setBlackText(tv_one);
                setBlackText(tv_two);
                // This branch formats refundApplyTime, passed in as refundCreateTimestap.
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(refundCreateTimestap));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelRefundOrder(orderVo.orderId);
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A plain contact bundle has only item and the order, with no send code or
                        // message, unlike the reminder bundles.
                        final Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // "拒绝" sends "1" and "同意" sends "0" to operationAppointmentTime; case 22 is wired the
            // same way.
            case 20:
                tv_one.setVisibility(View.VISIBLE);
                tv_one.setText("拒绝");
                tv_two.setText("同意");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operationAppointmentTime(orderVo, orderVo.orderId, "1");
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operationAppointmentTime(orderVo, orderVo.orderId, "0");
                    }
                });
                break;
            // Only a contact-seller button, using the plain chat bundle.
            case 21:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("联系商家");
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // "催稿" opens a plain chat, while "申请预约" opens a chat whose bundle carries a send code
            // and a prefilled request for an in-store appointment.
            case 16:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("催稿");
                tv_two.setText("申请预约");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same appointment-request bundle is built in cases 10 and 13.
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("send", 2011);
                        mBundle.putSerializable("item", 103);
                        mBundle.putString("msg", "希望您发起到店预约？");
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // Same repurchase button as case 5, showing the creation time.
            case 17:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("再次购买");
                tv_order_time.setText("下单时间 " + DateUtil.timeStampOrder2Date(currentTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, CommodityDetailActivity.class);
                        mIntent.putExtra("workId", orderVo.goodId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Repurchase button shown with the pay time and the dark style.
            case 18:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("再次购买");
                setBlackText(tv_two);
                tv_order_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(payTimeStamp));
                tv_two.setOnClickListener(v -> {
                    mIntent = new Intent(mContext, CommodityDetailActivity.class);
                    mIntent.putExtra("workId", orderVo.goodId);
                    mContext.startActivity(mIntent);
                });
                break;
            // Same as case 2: an appraisal button next to the taking time.
            case 7:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("评价一下");
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, GoodAppraiseActivity.class);
                        mIntent.putExtra("orderId", orderVo.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Same reject "1" / agree "0" wiring as case 20, both going to
            // operationAppointmentTime.
            case 22:
                tv_one.setVisibility(View.VISIBLE);
                tv_one.setText("拒绝");
                tv_two.setText("同意");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operationAppointmentTime(orderVo, orderVo.orderId, "1");
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operationAppointmentTime(orderVo, orderVo.orderId, "0");
                    }
                });
                break;
            // "确认手稿" calls applyForRevisions with "0"; "联系商家" opens a plain chat. Case 15 is
            // identical.
            case 14:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("确认手稿");
                tv_two.setText("联系商家");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "0" passed here makes applyForRevisions toast "同意" on success.
                        applyForRevisions(orderVo, orderVo.orderId, "0");
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // Identical to case 14: confirm-manuscript sends "0", and the other button opens a
            // plain chat.
            case 15:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("确认手稿");
                tv_two.setText("联系商家");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyForRevisions(orderVo, orderVo.orderId, "0");
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // Like case 16, except "催稿" also sends a code with a prefilled message asking when the
            // manuscript will be done.
            case 10:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("催稿");
                tv_two.setText("申请预约");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike case 16's plain chat, this bundle adds send and msg so the chat
                        // opens with text ready.
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("send", 201);
                        mBundle.putString("msg", "您好，大概什么时候可以完成本次手稿呢？");
                        mBundle.putSerializable("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("send", 2011);
                        mBundle.putSerializable("item", 103);
                        mBundle.putString("msg", "希望您发起到店预约？");
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            case 13:
                //到店预约
                tv_one.setVisibility(View.GONE);
                // Only the appointment-request button is visible; tv_one is hidden but still
                // styled dark.
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("申请预约");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("send", 2011);
                        mBundle.putSerializable("item", 103);
                        mBundle.putString("msg", "希望您发起到店预约？");
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // Only a contact-seller button is visible, using the plain chat bundle.
            case 24:
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText("联系商家");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // "联系商家" opens a plain chat; "服务完成" either goes to balance payment or finishes the
            // order directly.
            case 11:
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setText("联系商家");
                tv_two.setText("服务完成");
                setBlackText(tv_one);
                setBlackText(tv_two);
                tv_order_time.setText("接单时间 " + DateUtil.timeStampOrder2Date(takingTimeStamp));
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle mBundle = new Bundle();
                        mBundle.putInt("item", 103);
                        mBundle.putSerializable("UserOrderVo", orderVo);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any unpaid amount above zero, or payType "1", routes to
                        // PaymentBalanceActivity; otherwise doneOrder runs. For example,
                        // unpaidPrice "200" opens the balance page, while "0" with payType "2"
                        // calls doneOrder.
                        if (StrxfrmUtils.stof(orderVo.unpaidPrice) > 0 || orderVo.payType.equals("1")) {
                            mIntent = new Intent(mContext, PaymentBalanceActivity.class);
                            mIntent.putExtra("orderId", orderVo.orderId);
                            mIntent.putExtra("storeName", orderVo.extraNickname);
                            mIntent.putExtra("payNumber", orderVo.orderNum);
                            mIntent.putExtra("balance", orderVo.unpaidPrice);
                            mContext.startActivity(mIntent);
                        } else
                            doneOrder(orderVo.orderId);
                    }
                });
                break;
        }
    }

    /**
     * Dark text color and dark outlined background, applied to buttons in most non-payment
     * statuses.
     */
    private void setBlackText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_333333));//文字颜色
        textView.setBackgroundResource(R.drawable.shape_black_e);
    }

    /**
     * White text on a red background; no branch in setUiData calls it.
     */
    private void setRedText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));//文字颜色
        textView.setBackgroundResource(R.drawable.shape_red_a_12);
    }

    /**
     * Inner (non-static) timer bound to one row's time view; it writes remaining minutes and
     * seconds on each tick and a closed message at the end.
     */
    class TimeCount extends CountDownTimer {
        private TextView tv_order_time;

        public TimeCount(long millisInFuture, long countDownInterval, TextView tv_order_time) {
            // Built with the computed window in ms and a 1000 ms tick, so the text changes about
            // once a second.
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的间隔
            this.tv_order_time = tv_order_time;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds left: 1,799,000 ms gives 1799, shown as 29 minutes and 59 seconds;
            // seconds are not zero-padded.
            long l = millisUntilFinished / 1000;
            tv_order_time.setText("支付剩余时间 " + l / 60 + ":" + l % 60);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs only if the timer was not cancelled by a rebind or by cancelAllTimers.
            tv_order_time.setText("订单关闭");
        }
    }

    /**
     * Meant for the owner of this binder, such as on screen teardown, so no timer keeps ticking
     * into views that are gone; it cancels entries but leaves them in the map.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        // keyAt walks the stored hash-code keys in index order, so each timer in the map is
        // reached once.
        for (int i = 0; i < size; i++) {
            CountDownTimer counter = countDownCounters.get(countDownCounters.keyAt(i));
            if (counter != null) {
                counter.cancel();
            }
        }
    }

    /**
     * Public, so it can also be called from outside this binder. It cancels the order by id with a
     * header token and a signature built from the endpoint path and orderId.
     */
    public void cancelOrder(String orderId) {
        // io_main runs the request off the main thread and delivers the callbacks on the main
        // thread, which the dialog and toast calls need.
        HttpHelper.getInstance().create(ApiService.class)
                .cancelOrder(Token.getHeader(), orderId, EncryptionURLUtils.getPostSign("v1/orders/cancelOrder", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Shows the shared dialog before the request goes out; every path that
                        // ends the call dismisses it.
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // On success the list is told to reload through LiveBus rather than by
                        // changing this row, so the new status comes from the server.
                        ToastManage.d(mContext, "订单取消成功 ");
                        mLoadingDialog_v4.dismiss();
                        //发送刷新
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    // Failure only closes the dialog: no toast and no refresh, so the row keeps
                    // its old state.
                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the status value with orderId; the toast on success depends only on whether status is
     * "0". The signature is built from a different path than the request name.
     */
    private void applyForRevisions(UserOrderVo orderVo, String orderId, final String status) {
        HttpHelper.getInstance().create(ApiService.class)
                .applyForRevisions(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/cancelRefundOrder", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Called with "0" from cases 14 and 15, so the success toast there is
                        // "同意".
                        if ("0".equals(status)) {
                            ToastManage.d(mContext, "同意");
                        } else {
                            ToastManage.d(mContext, "拒绝");
                        }
                        mLoadingDialog_v4.dismiss();
                        //发送刷新
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Withdraws a pending refund for the order, then toasts and posts a refresh on success; it is
     * reached from case 19.
     */
    private void cancelRefundOrder(String orderId) {
        HttpHelper.getInstance().create(ApiService.class)
                .cancelRefundOrder(Token.getHeader(), orderId, EncryptionURLUtils.getPostSign("v1/orders/cancelRefundOrder", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ToastManage.d(mContext, "取消退款成功");
                        mLoadingDialog_v4.dismiss();
                        //发送刷新
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Answers an appointment: "0" agrees, any other value opens a seller chat carrying the order
     * after the server replies. Both outcomes refresh the list.
     */
    private void operationAppointmentTime(final UserOrderVo orderVo, String orderId, final String status) {
        HttpHelper.getInstance().create(ApiService.class)
                .userAppointmentTime(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/userAppointmentDeal", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // On agree only a toast shows; the chat branch runs only after a
                        // successful response, not on error.
                        if ("0".equals(status)) {
                            ToastManage.d(mContext, "同意申请预约");
                        }else{
                            // This bundle adds its own send code and a type of 0 next to item and
                            // the order.
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("item", 103);
                            mBundle.putInt("send", 2012);
                            mBundle.putInt("type", 0);
                            mBundle.putSerializable("UserOrderVo", orderVo);
                            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, orderVo.sellerId, orderVo.storeName, mBundle);
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo((FRString.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        }
                        mLoadingDialog_v4.dismiss();
                        //发送刷新
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks the order's service as done when nothing is left to pay. It is reached only from case
     * 11's else branch.
     */
    private void doneOrder(String orderId) {
        HttpHelper.getInstance().create(ApiService.class)
                .doneOrder(Token.getHeader(), orderId, EncryptionURLUtils.getPostSign("v1/orders/orderDone", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ToastManage.d(mContext, "完成服务");
                        mLoadingDialog_v4.dismiss();
                        //发送刷新
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Row layout that holds every view id ViewHolder looks up.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_order_view;
    }
}
