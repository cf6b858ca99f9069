/*
 * Shows the refund screen for one order passed in as an OrderVo, and lets the user apply for a
 * refund or withdraw one. onCreate reads the OrderVo from the arguments, initView takes the order
 * id from it, and lazyLoad asks OrderDetailsViewModel for the order detail. The view model answers
 * through the OrderDetailsIView callback registered in dataObserver. On success, initData lays out
 * the refund-status section from the fetched detail and the merchant and bill sections from the
 * OrderVo. The refund actions call ApiService directly and close the host activity when the server
 * reports success.
 */
package melrivel.shichao.wenle.module.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserApplyRefundVo;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderScriptVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.adapter.order.OrderScriptAdapter;
import melrivel.shichao.wenle.pro_v4.view_p.OrderRefundPopup;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Suppresses the lint warning about concatenated text in setText, which this class relies on
 * throughout, for example "原价：" + "¥" + totalPrince.
 */
@SuppressLint("SetTextI18n")
public class RefundDetailsFragment extends AbsLifecycleFragment<OrderDetailsViewModel> implements View.OnClickListener, OrderDetailsIView {
    //商家信息
    private CircleImageView civ_good_picture;
    private TextView tv_store_name;
    private TextView tv_good_name;
    private TextView tv_store_hint;
    private TextView tv_store_operation;
    private TextView tv_operation;
    private View view_sketch_line;
    private LinearLayout ll_send_sketch;
    private ImageView iv_good_picture;
    // 账单详情
    private TextView tv_deposit_money;
    private TextView tv_all_money;
    private RelativeLayout rl_balance_payment;
    private RelativeLayout rl_store_coupon;
    private TextView tv_deposit;
    private TextView tv_balance_payment;
    private TextView tv_store_coupon;
    private TextView tv_service_clause;
    private TextView tv_service;
    // 商家减免
    private RelativeLayout rl_wl_count;
    private RelativeLayout rl_sj_coupon;
    //平台减免
    private View v_line1;
    private View v_line2;
    private TextView tv_wl_coupon;
    private TextView tv_sj_coupon;

    private TextView tv_pay_money;
    private TextView tv_pay_type;
    private TextView tv_pay_mode;
    private LinearLayout ll_message;
    private EditText tv_msg;
    private EditText tv_store_msg;
    // 订单详情
    private TextView tv_order_number;
    private TextView tv_order_create_time;
    private TextView tv_order_pay_time;
    private TextView tv_order_join_time;
    private TextView tv_order_number_1;
    private TextView tv_order_create_time_1;
    private TextView tv_order_pay_time_1;
    private TextView tv_order_join_time_1;
    // 按钮
    private LinearLayout llbottom;
    private LinearLayout ll_reApply;
    private TextView tv_bm_one;
    private TextView tv_bm_two;
    private TextView tv_refund_reason;
    private TextView tv_select_reason;
    private TextView tv_refund_time;
    private ImageView iv_store_brand;
    /**
     * A new popup is created on every tap of the refund-reason row in the apply state, so a
     * previous selection is not kept inside the popup.
     */
    private OrderRefundPopup orderRefundPopup;
    private RecyclerView recycler_view;
    private OrderScriptAdapter mOrderScriptAdapter;


    private ApiService apiService;

    /**
     * Bundle key written by newInstance and read back by onCreate; both must use this same
     * constant.
     */
    private static final String params = "args_orderId";

    private Intent mIntent;

    private OrderVo orderVo;
    private GenerateOrderInfoVo mGenerateOrderInfoVo;

    private int totalTime = 1800 * 1000;
    /**
     * Order id sent to the detail fetch, the apply request and the cancel request. It stays 0 when
     * goodType is neither 0 nor 3.
     */
    private int id;
    private List<OrderScriptVo> mOrderScriptVos = new ArrayList<>();
    /**
     * Reason picked in OrderRefundPopup. It is null until the user picks one, and the apply button
     * refuses to submit while it is null or empty.
     */
    private String refundMsg;
    private int reasonType = 5;

    /**
     * ApiService is built here from the HttpHelper singleton so the apply and cancel requests can
     * be sent without the view model.
     */
    public RefundDetailsFragment() {
        this.apiService = HttpHelper.getInstance().create(ApiService.class);
    }

    /**
     * The OrderVo is stored as a Serializable in the arguments, which lets the fragment get it
     * back in onCreate after the system recreates it.
     */
    public static RefundDetailsFragment newInstance(OrderVo orderVo) {
        RefundDetailsFragment fragment = new RefundDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(params, orderVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads orderVo.goodType with no null check, so the fragment needs arguments set
        // by newInstance before its views are built.
        if (getArguments() != null) {
            this.orderVo = (OrderVo) getArguments().getSerializable(params);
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

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_refund_detail;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Work orders (goodType 0) and appointment orders (goodType 3) keep their id in different
        // nested objects. Any other type leaves id at 0, and that 0 is what gets fetched.
        if (orderVo.goodType == 0) {
            this.id = orderVo.workOrder.orderId;
        } else if (orderVo.goodType == 3) {
            this.id = orderVo.appointmentOrder.orderId;
        }
        // 商家信息
        civ_good_picture = getViewById(R.id.civ_good_picture);
        tv_store_hint = getViewById(R.id.tv_store_hint);
        tv_store_operation = getViewById(R.id.tv_store_operation);
        ll_send_sketch = getViewById(R.id.ll_send_sketch);
        view_sketch_line = getViewById(R.id.view_sketch_line);
        tv_store_name = getViewById(R.id.tv_store_name);
        tv_operation = getViewById(R.id.tv_operation);
        tv_good_name = getViewById(R.id.tv_good_name);
        tv_deposit_money = getViewById(R.id.tv_deposit_money);
        tv_all_money = getViewById(R.id.tv_all_money);
        rl_balance_payment = getViewById(R.id.rl_balance_payment);
        rl_store_coupon = getViewById(R.id.rl_store_coupon);
        iv_good_picture = getViewById(R.id.iv_good_picture);
        tv_deposit = getViewById(R.id.tv_deposit);

        tv_balance_payment = getViewById(R.id.tv_balance_payment);
        tv_store_coupon = getViewById(R.id.tv_store_coupon);

        //平台减免
        tv_wl_coupon = getViewById(R.id.tv_wl_coupon);

        tv_pay_money = getViewById(R.id.tv_pay_money);
        tv_pay_type = getViewById(R.id.tv_pay_type);
        tv_pay_mode = getViewById(R.id.tv_pay_mode);

        ll_message = getViewById(R.id.ll_message);
        tv_msg = getViewById(R.id.tv_msg);

        // 订单详情
        tv_order_number = getViewById(R.id.tv_order_number);
        tv_order_create_time = getViewById(R.id.tv_order_create_time);
        tv_order_pay_time = getViewById(R.id.tv_order_pay_time);
        tv_order_join_time = getViewById(R.id.tv_order_join_time);

        tv_bm_one = getViewById(R.id.tv_bm_one);
        tv_bm_two = getViewById(R.id.tv_bm_two);
        tv_select_reason = getViewById(R.id.tv_select_reason);
        // 商家减免
        rl_wl_count = getViewById(R.id.rl_wl_count);//平台减去的金额
        rl_sj_coupon = getViewById(R.id.rl_sj_coupon);
        v_line1 = getViewById(R.id.v_Line1);
        v_line2 = getViewById(R.id.v_Line2);
        tv_sj_coupon = getViewById(R.id.tv_sj_coupon);


        llbottom = getViewById(R.id.llbottom);
        tv_refund_reason = getViewById(R.id.tv_refund_reason);
        tv_store_msg = getViewById(R.id.tv_store_msg);
        tv_refund_time = getViewById(R.id.tv_refund_time);
        tv_service_clause = getViewById(R.id.tv_service_clause);
        tv_service = getViewById(R.id.tv_service);
        iv_store_brand = getViewById(R.id.iv_store_brand);
        ll_reApply = getViewById(R.id.ll_reApply);

        tv_order_number_1 = getViewById(R.id.tv_order_number_1);
        tv_order_create_time_1 = getViewById(R.id.tv_order_create_time_1);
        tv_order_pay_time_1 = getViewById(R.id.tv_order_pay_time_1);
        tv_order_join_time_1 = getViewById(R.id.tv_order_join_time_1);
        // Listeners are attached only after every view is bound. tv_bm_two gets its listener
        // later, in statusChange, because its action depends on the refund status.
        initListener();
    }


    private void initListener() {
        tv_deposit.setOnClickListener(this);
        tv_bm_one.setOnClickListener(this);
    }

    //1.联系商家；2.申请退款；
    //1.联系商家         ；2.取消退款申请
    @Override
    public void onClick(View v) {
        // Only tv_bm_one is handled here: it opens a SobotServer session with the host activity.
        // tv_bm_two uses the anonymous listeners set in statusChange.
        switch (v.getId()) {
            case R.id.tv_bm_one://联系商家
                SobotServer.getInstance().connectSobot(activity);
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load of the order detail starts here, not in initView, so the request waits
        // until the base class decides to load lazily.
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // The result comes back asynchronously through getOrderDetail below, not as a return
        // value, which is why dataObserver must have registered this fragment first.
        mViewModel.getOrderDetail(id);
    }

    @Override
    protected void onStateRefresh() {
        // Retry from an error state reissues the same fetch with the current id.
        super.onStateRefresh();
        getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the view model's callback target. Without this,
        // getOrderDetail, storeRefuseOrder and the other callbacks would have no receiver.
        mViewModel.setOrderDetailsIView(this);
    }

    /**
     * The status section comes from the fetched detail, while the merchant, price and coupon rows
     * come from the OrderVo argument, so those rows do not change on a refresh.
     */
    private void initData(COrderDetail data) {
        //订单变化
        statusChange(data);

        // 商家信息
        if (orderVo.goodType == 0) {
            civ_good_picture.setVisibility(View.GONE);
            iv_good_picture.setVisibility(View.VISIBLE);
            tv_store_name.setText(orderVo.storeInfo.storeName);// 商家名称信息
            ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0), iv_good_picture, R.mipmap.head_default);
            tv_good_name.setText(StringHxUtils.limitString(orderVo.workOrder.orderWork.workName, 10));

            tv_all_money.setText("原价：" + "¥" + orderVo.workOrder.totalPrince);
            tv_select_reason.setText("退款原因");

            tv_balance_payment.setText("¥" + orderVo.workOrder.totalPrince);
            // A platform coupon takes priority over a store coupon, and only one reduction row is
            // shown. For example, realMoney 500, wenleCouponMoney 50 and platformSubsidyMoney 20
            // give a displayed amount of 500 − 50 − 20 = 430.
            if (orderVo.workOrder.wenleCouponMoney > 0) {
                //有平台福利券
                rl_sj_coupon.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                rl_wl_count.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + (orderVo.workOrder.realMoney - orderVo.workOrder.wenleCouponMoney - orderVo.workOrder.platformSubsidyMoney));
                tv_wl_coupon.setText("¥" + orderVo.workOrder.wenleCouponMoney);
            } else if (orderVo.workOrder.storeCouponMoney > 0) {
                rl_wl_count.setVisibility(View.GONE);
                v_line1.setVisibility(View.GONE);
                v_line2.setVisibility(View.VISIBLE);
                rl_sj_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + (orderVo.workOrder.realMoney - orderVo.workOrder.storeCouponMoney - orderVo.workOrder.platformSubsidyMoney));
                tv_sj_coupon.setText("¥" + orderVo.workOrder.storeCouponMoney);
            } else {
                rl_wl_count.setVisibility(View.GONE);
                v_line1.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                rl_sj_coupon.setVisibility(View.GONE);
                tv_store_coupon.setText("¥" + (orderVo.workOrder.realMoney - orderVo.workOrder.platformSubsidyMoney));
            }

        } else if (orderVo.goodType == 3) {
            civ_good_picture.setVisibility(View.VISIBLE);
            iv_good_picture.setVisibility(View.GONE);
            tv_store_name.setText(orderVo.storeInfo.storeName);//商家名称或者纹师信息
            ImageLoaderV4.getInstance().displayImage(this, orderVo.storeInfo.headUrl, civ_good_picture, R.mipmap.head_default);
            tv_good_name.setText(StringHxUtils.limitString(orderVo.appointmentOrder.orderYWork.tattooName, 10));

            tv_all_money.setText("原价：" + "¥" + orderVo.appointmentOrder.totalPrince);
            tv_select_reason.setText("退款原因");

            tv_balance_payment.setText("¥" + orderVo.appointmentOrder.totalPrince);
            if (orderVo.appointmentOrder.wenleCouponMoney > 0) {
                //有平台福利券
                rl_sj_coupon.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                rl_wl_count.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + (orderVo.appointmentOrder.realMoney - orderVo.appointmentOrder.wenleCouponMoney - orderVo.appointmentOrder.platformSubsidyMoney));
                tv_wl_coupon.setText("¥" + orderVo.appointmentOrder.wenleCouponMoney);
            } else if (orderVo.appointmentOrder.storeCouponMoney > 0) {
                //有商家优惠券
                rl_wl_count.setVisibility(View.GONE);
                v_line1.setVisibility(View.GONE);
                v_line2.setVisibility(View.VISIBLE);
                rl_sj_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + (orderVo.appointmentOrder.realMoney - orderVo.appointmentOrder.storeCouponMoney - orderVo.appointmentOrder.platformSubsidyMoney));
                tv_sj_coupon.setText("¥" + orderVo.appointmentOrder.storeCouponMoney);
            } else {
                rl_wl_count.setVisibility(View.GONE);
                v_line1.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                rl_sj_coupon.setVisibility(View.GONE);
                tv_store_coupon.setText("¥" + (orderVo.appointmentOrder.realMoney - orderVo.appointmentOrder.platformSubsidyMoney));
            }
        }
    }

    /**
     * Maps applyRefundStatus 0 to 3 to the screens for applying, waiting for the merchant,
     * merchant refused, and refunded. Each branch sets the hint text, the bottom buttons and,
     * where needed, replaces tv_bm_two's listener. Other status values leave the layout as it was.
     */
    private void statusChange(COrderDetail vo) {
        if (vo.data != null) {
            COrderDetail.DataBean dataBean = vo.data;
            if (dataBean.applyRefundStatus == 0) {
                //申请退款
                tv_store_hint.setText("申请退款");


                ll_reApply.setVisibility(View.GONE);
                tv_refund_time.setVisibility(View.GONE);

                tv_bm_one.setText("联系商家");
                tv_bm_two.setText("申请退款");
                // The reason row can be tapped only in the apply state. Picking a reason stores it
                // in refundMsg and switches the row to the text_1 color.
                tv_refund_reason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderRefundPopup = new OrderRefundPopup(getActivity());
                        orderRefundPopup.setOnSelectOrderRefundReasonListener(new OrderRefundPopup.OnSelectOrderRefundReasonListener() {
                            @Override
                            public void onSelect(int selectPosition, String reason) {
                                refundMsg = reason;
                                tv_refund_reason.setText(refundMsg);
                                tv_refund_reason.setTextColor(getResources().getColor(R.color.text_1));
                            }
                        });
                        orderRefundPopup.showPopupWindow();
                    }
                });
                // The apply action requires a reason. The optional note is the trimmed text of
                // tv_msg, which stays editable in this state.
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (refundMsg != null && !refundMsg.equals("")) {
                            //调用申请退款的接口
                            userApplyRefund(refundMsg, tv_msg.getText().toString().trim());
                        } else {
                            ToastManage.d(getActivity(), "请选择退款原因");
                        }
                    }
                });

            } else if (dataBean.applyRefundStatus == 1) {
                tv_store_hint.setText("等待商家处理");


                // These two lines are overridden by the refusedReason check below, which hides the
                // section again when the reason is empty.
                ll_reApply.setVisibility(View.VISIBLE);
                tv_store_msg.setText(vo.data.refusedReason);

                tv_bm_two.setText("取消退款");
                tv_refund_time.setText("退款申请时间：" + DateUtil.timeStampOrder2Date(vo.data.applyRefundTime));
                tv_refund_reason.setText(vo.data.reason);
                tv_refund_reason.setTextColor(getResources().getColor(R.color.text_1));
                // Passing null drawables to setCompoundDrawables clears the row's compound
                // drawables.
                Drawable drawable = null;
                tv_refund_reason.setCompoundDrawables(null, null, drawable, null);
                // A non-empty note is shown read-only by making tv_msg unfocusable; an empty or
                // null note hides the whole message block.
                if (vo.data.note != null && vo.data.note.length() != 0) {
                    ll_message.setVisibility(View.VISIBLE);
                    tv_msg.setText(vo.data.note);
                    tv_msg.setFocusable(false);
                } else {
                    ll_message.setVisibility(View.GONE);
                }

                // The merchant's refusal section appears only when refusedReason has text.
                if (vo.data.refusedReason != null && vo.data.refusedReason.length() != 0) {
                    ll_reApply.setVisibility(View.VISIBLE);
                    tv_store_msg.setText(vo.data.refusedReason);
                    tv_store_msg.setFocusable(false);
                } else {
                    ll_reApply.setVisibility(View.GONE);
                }
                // While the merchant is deciding, the second button withdraws the application for
                // the same order id.
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消申请退款接口
                        userCanelApplyRefund(id);
                    }
                });
            } else if (dataBean.applyRefundStatus == 2) {
                tv_store_hint.setText("商家拒绝退款");

                ll_reApply.setVisibility(View.VISIBLE);
                tv_store_msg.setText(vo.data.refusedReason);

                tv_bm_two.setText("取消退款");
                tv_refund_time.setText("退款申请时间：" + DateUtil.timeStampOrder2Date(vo.data.applyRefundTime));
                tv_refund_reason.setText(vo.data.reason);
                tv_refund_reason.setTextColor(getResources().getColor(R.color.text_1));
                Drawable drawable = null;
                tv_refund_reason.setCompoundDrawables(null, null, drawable, null);


                if (vo.data.note != null && vo.data.note.length() != 0) {
                    ll_message.setVisibility(View.VISIBLE);
                    tv_msg.setText(vo.data.note);
                    tv_msg.setFocusable(false);
                } else {
                    ll_message.setVisibility(View.GONE);
                }

                if (vo.data.refusedReason != null && vo.data.refusedReason.length() != 0) {
                    ll_reApply.setVisibility(View.VISIBLE);
                    tv_store_msg.setText(vo.data.refusedReason);
                    tv_store_msg.setFocusable(false);
                } else {
                    ll_reApply.setVisibility(View.GONE);
                }

                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消申请退款接口
                        userCanelApplyRefund(id);
                    }
                });

            } else if (dataBean.applyRefundStatus == 3) {
                tv_store_hint.setText("商家已退款");


                //已退款     隐藏底部按钮
                ll_reApply.setVisibility(View.VISIBLE);
                tv_store_msg.setText(vo.data.refusedReason);

                // Once refunded, no further action is offered, so both bottom buttons are hidden.
                tv_bm_one.setVisibility(View.GONE);
                tv_bm_two.setVisibility(View.GONE);

                tv_refund_time.setText("退款申请时间：" + DateUtil.timeStampOrder2Date(vo.data.applyRefundTime));
                // A reason that is null, empty or the literal placeholder "请选择" counts as absent
                // and is shown as "无". The reason label stays visible in both cases.
                if (vo.data.reason != null && !vo.data.reason.equals("请选择") && !vo.data.reason.equals("")) {
                    tv_select_reason.setVisibility(View.VISIBLE);

                    tv_refund_reason.setText(vo.data.reason);
                    tv_refund_reason.setTextColor(getResources().getColor(R.color.text_1));
                    Drawable drawable = null;
                    tv_refund_reason.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tv_select_reason.setVisibility(View.VISIBLE);
                    tv_refund_reason.setText("无");
                    tv_refund_reason.setTextColor(getResources().getColor(R.color.text_1));
                    Drawable drawable = null;
                    tv_refund_reason.setCompoundDrawables(null, null, drawable, null);
                }
                if (vo.data.note != null && vo.data.note.length() != 0) {//用户附言
                    ll_message.setVisibility(View.VISIBLE);
                    tv_msg.setText(vo.data.note);
                    tv_msg.setFocusable(false);
                } else {
                    ll_message.setVisibility(View.GONE);
                }

                if (vo.data.refusedReason != null && vo.data.refusedReason.length() != 0) {//拒绝原因
                    ll_reApply.setVisibility(View.VISIBLE);
                    tv_store_msg.setText(vo.data.refusedReason);
                    tv_store_msg.setFocusable(false);
                } else {
                    ll_reApply.setVisibility(View.GONE);
                }
            }
        }
    }


    /*
     * 撤销退款申请
     * */
    private void userCanelApplyRefund(int orderId) {
        // Sends the auth header, the stored user id and the order id, and switches threads with
        // io_main so the callbacks run on the main thread. onError and onComplete are empty, so a
        // failed request leaves the screen unchanged.
        apiService.userCanelApplyRefund(Token.getHeader(), PreferenceUtil.getUserID(), orderId).compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<CommonVo>() {
            @Override
            public void onNext(CommonVo vo) {
                // getActivity() is checked because the response can arrive after the fragment has
                // been detached. On success, finishing the host activity returns the user to the
                // previous screen.
                if (vo.success && getActivity() != null) {
                    ToastManage.d(getActivity(), "取消退款成功");
                    getActivity().finish();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    @Override
    public void getOrderDetail(ViewStatus status, COrderDetail vo) {
        switch (status) {
            case OnSuccess:
                showSuccess();
                if (vo != null && vo.data != null) {
                    initData(vo);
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

    @Override
    public void storeRefuseOrder(ViewStatus status) {

    }

    @Override
    public void storeTakeOrder(ViewStatus status) {

    }

    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo vo) {

    }

    /*
     * 申请退款
     * */
    private void userApplyRefund(String reason, String note) {
        // The request is signed with getPostSign over the endpoint path and the user id.
        // Integer.valueOf throws NumberFormatException if the stored user id is not numeric.
        apiService.userApplyRefund(Token.getHeader(), PreferenceUtil.getUserID(), id, EncryptionURLUtils.getPostSign("v1/adorder/userApplyRefund", Integer.valueOf(PreferenceUtil.getUserID())),
                reason, note).compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserApplyRefundVo>() {
                    @Override
                    public void onNext(UserApplyRefundVo userApplyRefundVo) {
                        // On success, MoOrderActivity is opened with orderType 4 before this
                        // screen's activity finishes. A failed or unsuccessful response does
                        // nothing, since onError is empty.
                        if (userApplyRefundVo.isSuccess() && getActivity() != null) {
                            ToastManage.d(getActivity(), "退款申请成功");
                            Intent mIntent = new Intent(getActivity(), MoOrderActivity.class);
                            mIntent.putExtra("orderType", 4);
                            getActivity().startActivity(mIntent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

}
