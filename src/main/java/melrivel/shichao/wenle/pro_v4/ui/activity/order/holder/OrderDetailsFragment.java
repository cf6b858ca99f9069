/*
 * Shows one order's details, loaded from the server through OrderViewModel, and sets the header
 * text and bottom-bar actions according to the order status. The order id reaches the fragment
 * through its arguments; lazyLoad, onStateRefresh and a refresh bus event each call getRemoteData,
 * which asks the view model to query that id. The result comes back through the observer on
 * EVENT_KEY_ORDER_DETAIL_DATA and goes to initData, which runs statusChange and then fills the
 * price, time, message and manuscript views. The latest detail, the manuscript list and the
 * payment countdown timer are held in fields shared by these callbacks and click handlers.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order.holder;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.ui.activity.payment.PaymentPaActivity;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderScriptVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.ApplyRefundActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.order.OrderScriptAdapter;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

@SuppressLint({"SetTextI18n"})
public class OrderDetailsFragment extends AbsLifecycleFragment<OrderViewModel> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    // Argument key shared by newInstance, which writes it, and onCreate, which reads it back.
    private static final String ARGS_ORDER_ID_KEY = "args_orderId";
    private LoadingDialog_v4 mLoadingDialog_v4;
    // Order id from the arguments; it is used for every detail query and for the refund screen,
    // while the bottom-bar actions use the id inside the loaded detail.
    private String orderId;
    // Last detail passed to initData; the revision-event handler reads it to open the seller chat.
    private OrderDetailVo mOrderDetailVo;
    private Intent mIntent;
    // Payment window in milliseconds: 30 * 60 * 1000 = 1,800,000, which is thirty minutes.
    private int totalTime = 30 * 60 * 1000;
    private GenerateOrderInfoVo mGenerateOrderInfoVo;
    // Countdown shown for unpaid orders; statusChange replaces it and onDestroyView cancels it.
    private TimeCount mTimeCount;
    private TextView tv_store_hint, tv_store_operation, tv_store_name, tv_operation, tv_good_name,
            tv_deposit_money, tv_all_money, tv_deposit, tv_balance_payment, tv_store_coupon,
            tv_wl_coupon, tv_pay_money, tv_pay_type, tv_msg, tv_order_number, tv_order_create_time,
            tv_order_pay_time, tv_order_join_time, tv_one, tv_two, tv_pay_mode, tv_order_number_1,
            tv_order_create_time_1, tv_order_pay_time_1, tv_order_join_time_1;
    private TextView tv_bm_one, tv_bm_two;
    // Backing list for the manuscript adapter; onItemChildClick indexes into it by adapter
    // position, so it must stay the same list instance the adapter was given.
    private List<OrderScriptVo> mOrderScriptVos = new ArrayList<>();
    private OrderScriptAdapter mOrderScriptAdapter;
    private View view_sketch_line;
    private ImageView iv_good_picture, iv_store_brand;
    private LinearLayout ll_message, llbottom, ll_send_sketch;
    private RecyclerView recycler_view;

    // Stores the id in the argument bundle rather than a field, so onCreate can read it back when
    // the fragment is created again from saved state.
    public static OrderDetailsFragment newInstance(String orderId) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_ORDER_ID_KEY, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }


    // Leaves orderId null when no arguments were set, and then the detail query is made with a
    // null id.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString(ARGS_ORDER_ID_KEY);
        }
    }

    // Key under which the base class listens for load-state events for this screen.
    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_ORDER_DETAIL_STATUS;
    }

    // The view model gets the current activity again on every resume, as well as in initView.
    @Override
    public void onResume() {
        super.onResume();
        mViewModel.setContext(activity);
    }

    // Finds every view that initData and statusChange write to; data observers must not deliver
    // before this has run, or those writes hit null fields.
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewModel.setContext(activity);
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(activity)//
                .setCancelable(true)//
                .create();
        tv_store_hint = getViewById(R.id.tv_store_hint);
        tv_store_operation = getViewById(R.id.tv_store_operation);
        ll_send_sketch = getViewById(R.id.ll_send_sketch);
        view_sketch_line = getViewById(R.id.view_sketch_line);
        tv_store_name = getViewById(R.id.tv_store_name);
        tv_operation = getViewById(R.id.tv_operation);
        tv_good_name = getViewById(R.id.tv_good_name);
        tv_deposit_money = getViewById(R.id.tv_deposit_money);
        tv_all_money = getViewById(R.id.tv_all_money);
        iv_good_picture = getViewById(R.id.iv_good_picture);
        tv_deposit = getViewById(R.id.tv_deposit);
        tv_balance_payment = getViewById(R.id.tv_balance_payment);
        tv_store_coupon = getViewById(R.id.tv_store_coupon);
        tv_wl_coupon = getViewById(R.id.tv_wl_coupon);
        tv_pay_money = getViewById(R.id.tv_pay_money);
        tv_pay_type = getViewById(R.id.tv_pay_type);
        tv_pay_mode = getViewById(R.id.tv_pay_mode);
        ll_message = getViewById(R.id.ll_message);
        tv_msg = getViewById(R.id.tv_msg);
        tv_order_number = getViewById(R.id.tv_order_number);
        tv_order_create_time = getViewById(R.id.tv_order_create_time);
        tv_order_pay_time = getViewById(R.id.tv_order_pay_time);
        tv_order_join_time = getViewById(R.id.tv_order_join_time);
        tv_one = getViewById(R.id.tv_one);
        tv_two = getViewById(R.id.tv_two);
        tv_bm_one = getViewById(R.id.tv_bm_one);
        tv_bm_two = getViewById(R.id.tv_bm_two);
        recycler_view = getViewById(R.id.recycler_view);
        llbottom = getViewById(R.id.llbottom);
        iv_store_brand = getViewById(R.id.iv_store_brand);
        tv_order_number_1 = getViewById(R.id.tv_order_number_1);
        tv_order_create_time_1 = getViewById(R.id.tv_order_create_time_1);
        tv_order_pay_time_1 = getViewById(R.id.tv_order_pay_time_1);
        tv_order_join_time_1 = getViewById(R.id.tv_order_join_time_1);
        // Only the two fixed buttons get listeners here; the bottom-bar buttons get theirs per
        // status in statusChange.
        initListener();
    }

    private void initListener() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
    }

    // Handles the two fixed buttons set up in initListener: tv_one opens the refund request and
    // tv_two opens the Sobot support session.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // The refund screen gets the id from the arguments, not the id inside the loaded
                // detail.
                mIntent = new Intent(activity, ApplyRefundActivity.class);
                mIntent.putExtra("orderId", orderId);
                startActivity(mIntent);
                break;
            case R.id.tv_two:
                SobotServer.getInstance().connectSobot(activity);
                break;
        }
    }

    // First load happens when the base class decides the fragment is ready, not in initView.
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    // Every reload path ends here; the result arrives asynchronously through the observer
    // registered in dataObserver.
    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.queryOrderDetail(orderId);
    }

    // Retry from the state view, such as an error or empty page, simply re-queries the same order.
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getRemoteData();
    }

    // Registers three subscriptions. The revision event is observed with the activity's lifecycle;
    // the detail data and the refresh event are observed with this fragment's lifecycle.
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On the revisions event, opens a private chat with the seller and passes the latest
        // stored detail in the extras bundle.
        LiveBus.getDefault().subscribe(Constants.Order.C.EVENT_C_APPLY_FOR_REVISIONS).observe(activity, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                Bundle bundle = new Bundle();
                bundle.putInt("item", 102);
                bundle.putInt("send", 301);
                bundle.putSerializable("OrderDetailVo", mOrderDetailVo);
                // The chat title is the detail's extraNickname, and the bundle carries the numeric
                // item and send values together with the detail object.
                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, mOrderDetailVo.sellerId, mOrderDetailVo.extraNickname, bundle);
                // Sets the signed-in user's id, nickname and avatar from PreferenceUtil as the
                // current chat user.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                        PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                // Makes outgoing chat messages carry the current user info that was just set.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }
        });
        // Null payloads are ignored, so a failed or empty result leaves the previous content on
        // screen.
        registerObserver(Constants.EVENT_KEY_ORDER_DETAIL_DATA, OrderDetailVo.class).observe(this, new Observer<OrderDetailVo>() {
            @Override
            public void onChanged(@Nullable OrderDetailVo orderDetailVo) {
                if (orderDetailVo != null) {
                    initData(orderDetailVo);
                }
            }
        });
        // Any sender of the refresh event causes a fresh detail query, including cancelOrder in
        // this fragment.
        LiveBus.getDefault().subscribe(Constants.Order.EVENT_REFRESH_DATA).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                getRemoteData();
            }
        });
    }

    // Fills the screen from one detail object; it runs again on every reload and overwrites the
    // previous values.
    private void initData(OrderDetailVo orderDetailVo) {
        // Runs before the field is updated; its click handlers capture the parameter, so they act
        // on this load's order and not on later loads.
        statusChange(orderDetailVo);
        mOrderDetailVo = orderDetailVo;
        tv_store_name.setText(orderDetailVo.storeName);
        // Only the first image from the parsed goodImg list is shown; an empty list leaves the
        // previous image in place.
        List<String> goodImgs = StringUtils.getStringOfList(orderDetailVo.goodImg);
        if (!goodImgs.isEmpty()) {
            ImageLoaderV4.getInstance().displayImage(this, goodImgs.get(0), iv_good_picture);
        }
        // The goods name is passed through limitString with a limit of 10 before display.
        tv_good_name.setText(StringHxUtils.limitString(orderDetailVo.goodName, 10));
        // Hides the deposit line when there is no work, no deposit, or StrxfrmUtils.stod gives 0
        // for it; for example a deposit of "0.00" that parses to 0 hides it.
        if (orderDetailVo.work == null || orderDetailVo.work.deposit == null || StrxfrmUtils.stod(orderDetailVo.work.deposit) == 0) {
            tv_deposit_money.setVisibility(View.GONE);
        } else {
            tv_deposit_money.setVisibility(View.VISIBLE);
            tv_deposit_money.setText("定金：¥" + orderDetailVo.work.deposit);
        }
        // Without work data the total-price line keeps whatever text it already had.
        if (orderDetailVo.work != null) {
            tv_all_money.setText("全款：¥" + orderDetailVo.work.price);
        }
        // The payType check is a string comparison: only "0" selects the full-payment label, and
        // any other value selects the deposit label.
        if (orderDetailVo.payType.equals("0")) {//0全款，1定金，
            tv_pay_type.setText("全款");
        } else {
            tv_pay_type.setText("定金");
        }
        // A null realMoney is shown as zero and leaves the label from payType unchanged.
        if (orderDetailVo.realMoney == null) {
            tv_pay_money.setText("¥0.00");
        } else {
            // String equality overrides the label to full payment: realMoney "100.00" and
            // totalPrice "100.00" give the full-payment label even when payType is "1", but "100"
            // and "100.00" do not match.
            if (orderDetailVo.realMoney.equals(orderDetailVo.totalPrice)) {
                tv_pay_type.setText("全款");
            }
            tv_pay_money.setText("¥" + orderDetailVo.realMoney);
        }
        // couponMoney and unpaidPrice are concatenated as given, so a null value appears as the
        // text "null".
        tv_store_coupon.setText("优惠金额¥" + orderDetailVo.couponMoney);
        tv_balance_payment.setText("¥" + orderDetailVo.unpaidPrice);
        if (orderDetailVo.work != null) {
            tv_deposit.setText("¥" + orderDetailVo.work.deposit);
        }

        // An empty or null comment shows the fixed placeholder text instead.
        if (orderDetailVo.comment == null || orderDetailVo.comment.length() == 0) {
            tv_msg.setText("暂未留言");
        } else {
            tv_msg.setText(orderDetailVo.comment);
        }
        tv_order_number.setText(orderDetailVo.subOrderNum);
        // All three timestamps go through DateUtil.timeStampOrder2Date for display.
        tv_order_create_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.created));
        // The pay time row and its label are hidden when payTime is empty or "0" as text.
        if (FRString.valueOf(orderDetailVo.payTime).length() == 0 || FRString.valueOf(orderDetailVo.payTime).equals("0")) {
            tv_order_pay_time.setVisibility(View.GONE);
            tv_order_pay_time_1.setVisibility(View.GONE);
        } else {
            tv_order_pay_time_1.setVisibility(View.VISIBLE);
            tv_order_pay_time.setVisibility(View.VISIBLE);
            tv_order_pay_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.payTime));
        }

        // The acceptance time row is hidden only when takingTime is empty; a "0" value is still
        // formatted and shown.
        if (FRString.valueOf(orderDetailVo.takingTime).length() == 0) {
            tv_order_join_time_1.setVisibility(View.GONE);
            tv_order_join_time.setVisibility(View.GONE);
        } else {
            tv_order_join_time_1.setVisibility(View.VISIBLE);
            tv_order_join_time.setVisibility(View.VISIBLE);
            tv_order_join_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.takingTime));
        }
        // With no manuscripts the whole sketch section is hidden and the old list and adapter are
        // left untouched.
        if (orderDetailVo.manuscriptWithBLOBsList == null || orderDetailVo.manuscriptWithBLOBsList.size() <= 0) {
            ll_send_sketch.setVisibility(View.GONE);
        } else {
            ll_send_sketch.setVisibility(View.VISIBLE);
            // Clear and refill in place so the field keeps the same list object that is handed to
            // the new adapter below.
            mOrderScriptVos.clear();
            mOrderScriptVos.addAll(orderDetailVo.manuscriptWithBLOBsList);
            // The first manuscript starts expanded; the others keep whatever isunfold value they
            // arrived with.
            mOrderScriptVos.get(0).isunfold = true;
            // Numbers the items in reverse: with 3 items, num runs 3, 2, 1 over indexes 0, 1, 2,
            // so index 0 gets copie 3 and index 2 gets copie 1, and each item gets total 3.
            for (int num = mOrderScriptVos.size(); num > 0; num--) {
                mOrderScriptVos.get(mOrderScriptVos.size() - num).copie = num;
                mOrderScriptVos.get(mOrderScriptVos.size() - num).total = mOrderScriptVos.size();
            }
            // A new adapter is built on every load, and its child-click listener is attached again
            // each time.
            mOrderScriptAdapter = new OrderScriptAdapter(R.layout.item_original_order_hand, mOrderScriptVos);
            // Vertical scrolling is disabled in this layout manager, so the list does not scroll
            // on its own.
            recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recycler_view.setAdapter(mOrderScriptAdapter);
            mOrderScriptAdapter.setOnItemChildClickListener(this);
        }
    }

    // Handles taps on controls inside a manuscript row; position indexes mOrderScriptVos directly.
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_unfold:
            case R.id.iv_unfold:
                // Both the text and the arrow toggle the same flag, and only that row is redrawn.
                mOrderScriptVos.get(position).isunfold = !mOrderScriptVos.get(position).isunfold;
                mOrderScriptAdapter.notifyItemChanged(position);
                break;
            case R.id.tv_apply_for_revision:
                // The limit uses the list size stored in total: with 1 or 2 manuscripts the
                // revision request is sent, and with 3 or more the toast is shown and no request
                // is made.
                if (mOrderScriptVos.get(position).total < 3) {
                    mViewModel.applyForRevisions(mOrderScriptVos.get(position).orderId);
                } else {
                    ToastManage.d(activity, "申请修稿稿子次数达到上限");
                }
                break;
        }

    }

    // Chooses the header text, the operation text and the two bottom-bar actions from the numeric
    // status. Each click handler captures the orderDetailVo passed in, so it acts on that load's
    // order.
    private void statusChange(OrderDetailVo orderDetailVo) {
        // The cases only set text, set listeners, or hide views. The operation text, the bottom
        // bar and the refund button are shown again before the switch, so a view hidden under an
        // earlier status returns after a reload with a different status. A status that matches no
        // case leaves the header text and bottom bar actions as they were.
        if (mTimeCount != null) {
            // Without this cancel, a timer from an earlier load would keep writing into
            // tv_store_operation.
            mTimeCount.cancel();
        }
        // Views that some cases hide are made visible first.
        tv_store_operation.setVisibility(View.VISIBLE);
        llbottom.setVisibility(View.VISIBLE);
        tv_one.setVisibility(View.VISIBLE);
        // The status string goes through StrxfrmUtils.stoi, and the result selects the case.
        switch (StrxfrmUtils.stoi(orderDetailVo.status)) {
            case 0:
                tv_store_hint.setText("支付剩余时间");
                // Countdown length is the thirty-minute window plus the value
                // DateUtil.getTimeInterval returns for the creation time; for a return of -600,000
                // the timer starts at 1,200,000 ms and the first tick shows "20:0".
                int intervalTime = DateUtil.getTimeInterval(orderDetailVo.created);
                // A new timer starts on every status-0 load, including reloads. The previous one is
                // cancelled before the switch, and onFinish does nothing.
                mTimeCount = new TimeCount((totalTime + intervalTime), 1000);
                // Each tick overwrites tv_store_operation, which stays visible in this case.
                mTimeCount.start();
                tv_bm_one.setText("取消订单");
                tv_bm_two.setText("继续支付");
                // Cancels through cancelOrder using the order id inside the detail.
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cancelOrder(orderDetailVo.orderId);
                    }
                });
                // Builds the payment request from the detail and opens the payment screen with it
                // and the store name.
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mGenerateOrderInfoVo = new GenerateOrderInfoVo();
                        mGenerateOrderInfoVo.orderId = orderDetailVo.orderId;
                        mGenerateOrderInfoVo.unpaidMoney = orderDetailVo.unpaidPrice;
                        mGenerateOrderInfoVo.num = orderDetailVo.num;
                        mGenerateOrderInfoVo.couponMoney = orderDetailVo.couponMoney;
                        mGenerateOrderInfoVo.totalMoney = orderDetailVo.totalPrice;
                        mGenerateOrderInfoVo.orderNum = orderDetailVo.orderNum;
                        // realMoney on the request is filled from realPrice, not from the
                        // realMoney field that initData displays.
                        mGenerateOrderInfoVo.realMoney = orderDetailVo.realPrice;
                        mGenerateOrderInfoVo.status = orderDetailVo.status;
                        mIntent = new Intent(activity, PaymentPaActivity.class);
                        mIntent.putExtra("storeName", orderDetailVo.storeName);
                        mIntent.putExtra("paymentPa", mGenerateOrderInfoVo);
                        startActivity(mIntent);
                    }
                });
                // The refund button is hidden for unpaid orders and is shown again by the reset
                // above when a later load has another status.
                tv_one.setVisibility(View.GONE);
                break;
            // Hides the operation line; both buttons open a seller chat, and the first one adds a
            // preset message and send value to the bundle.
            case 1://等待接单----------
                tv_store_hint.setText("等待店铺接单");
                tv_store_operation.setVisibility(View.GONE);
                tv_bm_one.setText("提醒接单");
                tv_bm_two.setText("联系商家");
                // This handler sets the current user but does not call setMessageAttachedUserInfo,
                // unlike the other chat handlers.
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("send", 201);
                        bundle.putString("msg", "您好，可以接受我的纹身订单吗？");
                        bundle.putSerializable("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                // Opens a plain seller chat with the item value and the order detail.
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });

                break;
            // Statuses 2 and 7 share one branch that hides the operation line, the bottom bar and
            // the refund button.
            case 2:
            case 7:
                tv_store_hint.setText("已完成本次订单");
                tv_store_operation.setVisibility(View.GONE);
                llbottom.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                break;
            // Same hiding as 2 and 7, with a different header text.
            case 3:
                tv_store_operation.setVisibility(View.GONE);
                tv_store_hint.setText("完成服务");
                llbottom.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                break;
            // Statuses 15, 16 and 14 share the same two actions: confirm the manuscript through
            // affirmForRevisions and chat with the seller.
            case 15:
                tv_store_hint.setText("等待商家改稿");
                tv_store_operation.setText("等待商家处理您的修改请求");
                tv_bm_one.setText("确认手稿");
                tv_bm_two.setText("联系商家");
                // Confirms using the order id from the detail; the result is handled in the view
                // model.
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.affirmForRevisions(orderDetailVo.orderId);
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        // Chats opened from statuses 15, 16 and 14 use storeName as the title,
                        // while the other statuses use extraNickname.
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                break;
            case 16://正在改稿----------
                tv_store_hint.setText("等待商家改稿");
                tv_store_operation.setText("商家正在修改设计稿，请耐心等待");
                tv_bm_one.setText("确认手稿");
                tv_bm_two.setText("联系商家");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.affirmForRevisions(orderDetailVo.orderId);
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                break;
            // Like 15 and 16, but the operation line is hidden instead of being given text.
            case 14://商家已发稿----------
                tv_store_hint.setText("商家已发稿");
                tv_store_operation.setVisibility(View.GONE);
                tv_bm_one.setText("确认手稿");
                tv_bm_two.setText("联系商家");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.affirmForRevisions(orderDetailVo.orderId);
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                break;
            // Turns the operation line into text with one clickable red phrase that opens a chat
            // with a preset message, plus bottom buttons for an appointment request and a seller
            // chat.
            case 10://等待手稿设计----------
                tv_store_hint.setText("等待手稿设计");
                // A LinkMovementMethod is required for the ClickableSpan below to receive taps.
                tv_store_operation.setMovementMethod(LinkMovementMethod.getInstance());
                String MoveText = "不需要手稿设计或商家对此商品未提供设计服务，";
                String red = "申请预约";
                // SpanUtils builds the spanned text; setForegroundColor and setClickSpan apply to
                // the segment appended just before them, the red phrase.
                tv_store_operation.setText(new SpanUtils().append(MoveText).appendLine()
                        .append("可直接").append(red).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C))
                        .setClickSpan(new ClickableSpan() {
                            // Overrides the default link style without calling super, so the
                            // phrase keeps the red color and is drawn without the default link
                            // underline.
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(UIHelper.getColor(R.color.p4_D7051C));
                                ds.setLinearText(false);
                            }

                            // Sends its own send value and message, different from the bottom
                            // "apply" button, which sends another send value and a type of 0.
                            @Override
                            public void onClick(@NonNull View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("item", 102);
                                bundle.putInt("send", 2011);
                                bundle.putString("msg", "希望您发起到店预约？");
                                bundle.putSerializable("OrderDetailVo", orderDetailVo);
                                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                        PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                                RongIM.getInstance().setMessageAttachedUserInfo(true);
                            }
                        }).append("预约纹身时间").create());

                // The bottom button repeats the phrase shown in the clickable span.
                tv_bm_one.setText("申请预约");
                tv_bm_two.setText("联系商家");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putInt("send", 2012);
                        bundle.putInt("type", 0);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                break;

            // Statuses 17 and 18 are closed orders: one button opens a chat, the other reopens the
            // goods page so the user can order again.
            case 17:
            case 18:
                tv_store_hint.setText("订单关闭");
                tv_store_operation.setVisibility(View.GONE);
                tv_bm_one.setText("联系客服");
                tv_bm_two.setText("重新下单");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderDetailVo.sellerId, orderDetailVo.extraNickname, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()),
                                PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                    }
                });
                // The goods page gets goodId under the "workId" extra.
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(activity, CommodityDetailActivity.class);
                        mIntent.putExtra("workId", orderDetailVo.goodId);
                        startActivity(mIntent);
                    }
                });
                tv_one.setVisibility(View.GONE);
                break;
            // Statuses 11, 20, 21, 24, 13 and 22 all set the same header text and hide the
            // operation line and bottom bar, but leave the refund button visible.
            case 11:
            case 20:
                tv_store_hint.setText("商家已发稿");
                tv_store_operation.setVisibility(View.GONE);
                llbottom.setVisibility(View.GONE);
                break;
            case 21:
            case 24:
                tv_store_hint.setText("商家已发稿");
                tv_store_operation.setVisibility(View.GONE);
                llbottom.setVisibility(View.GONE);
                break;
            case 13:
                tv_store_hint.setText("商家已发稿");
                tv_store_operation.setVisibility(View.GONE);
                llbottom.setVisibility(View.GONE);
                break;
            case 22:
                tv_store_hint.setText("商家已发稿");
                tv_store_operation.setVisibility(View.GONE);
                llbottom.setVisibility(View.GONE);
                break;
        }
    }

    // Sends the cancel request on an io thread and handles the result on the main thread. On
    // success it both posts the refresh event and reloads directly, so one cancel can lead to two
    // detail queries.
    public void cancelOrder(String orderId) {

        // The request carries the auth header from Token and a signature that EncryptionURLUtils
        // builds from the endpoint path and the order id.
        HttpHelper.getInstance().create(ApiService.class)
                .cancelOrder(Token.getHeader(), orderId, EncryptionURLUtils.getPostSign("v1/orders/cancelOrder", orderId))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ToastManage.d(activity, "取消退款");
                        // Other screens that observe this event reload too, and so does this
                        // fragment's own subscription to it.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                        getRemoteData();
                    }

                    // Turns the throwable into an HttpErrorVo through HttpError and shows its
                    // message; the screen is left unchanged.
                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo httpErrorVo = HttpError.getInstance(activity).errorScheme(t);
                        ToastManage.d(activity, httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Dark text on the shape_black_e background.
    private void setBlackText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_333333));
        textView.setBackgroundResource(R.drawable.shape_black_e);
    }

    // White text on the shape_red_a_12 background.
    private void setRedText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));
        textView.setBackgroundResource(R.drawable.shape_red_a_12);
    }


    // Inner, non-static class, so each tick can write to this fragment's tv_store_operation.
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows minutes and seconds with no zero padding: 125,000 ms left is 125 s, which
            // prints "2:5".
            tv_store_operation.setText((millisUntilFinished / 1000) / 60 + ":" + (millisUntilFinished / 1000) % 60);
        }

        @Override
        public void onFinish() {
        }
    }

    // Stops the countdown before the views are released, so no tick writes to a destroyed view.
    @Override
    public void onDestroyView() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroyView();
    }

    // View id that the base class uses as the content container.
    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    // Layout inflated for this fragment; every id looked up in initView must exist in it.
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

}
