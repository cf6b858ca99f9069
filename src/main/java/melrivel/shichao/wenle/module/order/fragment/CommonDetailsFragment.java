/*
 * Shows the detail page for one order of either kind handled here, a work order (goodType 0) or an
 * appointment order (goodType 3), and lets the user act on it. The order passed in the arguments
 * supplies the store, names and amounts. initView picks the order id from it, and lazyLoad asks
 * OrderDetailsViewModel for the detail. The view model calls back into getOrderDetail, which
 * renders the status area first and then the amounts, remark, order number and times. An unpaid
 * order starts a CountDownTimer that writes the remaining time; onDestroyView cancels it, and
 * status buttons can cancel the order, open payment or open a RongIM chat with the store.
 */
package melrivel.shichao.wenle.module.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.lorvinix.stateview.ErrorState;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.jetbrains.annotations.Nullable;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.activity.OrderDetailsActivity;
import melrivel.shichao.wenle.module.order.activity.PaymentPaActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserCanelOrderVo;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Describe:订单详情页面：任务单、预约单详情页面
 */
@SuppressLint("SetTextI18n")
public class CommonDetailsFragment extends AbsLifecycleFragment<OrderDetailsViewModel> implements View.OnClickListener, OrderDetailsIView {

    /**
     * Built once per fragment instance; only userCancelOrder uses it, and the other server calls
     * go through mViewModel.
     */
    private ApiService apiService = HttpHelper.getInstance().create(ApiService.class);

    /**
     * Bundle key shared by newInstance, which writes the order, and onCreate, which reads it back.
     */
    private static final String params = "args_orderId";

    private CircleImageView civ_good_picture;
    /**
     * tv_one and tv_two get fixed listeners in initListener (refund and platform contact).
     * tv_bm_one and tv_bm_two get new listeners from statusChange on each render, so their action
     * depends on the last status shown.
     */
    private TextView tv_store_hint, tv_store_operation, tv_store_name, tv_good_name, tv_all_money, tv_deposit, tv_balance_payment,
            tv_store_coupon, tv_pay_money, tv_msg, tv_order_number, tv_order_create_time, tv_order_pay_time, tv_order_join_time,
            tv_one, tv_two, tv_bm_one, tv_bm_two, tv_order_pay_time_1, tv_order_join_time_1;
    private LinearLayout ll_message;

    private RelativeLayout rl_balance_payment, rl_store_coupon;

    private ImageView iv_good_picture;
    /**
     * Order id sent to getOrderDetail, set in initView from the sub-order that matches goodType;
     * for any other goodType it keeps the int default 0.
     */
    private int id;

    //倒计时总时间
    private int totalTime = 30 * 60 * 1000;

    /**
     * Read from the arguments in onCreate; initView dereferences it without a null check, so the
     * fragment must be created through newInstance.
     */
    private OrderVo orderVo;
    private Intent mIntent;
    /**
     * Held so a new render or onDestroyView can cancel the running countdown before it writes to
     * tv_store_operation again.
     */
    private TimeCount timeCount;


    /**
     * Serializes the order into the arguments under params, so it comes back after the fragment is
     * re-created.
     */
    public static CommonDetailsFragment newInstance(OrderVo orderData) {
        CommonDetailsFragment fragment = new CommonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(params, orderData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Runs before initView, which needs orderVo; without arguments orderVo stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderVo = (OrderVo) bundle.getSerializable(params);
        }
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_ORDER_DETAIL_STATUS;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    /**
     * Stopping the timer here keeps onTick from writing to tv_store_operation after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A work order keeps its id in workOrder and an appointment order in appointmentOrder;
        // reading the wrong one would dereference the empty sub-order.
        if (orderVo.goodType == 0) {
            id = orderVo.workOrder.orderId;
        } else if (orderVo.goodType == 3) {
            id = orderVo.appointmentOrder.orderId;
        }

        civ_good_picture = getViewById(R.id.civ_good_picture);
        tv_store_hint = getViewById(R.id.tv_store_hint);
        tv_store_operation = getViewById(R.id.tv_store_operation);
        tv_store_name = getViewById(R.id.tv_store_name);
        tv_good_name = getViewById(R.id.tv_good_name);
        tv_all_money = getViewById(R.id.tv_all_money);

        rl_balance_payment = getViewById(R.id.rl_balance_payment);
        rl_store_coupon = getViewById(R.id.rl_store_coupon);

        iv_good_picture = getViewById(R.id.iv_good_picture);
        tv_deposit = getViewById(R.id.tv_deposit);
        tv_balance_payment = getViewById(R.id.tv_balance_payment);
        tv_store_coupon = getViewById(R.id.tv_store_coupon);
        tv_pay_money = getViewById(R.id.tv_pay_money);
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
        tv_order_pay_time_1 = getViewById(R.id.tv_order_pay_time_1);
        tv_order_join_time_1 = getViewById(R.id.tv_order_join_time_1);

        initListener();
    }

    private void initListener() {

        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);

    }

    /**
     * tv_one opens OrderDetailsActivity in refund mode with the whole order; tv_two opens the
     * platform support chat.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one://申请退款
                applyRefund("refund", orderVo);
                break;
            case R.id.tv_two://联系平台
                SobotServer.getInstance().connectSobot(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches only when the base class decides the page is first shown, not in initView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.getOrderDetail(id);
    }

    /**
     * A retry from the error or empty state reruns the same request with the same id.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getRemoteData();
    }

    /**
     * Registers this fragment as the view model's callback target; without it getOrderDetail would
     * never be called.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setOrderDetailsIView(this);
    }

    /**
     * Only OnSuccess renders, and only if the body and its data are non-null; a successful reply
     * without data leaves the page shown but unfilled. The error string passed to showError
     * separates a failed request ("2") from no network ("1").
     */
    @Override
    public void getOrderDetail(ViewStatus status, COrderDetail orderDetailVo) {
        switch (status) {
            case OnSuccess:
                showSuccess();
                if (orderDetailVo != null && orderDetailVo.data != null) {
                    initData(orderDetailVo);
                }
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
        }
    }

    /**
     * These three callbacks from OrderDetailsIView do nothing on this page.
     */
    @Override
    public void storeRefuseOrder(ViewStatus viewStatus) {

    }

    @Override
    public void storeTakeOrder(ViewStatus viewStatus) {

    }

    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo vo) {

    }

    /**
     * 初始化控件显示
     *
     * @param orderDetailVo
     */
    private void initData(COrderDetail orderDetailVo) {

        // Status texts and buttons are set before the detail fields, so the status area updates
        // even if a later field throws.
        statusChange(orderDetailVo);

        // The branches differ in the picture view and the title source: work orders show the first
        // work image in a square view, appointment orders show the store head image in a circle
        // view.
        if (orderVo.goodType == 0) {//任务单

            civ_good_picture.setVisibility(View.GONE);
            iv_good_picture.setVisibility(View.VISIBLE);

            tv_store_name.setText(orderVo.storeInfo.storeName);

            // Takes element 0 of the list from StringUtils.getStringOfList, so the work needs at
            // least one image entry.
            ImageLoaderV4.getInstance().displayImage(this,
                    StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0), iv_good_picture, R.mipmap.head_default);//商品封面

            tv_good_name.setText(StringHxUtils.limitString(orderVo.workOrder.orderWork.workName, 10));//商品标题
            // Both the original-price line and the deposit row show totalPrince.
            tv_all_money.setText("原价：¥" + orderVo.workOrder.totalPrince);
            tv_deposit.setText("¥" + orderVo.workOrder.totalPrince);

            // A zero amount is written as "¥0.00"; any other value is appended as is, so 12.5
            // shows as "¥12.5".
            if (orderVo.workOrder.realMoney == 0) {//等于0显示¥0.00，否则展示实际付款金额
                tv_pay_money.setText("¥0.00");
            } else {
                tv_pay_money.setText("¥" + orderVo.workOrder.realMoney);
            }

            // rl_store_coupon, despite its name, holds the platform subsidy amount.
            if (orderVo.workOrder.platformSubsidyMoney != 0) {//平台优惠券不等于0，则显示平台优惠券栏目
                rl_store_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + orderVo.workOrder.platformSubsidyMoney);
            } else {
                rl_store_coupon.setVisibility(View.GONE);
            }

            // The balance row shows one amount, with the store coupon first: store 3 and balance 5
            // shows "¥3"; store 0 and balance 5 shows "¥5"; both 0 hides the row.
            if (orderVo.workOrder.storeCouponMoney == 0 && orderVo.workOrder.wenleCouponMoney == 0) {//如果门店优惠券及余额支付都为 0 则不显示栏目
                rl_balance_payment.setVisibility(View.GONE);
            } else {
                if (orderVo.workOrder.storeCouponMoney != 0) {//门店优惠券不等于0，则显示门店优惠券
                    rl_balance_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setText("¥" + orderVo.workOrder.storeCouponMoney);
                } else {//门店优惠券等于0，显示余额支付
                    if (orderVo.workOrder.wenleCouponMoney != 0) {//余额支付不为0，则显示余额支付，若为0，则不显示余额支付栏目
                        rl_balance_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment.setText("¥" + orderVo.workOrder.wenleCouponMoney);
                    }
                }
            }

            // An empty string is treated the same as null and hides the message block.
            if (orderDetailVo.data.remark != null && orderDetailVo.data.remark.length() != 0) {//有留言则展示
                ll_message.setVisibility(View.VISIBLE);
                tv_msg.setText(orderDetailVo.data.remark);
            } else {
                ll_message.setVisibility(View.GONE);
            }

            tv_order_number.setText((orderDetailVo.data.orderNum));
            // createTime is turned into a string and formatted by DateUtil.timeStampOrder2Date.
            tv_order_create_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.data.createTime + ""));
            String payTime = FRString.valueOf(orderDetailVo.data.payTime);

            // The pay-time row and its label are hidden when the value converts to an empty string
            // or to "0", meaning no payment time recorded.
            if (payTime.length() != 0 && !FRString.valueOf(orderDetailVo.data.payTime).equals("0")) {
                tv_order_pay_time_1.setVisibility(View.VISIBLE);
                tv_order_pay_time.setVisibility(View.VISIBLE);
                tv_order_pay_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.data.payTime + ""));
            } else {
                tv_order_pay_time_1.setVisibility(View.GONE);
                tv_order_pay_time.setVisibility(View.GONE);
            }

        } else if (orderVo.goodType == 3) {//预约单

            // Same layout rules as the work-order branch, but the picture is the store's head
            // image and the title is the appointment's tattooName, cut by limitString to 10.
            civ_good_picture.setVisibility(View.VISIBLE);
            iv_good_picture.setVisibility(View.GONE);

            tv_store_name.setText(orderVo.storeInfo.storeName);
            ImageLoaderV4.getInstance().displayCircleImage(this,
                    orderVo.storeInfo.headUrl, civ_good_picture, R.mipmap.head_default);//商品封面

            tv_good_name.setText(StringHxUtils.limitString(orderVo.appointmentOrder.orderYWork.tattooName, 10));//商品标题
            tv_all_money.setText("原价：¥" + orderVo.appointmentOrder.totalPrince);
            tv_deposit.setText("¥" + orderVo.appointmentOrder.totalPrince);

            if (orderVo.appointmentOrder.realMoney == 0) {//等于0显示¥0.00，否则展示实际付款金额
                tv_pay_money.setText("¥0.00");
            } else {
                tv_pay_money.setText("¥" + orderVo.appointmentOrder.realMoney);
            }

            if (orderVo.appointmentOrder.platformSubsidyMoney != 0) {//平台优惠券不等于0，则显示平台优惠券栏目
                rl_store_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + orderVo.appointmentOrder.platformSubsidyMoney);
            } else {
                rl_store_coupon.setVisibility(View.GONE);
            }

            // Same precedence as for work orders: store coupon before balance, row hidden only
            // when both are 0.
            if (orderVo.appointmentOrder.storeCouponMoney == 0 && orderVo.appointmentOrder.wenleCouponMoney == 0) {//如果门店优惠券及余额支付都为 0 则不显示栏目
                rl_balance_payment.setVisibility(View.GONE);
            } else {
                if (orderVo.appointmentOrder.storeCouponMoney != 0) {//门店优惠券不等于0，则显示门店优惠券
                    rl_balance_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setText("¥" + orderVo.appointmentOrder.storeCouponMoney);
                } else {//门店优惠券等于0，显示余额支付
                    if (orderVo.appointmentOrder.wenleCouponMoney != 0) {//余额支付不为0，则显示余额支付，若为0，则不显示余额支付栏目
                        rl_balance_payment.setVisibility(View.VISIBLE);
                        tv_balance_payment.setText("¥" + orderVo.appointmentOrder.wenleCouponMoney);
                    }
                }
            }

            if (orderDetailVo.data.remark != null && orderDetailVo.data.remark.length() != 0) {//有留言则展示
                ll_message.setVisibility(View.VISIBLE);
                tv_msg.setText(orderDetailVo.data.remark);
            } else {
                ll_message.setVisibility(View.GONE);
            }

            tv_order_number.setText((orderDetailVo.data.orderNum));
            tv_order_create_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.data.createTime + ""));
            String payTime = FRString.valueOf(orderDetailVo.data.payTime);

            if (payTime.length() != 0 && !FRString.valueOf(orderDetailVo.data.payTime).equals("0")) {
                tv_order_pay_time_1.setVisibility(View.VISIBLE);
                tv_order_pay_time.setVisibility(View.VISIBLE);
                tv_order_pay_time.setText(DateUtil.timeStampOrder2Date(orderDetailVo.data.payTime + ""));
            } else {
                tv_order_pay_time_1.setVisibility(View.GONE);
                tv_order_pay_time.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 所有详情页面状态
     *
     * @param orderDetailVo
     */
    private void statusChange(COrderDetail orderDetailVo) {

        // Everything here is skipped once a refund has been applied for (applyRefundStatus not 0)
        // or for an orderStatus other than 0 to 3, and the status views then keep their layout
        // defaults.
        if (orderDetailVo.data != null) {

            COrderDetail.DataBean orderData = orderDetailVo.data;

            //严谨检测退款状态，是否是未申请退款
            if (orderData.applyRefundStatus == 0) {

                switch (orderData.orderStatus) {

                    case 0: //待付款或等待接单

                        // Within status 0, payStatus 0 means unpaid (countdown, cancel, continue
                        // paying) and payStatus 1 means paid and waiting for the store; other
                        // payStatus values change nothing.
                        if (orderData.payStatus == 0) {//未付款

                            tv_store_hint.setText("支付剩余时间");

                            //距离关闭剩余时间
                            int timeInterval = DateUtil.getTimeInterval(orderDetailVo.data.createTime + "");
                            // Countdown length is the 30-minute window (1,800,000 ms) plus
                            // whatever DateUtil.getTimeInterval returns for createTime; if it
                            // returned -600000, the timer would run 1,200,000 ms, that is 20
                            // minutes.
                            int lastTime = totalTime + timeInterval;
                            // Each render of an unpaid order replaces the previous timer with a new
                            // one that ticks once a second into tv_store_operation.
                            if (timeCount != null) {
                                timeCount.cancel();
                            }
                            timeCount = new TimeCount(lastTime, 1000);
                            timeCount.start();

                            tv_bm_one.setText("取消订单");
                            tv_bm_two.setText("继续支付");
                            // Cancels with the logged-in user id and the order id of the sub-order
                            // matching goodType; on success userCancelOrder closes the hosting
                            // activity.
                            tv_bm_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //用户取消订单
                                    userCancelOrder(PreferenceUtil.getUserID(), orderVo.goodType == 3 ? orderVo.appointmentOrder.orderId : orderVo.workOrder.orderId);

                                }
                            });
                            tv_bm_two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // lastTime is the value captured when this status was
                                    // rendered, not the time now left on the timer, so this check
                                    // only sees windows that had under one second left at render
                                    // time.
                                    if (lastTime < 1000) {
                                        ToastManage.d(getActivity(), "订单已失效，请重新下单");
                                        // When the window has expired, this only shows a toast and
                                        // makes the work picture open CommodityDetailActivity with
                                        // the work id and store id, so the user can place a new
                                        // order from there.
                                        iv_good_picture.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mIntent = new Intent(getActivity(), CommodityDetailActivity.class);
                                                mIntent.putExtra("workId", orderVo.workOrder.orderWork.workId + "");
                                                mIntent.putExtra("storeId", orderVo.storeInfo.storeId);
                                                getActivity().startActivity(mIntent);
                                            }
                                        });
                                    } else {
                                        //跳转支付界面
                                        PlateOrderVo plateOrderVo = new PlateOrderVo();
                                        // Copies the ids, amounts and creation time of the
                                        // matching sub-order into a PlateOrderVo with one item and
                                        // payStatus 0, which is what PaymentPaActivity receives
                                        // under "info".
                                        if (orderVo.goodType == 0) {
                                            PlateOrderVo.DataVo dataVo = new PlateOrderVo.DataVo();
                                            dataVo.createTime = orderVo.workOrder.orderTime;
                                            dataVo.goodNum = 1;
                                            dataVo.orderId = orderVo.workOrder.orderId;
                                            dataVo.orderNum = orderVo.workOrder.orderNum;
                                            dataVo.payStatus = 0;
                                            dataVo.realMoney = orderVo.workOrder.realMoney;
                                            dataVo.storeCouponMoney = orderVo.workOrder.storeCouponMoney;
                                            dataVo.platformSubsidyMoney = orderVo.workOrder.platformSubsidyMoney;
                                            plateOrderVo.data = dataVo;
                                        } else if (orderVo.goodType == 3) {
                                            PlateOrderVo.DataVo dataVo = new PlateOrderVo.DataVo();
                                            dataVo.createTime = orderVo.appointmentOrder.orderTime;
                                            dataVo.goodNum = 1;
                                            dataVo.orderId = orderVo.appointmentOrder.orderId;
                                            dataVo.orderNum = orderVo.appointmentOrder.orderNum;
                                            dataVo.payStatus = 0;
                                            dataVo.realMoney = orderVo.appointmentOrder.realMoney;
                                            dataVo.storeCouponMoney = orderVo.appointmentOrder.storeCouponMoney;
                                            dataVo.platformSubsidyMoney = orderVo.appointmentOrder.platformSubsidyMoney;
                                            plateOrderVo.data = dataVo;
                                        }

                                        mIntent = new Intent(getActivity(), PaymentPaActivity.class);
                                        // "goodType" is sent as 0 for both kinds of order,
                                        // whatever orderVo.goodType is.
                                        mIntent.putExtra("goodType", 0);
                                        mIntent.putExtra("info", plateOrderVo);
                                        getActivity().startActivity(mIntent);

                                    }

                                }
                            });
                            // The refund button is hidden while unpaid; tv_two keeps its layout
                            // default.
                            tv_one.setVisibility(View.GONE);

                        } else if (orderData.payStatus == 1) {//已付款

                            // Paid but not accepted: no countdown text, refund and platform
                            // contact shown, and the two bottom buttons lead to a chat with the
                            // store.
                            tv_store_hint.setText("等待店铺接单");
                            tv_store_operation.setVisibility(View.GONE);

                            tv_bm_one.setText("联系商家");
                            tv_bm_two.setText("提醒接单");

                            tv_one.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.VISIBLE);

                            // Both the remind and contact buttons open the same private
                            // conversation with the store; relationStore also turns on sender info
                            // attached to messages.
                            tv_bm_two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //提醒商家
                                    remindStore(orderDetailVo);

                                }
                            });

                            tv_bm_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //联系商家
                                    relationStore(orderDetailVo);

                                }
                            });

                        }

                        break;

                    // Completed: only platform contact is left, the bottom buttons are hidden, and
                    // the completion time is shown as sent, without going through DateUtil.
                    case 1: //已完成

                        tv_store_hint.setText("订单已完成");
                        tv_store_operation.setVisibility(View.GONE);
                        tv_two.setVisibility(View.VISIBLE);
                        tv_bm_one.setVisibility(View.GONE);
                        tv_bm_two.setVisibility(View.GONE);

                        tv_order_join_time_1.setVisibility(View.VISIBLE);
                        // completeTime is set directly as text, unlike createTime and payTime,
                        // which are formatted.
                        tv_order_join_time.setText(orderData.completeTime);

                        break;
                    // Cancelled: refund and both bottom buttons are hidden; tv_two keeps whatever
                    // visibility it had.
                    case 2://订单取消

                        tv_store_hint.setText("订单已取消");
                        tv_store_operation.setVisibility(View.GONE);

                        tv_one.setVisibility(View.GONE);

                        tv_bm_one.setVisibility(View.GONE);
                        tv_bm_two.setVisibility(View.GONE);

                        break;

                    // Status 3 is split by the detail's own goodType (orderData.goodType), not
                    // orderVo.goodType; refund and platform contact are shown for both kinds.
                    case 3:    //待完成

                        tv_one.setVisibility(View.VISIBLE);
                        tv_two.setVisibility(View.VISIBLE);

                        if (orderData.goodType == 0) {//任务单

                            // areAppoint 0 means waiting for an appointment and offers contact and
                            // remind; 1 (booked) and 2 (request sent) only change the hint and
                            // hide both buttons.
                            if (orderData.areAppoint == 0) {//待预约

                                tv_store_hint.setText("等待预约");
                                tv_store_operation.setVisibility(View.GONE);

                                tv_bm_one.setVisibility(View.VISIBLE);
                                tv_bm_one.setText("联系商家");
                                tv_bm_two.setVisibility(View.VISIBLE);
                                tv_bm_two.setText("提醒预约");

                                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        //提醒商家
                                        remindStore(orderDetailVo);

                                    }
                                });

                                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        //联系商家
                                        relationStore(orderDetailVo);

                                    }
                                });


                            } else if (orderData.areAppoint == 1) {//预约成功

                                tv_store_hint.setText("预约成功");
                                tv_store_operation.setVisibility(View.GONE);


                                tv_bm_one.setVisibility(View.GONE);
                                tv_bm_two.setVisibility(View.GONE);

                            } else if (orderData.areAppoint == 2) {//已发出预约

                                tv_store_hint.setText("已发出预约");
                                tv_store_operation.setVisibility(View.GONE);


                                tv_bm_one.setVisibility(View.GONE);
                                tv_bm_two.setVisibility(View.GONE);

                            }

                        } else if (orderData.goodType == 3) {//预约单

                            // This runs inside case 3, so orderStatus is 3 here and the hint reads
                            // that the store has accepted the order.
                            if (orderData.orderStatus == 3) {

                                tv_store_hint.setText("商家已接单");

                            } else {

                                tv_store_hint.setText("等待预约");

                            }

                            tv_store_operation.setVisibility(View.GONE);

                            tv_bm_one.setVisibility(View.GONE);
                            tv_bm_two.setVisibility(View.GONE);

                        }

                        break;
                }

            }
        }
    }


    /**
     * 申请退款
     *
     * @param flag    区分商品进入详情耿顿页面
     * @param orderVo
     */
    private void applyRefund(String flag, OrderVo orderVo) {
        // OrderDetailsActivity gets the order in a nested Bundle under "bundle" and the mode
        // string under "flag"; onClick passes "refund".
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        Bundle orderBag = new Bundle();
        orderBag.putSerializable("orderVo", orderVo);
        intent.putExtra("bundle", orderBag);
        intent.putExtra("flag", flag);
        getActivity().startActivity(intent);
    }


    /**
     * 联系商家
     *
     * @param data
     */
    private void relationStore(COrderDetail data) {
        Bundle bundle = new Bundle();
        bundle.putInt("item", 102);
        bundle.putInt("send", 201);
        bundle.putSerializable("orderVo", orderVo);
        // Opens a private RongIM chat whose target id is the store's uid as a string and whose
        // title is the order remark, passing the order and the two int extras. The current user
        // info is then set from PreferenceUtil.
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderVo.storeInfo.storeUid + "", data.data.remark, bundle);
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
        // With this set, RongIM attaches the current user's id, nickname and avatar to each
        // outgoing message.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * 提醒商家
     */
    private void remindStore(COrderDetail data) {
        // Same extras as relationStore, except "item" is put with putSerializable, so a reader
        // must not expect it through getInt.
        Bundle bundle = new Bundle();
        bundle.putInt("send", 201);
        bundle.putSerializable("item", 102);
        bundle.putSerializable("orderVo", orderVo);
        // The conversation here is opened with the store's uid as the target, and the bundle
        // stores "item" as a Serializable.
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderVo.storeInfo.storeUid + "", data.data.remark, bundle);
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
    }

    /**
     * 取消订单
     *
     * @param userId
     * @param orderId
     */
    private void userCancelOrder(int userId, int orderId) {

        // The request is signed by EncryptionURLUtils.getPostSign over the endpoint path and the
        // user id, sent with Token.getHeader(), run on an IO thread and delivered on the main
        // thread by RxSchedulers.io_main().
        apiService.userCancelOrder(Token.getHeader(), userId, orderId,
                EncryptionURLUtils.getPostSign("v1/adorder/userCanelOrder", userId))
                .compose(RxSchedulers.<UserCanelOrderVo>io_main()).subscribe(new DisposableSubscriber<UserCanelOrderVo>() {
            @Override
            public void onNext(UserCanelOrderVo orderVo) {
                // Finishes the hosting activity only on a successful reply and only if the
                // fragment is still attached; a failed reply leaves the page as it is.
                if (orderVo.isSuccess() && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only logged; String.valueOf keeps a null message from breaking the
                // log call.
                Log.e("userCancelOrder", String.valueOf(t.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //支付倒计时
    class TimeCount extends CountDownTimer {
        /**
         * In this fragment the total is lastTime from statusChange and the interval is 1000 ms.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Writes minutes and seconds with no zero padding: 125000 ms left gives 125000/1000/60
            // = 2 and 125000/1000%60 = 5, shown as "2:5".
            tv_store_operation.setText(millisUntilFinished / 1000 / 60 + ":" + millisUntilFinished / 1000 % 60);
        }
    }

}
