/*
 * Binds one store-side order row in a list: it fills buyer, goods, price and note fields from a
 * StoreOrderVo, then setUiData uses the numeric order status to decide which status row, refund
 * block, timestamp and up to three action buttons to show. A button click does one of three
 * things: it starts another screen with the order id, it opens a chat or customer-service session,
 * or it calls one of four request methods. Each request method sends the order id, a decision code
 * and a signature to ApiService. All four share one loading dialog, which is shown when the
 * subscription starts and dismissed on the response or the error. Refusing a refund first collects
 * a message in showRefundDialog and then calls storeRefundDeal. After a response, takingOrder and
 * sellerAppointmentDeal post a refresh event on LiveBus, while the other two only show a toast.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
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

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.RefundReasonEnum;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.OrderTimeUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderRefundsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.LookSketchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderTimeSubscribeActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.SendScriptActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Supplies the row layout through getLayoutResId, wraps it in createViewHolder and fills it in
 * onBindViewHolder. List holders are recycled, so a bind sees the views in whatever state the
 * previous order left them. This is why setUiData resets visibilities in every status it handles.
 */
@SuppressLint("SetTextI18n")
public class StoreOrderItemView extends AbsItemHolder<StoreOrderVo, StoreOrderItemView.ViewHolder> {
    public long time = 604800000;
    /**
     * One loading dialog per binder instance, built in the constructor. Every request this binder
     * starts shares it, so overlapping requests show and dismiss the same dialog.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * Each navigation click rebuilds this intent before starting the activity. It only carries an
     * orderId extra and the next click overwrites it, so nothing depends on its earlier value.
     */
    public Intent mIntent;

    /**
     * Builds the loading dialog once, with setCancelable(true), so the user can close it while a
     * request is pending.
     */
    public StoreOrderItemView(Context context) {
        super(context);
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .create();
    }

    /**
     * Fills the part of the row that is the same for every status, then passes the
     * status-dependent part to setUiData. The values are shown as stored in the item, with only a
     * text label or currency prefix added in front.
     */
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final StoreOrderVo item) {
        // Loads the buyer avatar through the shared ImageLoaderV4 instance.
        ImageLoaderV4.getInstance().displayImage(mContext, item.buyerAvatar, holder.civ_avatar);
        holder.tv_buyer_name.setText(item.buyerNickname);
        // Shows only the first entry of the list that StringUtils.getStringOfList builds from
        // goodImg, so the row has one goods picture even when several are stored.
        ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(item.goodImg).get(0), holder.iv_good_picture);
        holder.tv_good_name.setText(item.goodName);
        holder.tv_money.setText("全款：¥" + item.totalPrice);
        // A payType of "0" means full payment here: the balance line is hidden and the label reads
        // full payment. Any other value, including null, takes the deposit branch, shows
        // unpaidPrice as the remaining balance and labels the order as a deposit.
        if ("0".equals(item.payType)) {   //全款
            holder.tv_final_payment.setVisibility(View.GONE);
            holder.tv_pay_type.setText("全款");
        } else {
            holder.tv_final_payment.setVisibility(View.VISIBLE);
            holder.tv_final_payment.setText("剩余尾款: ¥" + item.unpaidPrice);
            holder.tv_pay_type.setText("订金");   //订金
        }
        // The coupon line appears only when StrxfrmUtils.stod of couponMoney is above zero.
        // Otherwise it is hidden, so a recycled row does not keep another order's discount.
        if (StrxfrmUtils.stod(item.couponMoney) > 0) {
            holder.tv_coupon_money.setVisibility(View.VISIBLE);
            holder.tv_coupon_money.setText("已优惠¥" + item.couponMoney);
        } else {
            holder.tv_coupon_money.setVisibility(View.GONE);
        }
        // An empty note shows a fixed placeholder meaning the buyer left no message.
        if (FRString.valueOf(item.comment).length() == 0) {
            holder.tv_leave_word.setText("买家未留言");
        } else {
            holder.tv_leave_word.setText(item.comment);
        }

        // Overrides the label chosen above: when realMoney and totalPrice are the same string, the
        // row says full payment even for a deposit order. The comparison is on text, so "100"
        // matches "100" but not "100.00". A null realMoney throws here.
        if (item.realMoney.equals(item.totalPrice)) {
            holder.tv_pay_type.setText("全款");
        }
        // The paid amount is always shown, whatever payType says.
        holder.tv_actual_payment.setText("实付：¥" + item.realMoney);

        // The status arrives as a String, and StrxfrmUtils.stoi gives the int that setUiData
        // switches on.
        setUiData(holder, item, StrxfrmUtils.stoi(item.status));

        // The chat button opens a private conversation with the buyer and passes the whole order
        // as a Serializable extra under the key "StoreOrderVo".
        holder.tv_chat_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("StoreOrderVo", item);
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                        item.buyerId, item.buyerNickname, bundle);
                // After starting the conversation, sets the current chat user's id, nickname and
                // avatar from PreferenceUtil. This runs again on every click.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
            }
        });
    }

    /**
     * Chooses visibility, labels, button texts and click listeners from the order status. Every
     * listed case sets the visibility of llrefund, ll_make_time, ll_order_status, ll_bottom and
     * the three buttons, because the holder may still show a previous order. A status with no case
     * falls to default and changes nothing, so those views stay as the last bind set them.
     * Listeners are replaced only on the buttons a case uses, and hidden buttons keep older
     * listeners.
     */
    private void setUiData(final ViewHolder holder, final StoreOrderVo item, int type) {
        switch (type) {
            // Status 3, like 7 and 12, hides the status row, the refund block, the appointment
            // row, the bottom bar and all three buttons. It labels the time line with updated as
            // the completion time.
            case 3:
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.GONE);
                holder.ll_bottom.setVisibility(View.GONE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.GONE);
                holder.tv_operate_time.setText("完成时间 " + DateUtil.timeStampOrder2Date(item.updated));
                break;
            // Unlike the other cases, 13 also makes tv_refund_state itself visible; the others
            // only toggle ll_order_status. Its middle button opens the sketch screen and its right
            // button opens the booking screen.
            case 13:  //可立即预约
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.tv_refund_state.setVisibility(View.VISIBLE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("可立即预约");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("查看手稿");
                holder.tv_three.setText("预约服务");
                setBlackText(holder.tv_two);
                setBlackText(holder.tv_three);
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                // Each navigation listener captures the bound item, so a click opens the screen
                // for the order shown when the listener was set, passed as the "orderId" extra.
                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, OrderTimeSubscribeActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            case 7:
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.GONE);
                holder.ll_bottom.setVisibility(View.GONE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.GONE);
                holder.tv_operate_time.setText("完成时间 " + DateUtil.timeStampOrder2Date(item.updated));
                break;
            // Status 10 shows the waiting text followed by OrderTimeUtils.dateDiff(updated) and
            // offers sending a sketch or booking. It never sets tv_operate_time, so that line
            // keeps the text of the last order bound to this holder.
            case 10:     //待发手稿
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                // The text appended after the waiting label comes from OrderTimeUtils.dateDiff of
                // the updated timestamp.
                holder.tv_refund_state.setText("等待发稿" + OrderTimeUtils.dateDiff(item.updated));
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("发送手稿");
                holder.tv_three.setText("预约服务");
                setBlackText(holder.tv_two);
                setBlackText(holder.tv_three);

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, SendScriptActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, OrderTimeSubscribeActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Status 16 shows the same waiting text as 10 but offers viewing the sketch and
            // sending it again. It does set the payment-time line.
            case 16:     //改稿后待发手稿
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("等待发稿" + OrderTimeUtils.dateDiff(item.updated));
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("查看手稿");
                holder.tv_three.setText("发送手稿");
                setBlackText(holder.tv_two);
                setBlackText(holder.tv_three);

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, SendScriptActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));
                break;
            // Status 1 offers reject on the middle button and accept on the right. The codes do
            // not follow the label order: reject sends "1" and accept sends "0" to takingOrder,
            // which matches the toasts there. This case never calls setBlackText, so the buttons
            // keep the colours from the previous bind or the layout.
            case 1:   //待接单
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.GONE);
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("拒绝");
                holder.tv_three.setText("接单");
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));
                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takingOrder(item.orderId, "1");
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takingOrder(item.orderId, "0");
                    }
                });
                break;
            // Status 19 shows the refund block with the buttons for customer service, agree and
            // refuse. It uses refundApplyTime for the time line.
            case 19:     //退款中
                holder.llrefund.setVisibility(View.VISIBLE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("用户申请退款");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.VISIBLE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_one.setText("官方客服");
                holder.tv_two.setText("同意");
                holder.tv_three.setText("拒绝");
                holder.tv_operate_time.setText("申请退款时间 " + DateUtil.timeStampOrder2Date(item.refundApplyTime));
                holder.llrefund.setVisibility(View.VISIBLE);
                // Only the first refund record is read. When orderRefunds is null or empty, the
                // reason and message views are left untouched and keep earlier text. reasonType
                // goes through StrxfrmUtils.stoi before RefundReasonEnum.getDes turns it into a
                // description.
                if (item.orderRefunds != null && item.orderRefunds.size() > 0) {
                    OrderRefundsVo orderRefunds = item.orderRefunds.get(0);
                    holder.tv_refund_reason.setText(RefundReasonEnum.getDes(StrxfrmUtils.stoi(orderRefunds.reasonType)));
                    // A null or empty reason shows a placeholder meaning no message yet, because
                    // TextUtils.isEmpty treats both the same.
                    if (TextUtils.isEmpty(orderRefunds.reason)) {
                        holder.tv_refund_word.setText("暂未留言");
                    } else {
                        holder.tv_refund_word.setText(orderRefunds.reason);
                    }
                }
                holder.tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Customer service hands the context to the SobotServer singleton and
                        // involves no order data.
                        SobotServer.getInstance().connectSobot(mContext);
                    }
                });

                // Agreeing sends status "0" with an empty reason at once, with no confirmation
                // step.
                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeRefundDeal(item.orderId, "0", "");
                    }
                });

                // Refusing goes through showRefundDialog, which collects a reason and then calls
                // storeRefundDeal with "1".
                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRefundDialog(mContext, item.orderId, "1");
                    }
                });
                break;
            // Status 12 writes a refund-complete text into tv_refund_state even though the same
            // case hides ll_order_status.
            case 12:     //退款完成
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.GONE);
                holder.tv_refund_state.setText("退款完成");
                holder.ll_bottom.setVisibility(View.GONE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.GONE);
                holder.tv_operate_time.setText("完成时间 " + DateUtil.timeStampOrder2Date(item.updated));
                break;
            // Status 20 shows only the right button, which opens the sketch screen, and labels the
            // time as the payment time.
            case 20:   //等待用户接受预约
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("等待用户接受预约");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_three.setText("查看手稿");
                setBlackText(holder.tv_three);
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Status 22 shows the same text and buttons as 13, but it never calls setBlackText and
            // never forces tv_refund_state visible.
            case 22:  //可立即预约
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("可立即预约");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("查看手稿");
                holder.tv_three.setText("预约服务");
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, OrderTimeSubscribeActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Status 24 offers viewing the sketch and booking service, like 13, with a status text
            // for the buyer's request to change the booking.
            case 24:   //用户申请修改预约
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("用户申请修改预约");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("查看手稿");
                holder.tv_three.setText("预约服务");
                setBlackText(holder.tv_two);
                setBlackText(holder.tv_three);
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, OrderTimeSubscribeActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Status 2 hides the bottom bar but still makes tv_three visible with a listener for
            // viewing the sketch. It shows updated as the completion time.
            case 2:
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.GONE);
                holder.ll_bottom.setVisibility(View.GONE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.GONE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_three.setText("查看手稿");
                setBlackText(holder.tv_three);
                holder.tv_operate_time.setText("完成时间 " + DateUtil.timeStampOrder2Date(item.updated));

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });
                break;
            // Status 14: the middle button opens the booking screen and the right button opens the
            // sketch screen.
            case 14:   //已发手稿
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("已发稿");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);

                holder.tv_two.setText("预约时间");
                holder.tv_three.setText("查看手稿");
                setBlackText(holder.tv_two);
                setBlackText(holder.tv_three);
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, OrderTimeSubscribeActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                break;
            // Status 11 shows the appointment row. Its right button ends the service through the
            // chat instead of a request.
            case 11:     //已预约
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.VISIBLE);
                // The appointment time shown is the order's updated timestamp; there is no
                // separate appointment field.
                holder.tv_make_time.setText("预约时间：" + DateUtil.timeStampOrder2Date(item.updated));
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("已预约");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("查看手稿");
                holder.tv_three.setText("服务完成");
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                // Finishing the service sends no request. It opens the buyer chat with a bundle
                // holding send 201 and a message asking the buyer to confirm the finished service,
                // then sets the current user info as the chat button does.
                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("send", 201);
                        bundle.putString("msg", "您的纹身服务已经完成，请您尽快确认完成服务");
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE,
                                item.buyerId, item.buyerNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // Status 21: reject sends "0" and agree sends "1" to sellerAppointmentDeal, which is
            // the opposite code order from status 1.
            case 21:   //申请更改时间
                holder.llrefund.setVisibility(View.GONE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                holder.tv_refund_state.setText("买家申请更改时间");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.GONE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_two.setText("拒绝");
                holder.tv_three.setText("同意");
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sellerAppointmentDeal(item.orderId, "0");
                    }
                });
                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sellerAppointmentDeal(item.orderId, "1");
                    }
                });
                break;
            // Status 15 reuses the refund block to show the revision request. tv_refund_reason
            // gets a fixed text, while tv_refund_word is not set and keeps earlier text.
            case 15:    //修改手稿
                holder.llrefund.setVisibility(View.VISIBLE);
                holder.ll_make_time.setVisibility(View.GONE);
                holder.ll_order_status.setVisibility(View.VISIBLE);
                // A revisionTimes of 0, 1 or 2 selects the first, second or third revision label,
                // and stoi is called once per comparison. For any other count, no branch matches
                // and the status text stays as the holder last had it.
                if (StrxfrmUtils.stoi(item.revisionTimes) == 0) { //修改次数
                    holder.tv_refund_state.setText("买家申请（第一次）改稿");
                } else if (StrxfrmUtils.stoi(item.revisionTimes) == 1) {
                    holder.tv_refund_state.setText("买家申请（第二次）改稿");
                } else if (StrxfrmUtils.stoi(item.revisionTimes) == 2) {
                    holder.tv_refund_state.setText("买家申请（第三次）改稿");
                }
                holder.tv_refund_reason.setText("用户申请改稿");
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.tv_one.setVisibility(View.VISIBLE);
                holder.tv_two.setVisibility(View.VISIBLE);
                holder.tv_three.setVisibility(View.VISIBLE);
                holder.tv_one.setText("同意");
                holder.tv_two.setText("拒绝");
                holder.tv_three.setText("查看手稿");
                holder.tv_operate_time.setText("支付时间 " + DateUtil.timeStampOrder2Date(item.payTime));

                // Agree sends "1" and reject sends "0" to operateOrderSketch. The right button
                // opens the sketch screen.
                holder.tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operateOrderSketch(item.orderId, "1");
                    }
                });

                holder.tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operateOrderSketch(item.orderId, "0");
                    }
                });

                holder.tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(mContext, LookSketchActivity.class);
                        mIntent.putExtra("orderId", item.orderId);
                        mContext.startActivity(mIntent);
                    }
                });

                break;
            // Any other status changes no view, so the row keeps what the previous bind showed.
            default:
                break;
        }
    }

    /**
     * Dark text on the bordered background, used by most navigation buttons above.
     */
    private void setBlackText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_333333));
        textView.setBackgroundResource(R.drawable.shape_black_e);
    }

    /**
     * White text on the red rounded background, the counterpart of setBlackText.
     */
    private void setRedText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));
        textView.setBackgroundResource(R.drawable.shape_red_a_12);
    }

    /**
     * Wraps the view inflated from getLayoutResId so that the ViewHolder fields can look up their
     * children.
     */
    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_order_view;
    }

    /**
     * Keeps references to the row's views, looked up once per holder. Java runs these field
     * initializers right after super(view) returns, so every getViewById call happens after the
     * base holder has received the view.
     */
    static class ViewHolder extends AbsHolder {
        private LinearLayout llrefund = getViewById(R.id.llrefund);
        private TextView tv_refund_state = getViewById(R.id.tv_refund_state);
        private TextView tv_refund_reason = getViewById(R.id.tv_refund_reason);  //退款原因
        private TextView tv_refund_word = getViewById(R.id.tv_refund_word);  //退款留言
        private LinearLayout llrefundword = getViewById(R.id.llrefundword);
        private TextView tv_operate_time = getViewById(R.id.tv_operate_time);
        private CircleImageView civ_avatar = getViewById(R.id.civ_avatar);
        private TextView tv_buyer_name = getViewById(R.id.tv_buyer_name);
        private ImageView iv_good_picture = getViewById(R.id.iv_good_picture);
        private TextView tv_good_name = getViewById(R.id.tv_good_name);
        private TextView tv_money = getViewById(R.id.tv_money);
        private TextView tv_final_payment = getViewById(R.id.tv_final_payment);
        private TextView tv_coupon_money = getViewById(R.id.tv_coupon_money);
        private LinearLayout ll_coupon_layout = getViewById(R.id.ll_coupon_layout);
        private LinearLayout ll_coupon = getViewById(R.id.ll_coupon);
        private LinearLayout ll_leave_word = getViewById(R.id.ll_leave_word);
        private TextView tv_leave_word = getViewById(R.id.tv_leave_word);
        private TextView tv_actual_payment = getViewById(R.id.tv_actual_payment);
        private TextView tv_pay_type = getViewById(R.id.tv_pay_type);
        private TextView tv_chat_buyer = getViewById(R.id.tv_chat_buyer);
        private TextView tv_one = getViewById(R.id.tv_one);
        private TextView tv_two = getViewById(R.id.tv_two);
        private TextView tv_three = getViewById(R.id.tv_three);
        private View v_refund_line = getViewById(R.id.v_refund_line);
        private View v_line = getViewById(R.id.v_line);
        private TextView tv_order_status = getViewById(R.id.tv_order_status);
        private LinearLayout ll_order_status = getViewById(R.id.ll_order_status);
        private LinearLayout ll_bottom = getViewById(R.id.ll_bottom);
        private LinearLayout ll_make_time = getViewById(R.id.ll_make_time);
        private TextView tv_make_time = getViewById(R.id.tv_make_time);

        public ViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Sends the accept or reject decision for a new order. The signature is built from the
     * endpoint path and orderId only, not from the status. A status of "0" is reported as accepted
     * and anything else as rejected. After a response it posts EVENT_REFRESH_DATA; on error, the
     * parsed error is only logged.
     */
    private void takingOrder(String orderId, final String status) {

        // Each call builds a fresh service through the HttpHelper singleton, passes
        // Token.getHeader() as the auth header and composes RxSchedulers.io_main() before
        // subscribing.
        HttpHelper.getInstance().create(ApiService.class)
                .takingOrder(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/orderTaking", orderId))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        // super.onStart() must stay. In RxJava 2, DisposableSubscriber.onStart
                        // requests an unbounded number of items, and without that request onNext
                        // would never be called.
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody json) {
                        // Logs the ResponseBody object itself. Its content is not checked before
                        // the toast, so any response counts as done.
                        LogUtils.e(json);

                        if ("0".equals(status)) {
                            ToastManage.d(mContext, "成功接单");
                        } else {
                            ToastManage.d(mContext, "拒绝接单");
                        }
                        mLoadingDialog_v4.dismiss();
                        // Posted with an empty string as the payload, only after a response, so
                        // other components observing this key can reload.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        // errorScheme turns the Throwable into an HttpErrorVo, which is only
                        // logged here, so the user sees no message.
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        LogUtils.e(errorVo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Answers a buyer's sketch revision request: "1" agrees and "0" refuses, and the toast follows
     * the same codes. This method posts no refresh event.
     */
    private void operateOrderSketch(String orderId, final String status) {

        HttpHelper.getInstance().create(ApiService.class)
                .operateOrderSketch(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/manuscriptApplyDeal", orderId))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody json) {
                        // Two separate checks, so a status other than "0" or "1" shows no toast
                        // but still dismisses the dialog.
                        if ("1".equals(status)) {
                            ToastManage.d(mContext, "同意修改");
                        }
                        if ("0".equals(status)) {
                            ToastManage.d(mContext, "拒绝修改手稿");
                        }
                        mLoadingDialog_v4.dismiss();

                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        LogUtils.e(errorVo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Answers a refund request: "0" agrees and "1" refuses, the reverse of operateOrderSketch. The
     * reason is sent as given, and it is empty when agreeing from status 19. Like
     * operateOrderSketch, it posts no refresh event.
     */
    private void storeRefundDeal(String orderId, final String status, String reason) {

        HttpHelper.getInstance().create(ApiService.class)
                .storeRefundDeal(Token.getHeader(), orderId, status, reason, EncryptionURLUtils.getPostSign("v1/orders/refundDeal", orderId))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody json) {
                        if ("0".equals(status)) {
                            ToastManage.d(mContext, "同意退款");
                        }
                        if ("1".equals(status)) {
                            ToastManage.d(mContext, "拒绝退款");
                        }
                        mLoadingDialog_v4.dismiss();

                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        LogUtils.e(errorVo);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a new dialog with the refund-message layout on each call and shows it before wiring
     * the views. The request is sent only from the confirm button.
     */
    private void showRefundDialog(Context context, final String orderId, final String status) {
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_refund, null);
        dialog.setContentView(view);
        dialog.show();

        // A one-element array lets the anonymous TextWatcher update the text, since captured
        // locals must be effectively final. It starts as "", so confirming without typing sends an
        // empty reason.
        final String[] msg_a = {""};

        final EditText text = view.findViewById(R.id.ed_msg);
        final TextView tv_hint = view.findViewById(R.id.tv_hint);
        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        final TextView tv_ok = view.findViewById(R.id.tv_ok);


        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                msg_a[0] = s.toString();
                // Shows the current length over 40; for example, "abc" gives "3/40". This method
                // only displays the count.
                tv_hint.setText(msg_a[0].length() + "/40");
            }
        });

        // Cancel only closes the dialog, so no request is sent and the refund stays as it was.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then sends, so the loading dialog from storeRefundDeal replaces
                // this one. The status is whatever the caller passed, which is "1" from status 19.
                dialog.dismiss();
                storeRefundDeal(orderId, status, msg_a[0]);
            }
        });

    }

    /**
     * Answers the buyer's request to change the appointment time: "1" agrees and "0" refuses. It
     * is the only one of the four request methods that shows errorVo.msg in a toast on error, and
     * it posts EVENT_REFRESH_DATA after a response.
     */
    private void sellerAppointmentDeal(String orderId, final String status) {

        HttpHelper.getInstance().create(ApiService.class)
                .sellerAppointmentDeal(Token.getHeader(), orderId, status, EncryptionURLUtils.getPostSign("v1/orders/sellerAppointmentDeal", orderId))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody json) {
                        // status.equals is called on the parameter, so it must not be null. Both
                        // callers pass "0" or "1".
                        if (status.equals("0")) {
                            ToastManage.d(mContext, "不同意");
                        } else {
                            ToastManage.d(mContext, "同意修改");
                        }
                        mLoadingDialog_v4.dismiss();
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                    }

                    // Parses the error and shows its msg in a toast before dismissing the loading
                    // dialog.
                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, errorVo.msg);
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
