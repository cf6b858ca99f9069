/*
 * Shows the refund details for one order. The order id from the launching intent goes to the view
 * model's detail query, and the result comes back through the LiveBus detail-data event into
 * initData. initData takes the latest refund record and uses its status to choose which sections
 * and bottom buttons are visible. It then fills in the money, goods, reason and comment fields.
 * Depending on the status, the bottom buttons open a private chat with the seller, start a new
 * refund application, or call cancelOrder. That request is tracked in a composite disposable,
 * which is cleared in onDestroy along with the loading dialog.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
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
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderRefundsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * 订单——-退款详情
 */
public class OrderRefundActivity extends AbsLifecycleActivity<OrderViewModel> implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    /**
     * Starts as an empty string, but initIntent overwrites it with the "orderId" extra, which is
     * null when the launching intent has no such extra.
     */
    private String orderId = "";
    private LinearLayout ll_tile;
    private TextView tv_notice;
    private LinearLayout ll_refuse;
    private TextView tv_refuse_time;
    private TextView tv_refuse_msg;
    private CardView ic_refund_detail;
    private TextView tv_refund_question;
    private TextView tv_deposit;
    private TextView tv_deposit_hint;
    private TextView tv_balance_payment;
    private TextView tv_balance_hint;
    private TextView tv_store_coupon;
    private TextView tv_store_coupon_hint;
    private TextView tv_wl_coupon;
    private TextView tv_store_wl_coupon;
    private TextView tv_pay_money;
    private TextView tv_pay_type;
    private ImageView iv_store_brand;
    private TextView tv_store_name;
    private ImageView iv_good_picture;
    private TextView tv_good_name;
    private TextView tv_deposit_money;
    private TextView tv_all_money;
    private TextView tv_actual_payment;
    private TextView tv_refund_total;
    private TextView tv_refund_money_type;
    private TextView tv_refund_reason;
    private TextView tv_refund_time;
    private TextView tv_refund_consulting;
    private View v_line;
    private LinearLayout ll_refund_total;
    private LinearLayout llbottom;
    private TextView tv_bm_one;
    private TextView tv_bm_two;
    private View v_line_o;
    /**
     * Built once in initViews and used only as the text of the consulting view.
     */
    private SpannableStringBuilder mStringBuilder;
    private TextView tv_msg;
    /**
     * Reassigned on every tap of the resubmit button, so it holds only the most recent intent.
     */
    private Intent mIntent;
    /**
     * Created in initViews and reused for every cancel request; shown when a request starts and
     * dismissed on success, on error and in onDestroy.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * Holds the cancel-refund subscriptions so they can all be disposed together when the activity
     * is destroyed.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initIntent() {
        super.initIntent();
        // getLoadData sends this value to the detail query, so it must be set before initViews
        // runs.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The view model receives this activity as its context before any query is made below.
        mViewModel.setContext(this);
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(this)
                .setCancelable(true)
                .create();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        ll_tile = (LinearLayout) findViewById(R.id.ll_tile);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        ll_refuse = (LinearLayout) findViewById(R.id.ll_refuse);
        tv_refuse_time = (TextView) findViewById(R.id.tv_refuse_time);
        tv_refuse_msg = (TextView) findViewById(R.id.tv_refuse_msg);
        ic_refund_detail = (CardView) findViewById(R.id.ic_refund_detail);
        tv_refund_question = (TextView) findViewById(R.id.tv_refund_question);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);
        tv_deposit_hint = (TextView) findViewById(R.id.tv_deposit_hint);
        tv_balance_payment = (TextView) findViewById(R.id.tv_balance_payment);
        tv_balance_hint = (TextView) findViewById(R.id.tv_balance_hint);
        tv_store_coupon = (TextView) findViewById(R.id.tv_store_coupon);
        tv_store_coupon_hint = (TextView) findViewById(R.id.tv_store_coupon_hint);
        tv_wl_coupon = (TextView) findViewById(R.id.tv_wl_coupon);
        tv_store_wl_coupon = (TextView) findViewById(R.id.tv_store_wl_coupon);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        iv_store_brand = (ImageView) findViewById(R.id.iv_store_brand);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        tv_deposit_money = (TextView) findViewById(R.id.tv_deposit_money);
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        tv_refund_total = (TextView) findViewById(R.id.tv_refund_total);
        tv_refund_money_type = (TextView) findViewById(R.id.tv_refund_money_type);
        tv_refund_reason = (TextView) findViewById(R.id.tv_refund_reason);
        tv_refund_time = (TextView) findViewById(R.id.tv_refund_time);
        tv_refund_consulting = (TextView) findViewById(R.id.tv_refund_consulting);
        tv_actual_payment = (TextView) findViewById(R.id.tv_actual_payment);
        v_line = (View) findViewById(R.id.v_line);
        ll_refund_total = (LinearLayout) findViewById(R.id.ll_refund_total);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        llbottom = (LinearLayout) findViewById(R.id.llbottom);
        tv_bm_one = (TextView) findViewById(R.id.tv_bm_one);
        tv_bm_two = (TextView) findViewById(R.id.tv_bm_two);
        v_line_o = (View) findViewById(R.id.v_line_o);
        tv_title.setText("退款详情");
        // The query's result is not returned here; it reaches initData through the detail-data
        // event subscribed in dataObserver.
        getLoadData();
        // Builds two lines with one clickable phrase each: the terms-of-service phrase opens
        // ProtocolActivity with protocolType 1, and the customer-service phrase opens the Sobot
        // support chat.
        mStringBuilder = new SpanUtils()
                .append("若对订单有疑问，可以参考").append("《纹乐服务条款》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(OrderRefundActivity.this, ProtocolActivity.class);
                        intent.putExtra("protocolType", 1);
                        OrderRefundActivity.this.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Overriding updateDrawState without calling super replaces the default
                        // link style, so the phrase takes this colour and gets no underline.
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }
                })
                .appendLine()
                .append("您也可以咨询").append("官方客服").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        SobotServer.getInstance().connectSobot(OrderRefundActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }
                }).create();
        // Without LinkMovementMethod, taps are not delivered to ClickableSpans, and both phrases
        // would stay inert.
        tv_refund_consulting.setMovementMethod(LinkMovementMethod.getInstance());
        tv_refund_consulting.setText(mStringBuilder);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The status event goes to a shared observer, while the detail-data event carries an
        // OrderDetailVo into initData.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_DETAIL_STATUS).observe(this, observer);
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_DETAIL_DATA, OrderDetailVo.class).observe(this, new Observer<OrderDetailVo>() {
            @Override
            public void onChanged(@Nullable OrderDetailVo orderDetailVo) {
                // Null payloads are skipped because initData reads fields of the object without
                // checking it.
                if (orderDetailVo != null) {
                    initData(orderDetailVo);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    public void getLoadData() {
        mViewModel.queryOrderDetail(orderId);
    }

    private void initData(final OrderDetailVo orderDetailVo) {
        // A null or empty refund list is treated as a completed system refund: only the notice
        // text changes, and every other section keeps its layout state.
        if (orderDetailVo.orderRefunds != null && orderDetailVo.orderRefunds.size() != 0) {//需要处理商家未处理 拒绝退款  系统退款中
            // The last record is taken as the current refund; with three records, index 2 is read.
            OrderRefundsVo orderRefundsVo = orderDetailVo.orderRefunds.get(orderDetailVo.orderRefunds.size() - 1);
            // The status string is parsed in each branch. A value other than 0, 1 or 2 changes no
            // visibility, but the shared fields below are still filled.
            if (StrxfrmUtils.stoi(orderRefundsVo.status) == 0) {//等待商家处理
                tv_notice.setText("等待商家处理请求");
                ll_refuse.setVisibility(View.GONE);
                ic_refund_detail.setVisibility(View.GONE);
                v_line_o.setVisibility(View.GONE);
                // While the merchant has not yet responded, the refusal box and detail card are
                // hidden, and the refund total and both bottom buttons are shown.
                ll_refund_total.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                llbottom.setVisibility(View.VISIBLE);
                tv_bm_one.setText("联系商家");
                tv_bm_two.setText("取消退款");
                setBlackText(tv_bm_one);
                setBlackText(tv_bm_two);

                // setOnClickListener replaces any earlier listener, so repeated data events do not
                // stack handlers on the same button.
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        // Opens a private chat with the seller, passing the whole order in the
                        // bundle. The current user's id, nickname and avatar are then read from
                        // stored preferences, and attaching user info to outgoing messages is
                        // enabled.
                        RongIM.getInstance().startConversation(OrderRefundActivity.this, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels using the order id carried in the detail object rather than the
                        // id read from the intent.
                        cancelOrder(orderDetailVo.orderId);
                    }
                });
            } else if (StrxfrmUtils.stoi(orderRefundsVo.status) == 1) {//商家已同意
                tv_notice.setText("商家已同意，系统退款中");
                ll_refuse.setVisibility(View.VISIBLE);
                // The refund record's creation timestamp is shown as the time of the merchant's
                // decision.
                tv_refuse_time.setText(DateUtil.timeStampOrder2Date(orderRefundsVo.created));
                ic_refund_detail.setVisibility(View.GONE);
                ll_refund_total.setVisibility(View.GONE);
                v_line_o.setVisibility(View.GONE);
                v_line.setVisibility(View.VISIBLE);
                // Once the merchant has agreed, no action is offered, so the whole bottom bar is
                // hidden.
                llbottom.setVisibility(View.GONE);

            } else if (StrxfrmUtils.stoi(orderRefundsVo.status) == 2) {//拒绝退款
                tv_notice.setText("商家已拒绝退款");
                ll_refuse.setVisibility(View.VISIBLE);
                tv_refuse_time.setText(DateUtil.timeStampOrder2Date(orderRefundsVo.created));
                ic_refund_detail.setVisibility(View.VISIBLE);
                ll_refund_total.setVisibility(View.VISIBLE);
                v_line_o.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                llbottom.setVisibility(View.VISIBLE);

                // Compared with status 0, the button roles change here: the first button submits a
                // new application and the second contacts the seller.
                tv_bm_one.setText("提交申请");
                tv_bm_two.setText("联系商家");
                setBlackText(tv_bm_one);
                setBlackText(tv_bm_two);

                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(OrderRefundActivity.this, ApplyRefundActivity.class);
                        // The new application is keyed by the intent's order id, not by the id
                        // inside the detail object.
                        mIntent.putExtra("orderId", orderId);
                        OrderRefundActivity.this.startActivity(mIntent);
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(OrderRefundActivity.this, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
            }
            // An empty refusal reason is replaced by a placeholder saying the merchant left no
            // message.
            if (FRString.valueOf(orderRefundsVo.refuseReason).length() == 0) {
                tv_refuse_msg.setText("商家没有留言");
            } else {
                tv_refuse_msg.setText(orderRefundsVo.refuseReason);
            }
            tv_refund_question.setOnClickListener(this);
            // Amounts are shown as the server's strings with a yen prefix and are not reformatted.
            tv_deposit.setText("¥" + orderDetailVo.work.deposit);
            tv_balance_payment.setText("¥" + orderDetailVo.unpaidPrice);
            tv_store_coupon.setText("¥" + orderDetailVo.couponMoney);
            // refundType 0, 1 and 2 map to full payment, deposit and balance, and the same label
            // goes into both views. Any other value leaves both views with their earlier text.
            if (StrxfrmUtils.stoi(orderRefundsVo.refundType) == 0) {
                tv_pay_type.setText("全款");
                tv_refund_money_type.setText("全款");
            } else if (StrxfrmUtils.stoi(orderRefundsVo.refundType) == 1) {
                tv_pay_type.setText("定金");
                tv_refund_money_type.setText("定金");
            } else if (StrxfrmUtils.stoi(orderRefundsVo.refundType) == 2) {
                tv_pay_type.setText("尾款");
                tv_refund_money_type.setText("尾款");
            }
            // The refund record's amount fills both the paid-amount line and the refund total.
            tv_pay_money.setText("¥" + orderRefundsVo.money);
            tv_refund_total.setText("¥" + orderRefundsVo.money);
            tv_store_name.setText(orderDetailVo.storeName);
            // getStringOfList splits goodImg into a list, and its first entry is loaded as the
            // goods cover.
            ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderDetailVo.goodImg).get(0), iv_good_picture);//原商品 列表封面
            tv_good_name.setText(orderDetailVo.goodName);
            // The deposit line is filled only when the parsed deposit is above zero; for example,
            // "0" hides the view.
            if (StrxfrmUtils.stoi(orderDetailVo.work.deposit) > 0) {
                tv_deposit_money.setText("定金：¥" + orderDetailVo.work.deposit);
            } else {
                tv_deposit_money.setVisibility(View.GONE);
            }
            tv_all_money.setText("全款：¥" + orderDetailVo.work.price);
            tv_actual_payment.setText("实付：¥" + orderDetailVo.realMoney);
            // An empty buyer comment shows the "no message yet" placeholder instead.
            if (FRString.valueOf(orderDetailVo.comment).length() == 0) {
                tv_msg.setText("暂未留言");
            } else {
                tv_msg.setText(orderDetailVo.comment);
            }
            // The parsed reasonType is turned into display text by RefundReasonEnum.
            tv_refund_reason.setText(RefundReasonEnum.getDes(StrxfrmUtils.stoi(orderRefundsVo.reasonType)));
            tv_refund_time.setText("退款申请时间：" + DateUtil.timeStampOrder2Date(orderRefundsVo.created));
            statusChange(orderDetailVo);
        } else {//系统退款成功
            tv_notice.setText("系统退款成功");
        }
    }

    private void statusChange(OrderDetailVo orderDetailVo) {
        StrxfrmUtils.stoi(orderDetailVo.status);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is matched here; clicks from any other view reach this method and do
        // nothing.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Dark text on an outlined background; initData applies this style to both bottom buttons in
     * statuses 0 and 2.
     */
    private void setBlackText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_333333));
        textView.setBackgroundResource(R.drawable.shape_black_e);
    }

    /**
     * White text on a red background, the other available button style.
     */
    private void setRedText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));
        textView.setBackgroundResource(R.drawable.shape_red_a_12);
    }

    public void cancelOrder(final String orderId) {
        // Sends the token header, the order id and a signature computed from the endpoint path and
        // the order id. The path string passed to getPostSign has to match the cancel endpoint for
        // the signature to be valid.
        mDisposables.add(HttpHelper.getInstance().create(ApiService.class).cancelOrder(Token.getHeader(), orderId,
                EncryptionURLUtils.getPostSign("v1/orders/cancelOrder", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog appears from onStart, before the request is sent, so it also
                        // covers slow connections.
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        ToastManage.d(OrderRefundActivity.this, "取消退款");
                        // Posts the order refresh event with an empty payload so subscribers to
                        // that key can reload order data.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // HttpError turns the throwable into an HttpErrorVo whose msg is shown to
                        // the user.
                        HttpErrorVo errorBean = HttpError.getInstance(OrderRefundActivity.this).errorScheme(t);
                        ToastManage.d(OrderRefundActivity.this, errorBean.msg);
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Clearing before super disposes any pending cancel request, so its callbacks cannot touch
        // the dialog after destruction.
        mDisposables.clear();
        // The dialog is checked for null because it is only assigned in initViews.
        if (mLoadingDialog_v4 != null) {
            mLoadingDialog_v4.dismiss();
        }
        super.onDestroy();
    }
}
