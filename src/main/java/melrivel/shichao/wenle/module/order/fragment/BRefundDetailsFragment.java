/*
 * Shows a store-side refund request for one order and lets the store agree to it or refuse it. The
 * OrderVo passed to newInstance is read back in onCreate, and initView takes the order id from its
 * work order (goodType 0) or appointment order (goodType 3). lazyLoad and onStateRefresh ask the
 * view model for that order's detail, and the fragment registers itself as the callback in
 * dataObserver. The result comes back through getOrderDetail: prices are drawn from the passed-in
 * OrderVo, while refund status, reason and note come from the fetched COrderDetail. The agree and
 * refuse buttons call storeDealRefund directly with action 1 or 2, and close the host activity
 * when the server reports success.
 */
package melrivel.shichao.wenle.module.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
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
 * Lint suppression covers the many texts built here by string concatenation instead of from
 * resources.
 */
@SuppressLint("SetTextI18n")
public class BRefundDetailsFragment extends AbsLifecycleFragment<OrderDetailsViewModel> implements View.OnClickListener,OrderDetailsIView {
    /**
     * Created once per fragment instance and used only by agreeRefund and refuseRefund; loading
     * the detail goes through the view model instead.
     */
    private  ApiService apiService = HttpHelper.getInstance().create(ApiService.class);
    private CircleImageView civ_good_picture;
    private TextView tv_store_hint;
    private TextView tv_store_operation;
    private LinearLayout ll_send_sketch;
    private View view_sketch_line;
    private TextView tv_store_name;
    private TextView tv_operation;
    private TextView tv_good_name;
    private RelativeLayout rl_wl_count;
    private RelativeLayout rl_sj_coupon;
    private View v_line1;
    private View v_line2;
    private TextView tv_sj_coupon;
    private TextView tv_wl_coupon;
    private TextView tv_deposit_money;
    private TextView tv_all_money;
    private RelativeLayout rl_balance_payment;
    private RelativeLayout rl_store_coupon;
    private ImageView iv_good_picture;
    private TextView tv_deposit;
    private TextView tv_balance_payment;
    private TextView tv_store_coupon;
    private TextView tv_pay_money;
    private TextView tv_pay_type;
    private TextView tv_pay_mode;
    private LinearLayout ll_message;
    private EditText tv_msg;
    private TextView tv_order_number;
    private TextView tv_order_create_time;
    private TextView tv_order_pay_time;
    private TextView tv_order_join_time;
    private LinearLayout llbottom;
    private TextView tv_refund_reason;
    private EditText tv_store_msg;
    private TextView tv_refund_time;
    private TextView tv_service_clause;
    private TextView tv_service;
    private TextView tv_bm_one;
    private TextView tv_bm_two;
    private TextView tv_select_reason;
    private LinearLayout ll_reApply;
    private ImageView iv_store_brand;
    private TextView tv_order_number_1;
    private TextView tv_order_create_time_1;
    private TextView tv_order_pay_time_1;
    private TextView tv_order_join_time_1;
    private int totalTime = 30 * 60 * 1000;  //30分钟
    private Intent mIntent;
    private RecyclerView recycler_view;
    private OrderScriptAdapter mOrderScriptAdapter;
    private List<OrderScriptVo> mOrderScriptVos = new ArrayList<>();
    private int reasonType = 5;
    private OrderRefundPopup orderRefundPopup;
    private GenerateOrderInfoVo mGenerateOrderInfoVo;
    /**
     * Order id resolved in initView from orderVo; it stays 0 when goodType is neither 0 nor 3, and
     * this value is sent both to getOrderDetail and to storeDealRefund.
     */
    private int id;

    private OrderVo orderVo;//传入的参数
    /**
     * Bundle key under which newInstance stores the serialized OrderVo and onCreate reads it back.
     */
    private static final String params = "args_orderId";

    /**
     * Factory that puts the OrderVo into the fragment arguments, so the platform can restore it
     * when it recreates the fragment; the OrderVo must be Serializable for putSerializable.
     */
    public static BRefundDetailsFragment newInstance(OrderVo orderVo) {
        BRefundDetailsFragment bRefundDetailsFragment = new BRefundDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(params, orderVo);
        bRefundDetailsFragment.setArguments(args);
        return bRefundDetailsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderVo stays null when there are no arguments, and initView reads its goodType without
        // a check, so the fragment has to be created through newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderVo = (OrderVo) bundle.getSerializable(params);
        }
    }

    @Nullable
    @Override
    protected Object getStateEventKey() {
        // Returns the order-detail status key as this fragment's state event key.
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
        // goodType 0 is a work order and 3 an appointment order; each keeps its order id in a
        // different nested object.
        if ( orderVo.goodType == 0 ) {
            id = orderVo.workOrder.orderId;
        } else if ( orderVo.goodType == 3 ){
            id = orderVo.appointmentOrder.orderId;
        }

        civ_good_picture =  getViewById(R.id.civ_good_picture);
        tv_store_hint = getViewById(R.id.tv_store_hint);
        tv_store_operation = getViewById(R.id.tv_store_operation);
        ll_send_sketch = getViewById(R.id.ll_send_sketch);
        view_sketch_line = getViewById(R.id.view_sketch_line);
        tv_store_name = getViewById(R.id.tv_store_name);
        tv_operation = getViewById(R.id.tv_operation);
        tv_good_name = getViewById(R.id.tv_good_name);
        tv_deposit_money = getViewById(R.id.tv_deposit_money);
        tv_all_money = getViewById(R.id.tv_all_money);
        rl_balance_payment =getViewById(R.id.rl_balance_payment);
        rl_store_coupon = getViewById(R.id.rl_store_coupon);
        iv_good_picture = getViewById(R.id.iv_good_picture);
        tv_deposit = getViewById(R.id.tv_deposit);
        tv_balance_payment = getViewById(R.id.tv_balance_payment);
        tv_store_coupon =  getViewById(R.id.tv_store_coupon);
        tv_wl_coupon = getViewById(R.id.tv_wl_coupon);
        tv_pay_money =    getViewById(R.id.tv_pay_money);
        tv_pay_type =  getViewById(R.id.tv_pay_type);
        tv_pay_mode =  getViewById(R.id.tv_pay_mode);
        ll_message =  getViewById(R.id.ll_message);
        tv_msg = getViewById(R.id.tv_msg);
        tv_order_number =  getViewById(R.id.tv_order_number);
        tv_order_create_time =  getViewById(R.id.tv_order_create_time);
        tv_order_pay_time =   getViewById(R.id.tv_order_pay_time);
        tv_order_join_time = getViewById(R.id.tv_order_join_time);
        tv_bm_one =  getViewById(R.id.tv_bm_one);
        tv_bm_two =  getViewById(R.id.tv_bm_two);
        tv_select_reason =  getViewById(R.id.tv_select_reason);
        rl_wl_count = getViewById(R.id.rl_wl_count);
        rl_sj_coupon = getViewById(R.id.rl_sj_coupon);
        v_line1 = getViewById(R.id.v_Line1);
        v_line2 = getViewById(R.id.v_Line2);
        tv_sj_coupon =  getViewById(R.id.tv_sj_coupon);
        llbottom = getViewById(R.id.llbottom);
        tv_refund_reason = getViewById(R.id.tv_refund_reason);
        tv_store_msg = getViewById(R.id.tv_store_msg);
        tv_refund_time  = getViewById(R.id.tv_refund_time);
        tv_service_clause = getViewById(R.id.tv_service_clause);
        tv_service =  getViewById(R.id.tv_service);
        iv_store_brand = getViewById(R.id.iv_store_brand);
        ll_reApply = getViewById(R.id.ll_reApply);
        tv_order_number_1 =  getViewById(R.id.tv_order_number_1);
        tv_order_create_time_1 =  getViewById(R.id.tv_order_create_time_1);
        tv_order_pay_time_1 =   getViewById(R.id.tv_order_pay_time_1);
        tv_order_join_time_1 = getViewById(R.id.tv_order_join_time_1);

        // Click wiring for the agree and refuse buttons happens later, in statusChange, once the
        // refund status is known.
        initListener();
    }
    private void initListener() {
        tv_deposit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; only the tv_bm_one case does anything here.
        switch (v.getId()) {
            case R.id.tv_bm_one:
                // Opens the SobotServer connection with the host activity.
                SobotServer.getInstance().connectSobot(activity);
                break;
        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load happens when the fragment becomes visible and runs the same fetch as a retry.
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Asynchronous; the answer arrives in getOrderDetail through the callback registered in
        // dataObserver.
        mViewModel.getOrderDetail( id);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retrying from the error state fetches the same id again.
        getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Must run before a result arrives, or getOrderDetail is never called for this fragment.
        mViewModel.setOrderDetailsIView(this);
    }
    /**
     * Renders the price block from orderVo and the refund block, via statusChange, from the
     * fetched detail; it is only called with a detail whose data is non-null.
     */
    private void initData(COrderDetail cOrderDetail) {  //初始化数据
        statusChange(cOrderDetail);
        if (orderVo.goodType == 0) {
            civ_good_picture.setVisibility(View.GONE);
            iv_good_picture.setVisibility(View.VISIBLE);
            tv_store_name.setText(orderVo.storeInfo.storeName);
            // Shows the first entry of the list that StringUtils.getStringOfList builds from imgs,
            // with head_default as placeholder.
            ImageLoaderV4.getInstance().displayImage(BRefundDetailsFragment.this, StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0), iv_good_picture, R.mipmap.head_default);
            // Name is passed through limitString with a limit of 10.
            tv_good_name.setText(StringHxUtils.limitString(orderVo.workOrder.orderWork.workName, 10)); //名称
            tv_all_money.setText("原价：¥" + orderVo.workOrder.totalPrince); //商品原价
            tv_select_reason.setText("退款原因");
            tv_balance_payment.setText("¥" + orderVo.workOrder.totalPrince);
            // The wenle coupon takes precedence: the store coupon row is shown only when
            // wenleCouponMoney is not above zero, so at most one coupon row is visible. Example:
            // realMoney 200, wenleCouponMoney 20, platformSubsidyMoney 10 gives a paid amount of
            // 170.
            if (orderVo.workOrder.wenleCouponMoney > 0) {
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

        } else if (orderVo.goodType == 3) { //刺青
            civ_good_picture.setVisibility(View.VISIBLE);
            iv_good_picture.setVisibility(View.GONE);
            tv_store_name.setText(orderVo.storeInfo.storeName);
            ImageLoaderV4.getInstance().displayCircleImage(BRefundDetailsFragment.this, orderVo.storeInfo.headUrl, civ_good_picture, R.mipmap.head_default);
            tv_good_name.setText(StringHxUtils.limitString(orderVo.appointmentOrder.orderYWork.tattooName, 10)); //名称
            tv_all_money.setText("原价：¥" + orderVo.appointmentOrder.totalPrince); //商品原价
            tv_select_reason.setText("退款原因");
            tv_balance_payment.setText("¥" + orderVo.appointmentOrder.totalPrince);
            if (orderVo.appointmentOrder.wenleCouponMoney > 0) {
                rl_sj_coupon.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                rl_wl_count.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" +( orderVo.appointmentOrder.realMoney - orderVo.appointmentOrder.wenleCouponMoney - orderVo.appointmentOrder.platformSubsidyMoney ));
                tv_wl_coupon.setText("¥" + orderVo.appointmentOrder.wenleCouponMoney);
            } else if (orderVo.appointmentOrder.storeCouponMoney > 0) {
                rl_wl_count.setVisibility(View.GONE);
                v_line1.setVisibility(View.GONE);
                v_line2.setVisibility(View.VISIBLE);
                rl_sj_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥" + ( orderVo.appointmentOrder.realMoney - orderVo.appointmentOrder.storeCouponMoney - orderVo.appointmentOrder.platformSubsidyMoney));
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
     * applyRefundStatus 1 means the request still waits for the store, so both buttons get
     * actions; any other value is shown as finished with the buttons hidden.
     */
    private void statusChange(COrderDetail cOrderDetail) {  //订单的不同状态显示
        if ( cOrderDetail.data != null) {
            if (cOrderDetail.data.applyRefundStatus == 1) {
                tv_store_hint.setText("等待商家处理");
                ll_reApply.setVisibility(View.VISIBLE);
                // Prefills the store message box with the refused reason; whatever text the box
                // holds when a button is pressed is what gets sent.
                tv_store_msg.setText(cOrderDetail.data.refusedReason);
                tv_bm_one.setText("同意退款");
                tv_bm_two.setText("拒绝退款");
                tv_refund_time.setText("退款申请时间：" + DateUtil.timeStampOrder2Date(cOrderDetail.data.applyRefundTime));
                // A reason counts as missing when it is null, empty or the placeholder 请选择, in
                // which case 无 is shown; both branches keep the label visible and clear the
                // reason's compound drawables.
                if (cOrderDetail.data.reason != null && !(cOrderDetail.data.reason.equals("请选择")) && !(cOrderDetail.data.reason.equals(""))){
                    tv_select_reason.setVisibility(View.VISIBLE);
                    tv_refund_reason.setText(cOrderDetail.data.reason);
                    tv_refund_reason.setTextColor(this.getResources().getColor(R.color.text_1));
                    tv_refund_reason.setCompoundDrawables(null, null, null, null);
                } else {
                    tv_select_reason.setVisibility(View.VISIBLE);
                    tv_refund_reason.setText("无");
                    tv_refund_reason.setTextColor(this.getResources().getColor(R.color.text_1));
                    tv_refund_reason.setCompoundDrawables(null, null, null, null);
                }
                // The customer note is shown read-only, with focus turned off, and only when it is
                // non-empty; otherwise the whole message row is hidden.
                if (cOrderDetail.data.note != null && cOrderDetail.data.note.length() != 0) {
                    ll_message.setVisibility(View.VISIBLE);
                    tv_msg.setText(cOrderDetail.data.note);
                    tv_msg.setFocusable(false);
                } else {
                    ll_message.setVisibility(View.GONE);
                }

                // This replaces any earlier listener on the button, and it is attached again each
                // time a pending status is rendered.
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing may send an empty message; trimming removes surrounding
                        // whitespace first.
                        String msg = tv_store_msg.getText().toString().trim();
                        agreeRefund( msg== null ? "" : msg);
                    }
                });

                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = tv_store_msg.getText().toString().trim();
                        // Refusing needs a non-blank reason; without one only a toast is shown and
                        // no request is made.
                        if( msg == null || msg.equals("")) {
                            ToastManage.d(getActivity(), "请输入拒绝原因");
                            return;
                        }
                        refuseRefund(msg);
                    }
                });
            } else {
                // Every status other than 1 ends up here with the hint 已完成 and the buttons hidden,
                // so this screen offers no actions for it.
                tv_store_hint.setText("已完成");
                ll_reApply.setVisibility(View.VISIBLE);
                tv_store_msg.setText(cOrderDetail.data.refusedReason);
                tv_bm_one.setVisibility(View.GONE);
                tv_bm_two.setVisibility(View.GONE);
                tv_refund_time.setText("退款申请时间：" + DateUtil.timeStampOrder2Date(cOrderDetail.data.applyRefundTime));
                if (cOrderDetail.data.reason != null && !(cOrderDetail.data.reason.equals("请选择")) && !(cOrderDetail.data.reason.equals(""))){
                    tv_select_reason.setVisibility(View.VISIBLE);
                    tv_refund_reason.setText(cOrderDetail.data.reason);
                    tv_refund_reason.setTextColor(this.getResources().getColor(R.color.text_1));
                    tv_refund_reason.setCompoundDrawables(null, null, null, null);
                } else {
                    tv_select_reason.setVisibility(View.VISIBLE);
                    tv_refund_reason.setText("无");
                    tv_refund_reason.setTextColor(this.getResources().getColor(R.color.text_1));
                    tv_refund_reason.setCompoundDrawables(null, null, null, null);
                }           //退款原因
                if (cOrderDetail.data.note != null && cOrderDetail.data.note.length() != 0) {
                    ll_message.setVisibility(View.VISIBLE);
                    tv_msg.setText(cOrderDetail.data.note);
                    tv_msg.setFocusable(false);
                } else {
                    ll_message.setVisibility(View.GONE);
                }
            }
        }
    }
      //同意退款
    private void agreeRefund(String msg) {
        // Action code 1 agrees to the refund for this store user and order id, with msg as the
        // store's note.
        apiService.storeDealRefund(Token.getHeader(), PreferenceUtil.getUserID(),id,1, msg)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo o) {
                        // The activity null check skips the toast and finish when the fragment has
                        // already been detached; a reply without success leaves the screen
                        // unchanged.
                        if (o.success && getActivity() != null) {
                            ToastManage.d(getActivity(),"同意退款");
                            getActivity().finish();
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    // A failed request is dropped here, so the user sees no change.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

//拒绝退款
    private void refuseRefund(String msg) {
        // Same endpoint as agreeRefund with action code 2, and msg, already checked non-blank, as
        // the refusal reason.
        apiService.storeDealRefund(Token.getHeader(), PreferenceUtil.getUserID(),id,2, msg)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo o) {
                        // On success the host activity is closed, which ends this screen.
                        if (o.success && getActivity() != null) {
                            ToastManage.d(getActivity(),"拒绝退款");
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf keeps Log.e from receiving a null message when the
                        // throwable has none.
                        Log.e("refuseRefund", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getOrderDetail(ViewStatus status, COrderDetail orderDetail) {
        // OnFail and NoNetWork show the error state with arguments 2 and 1; any other status is
        // ignored.
        switch (status) {
            case OnSuccess:
                showSuccess();
                // On success the content is shown even when detail or its data is null, in which
                // case the views keep their layout defaults.
                if (orderDetail != null && orderDetail.data != null) {
                    initData(orderDetail);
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
     * Part of OrderDetailsIView; this screen does nothing with the result.
     */
    @Override
    public void storeRefuseOrder(ViewStatus status) {

    }

    /**
     * Part of OrderDetailsIView; this screen does nothing with the result.
     */
    @Override
    public void storeTakeOrder(ViewStatus status) {

    }

    /**
     * Part of OrderDetailsIView; this screen does nothing with the result.
     */
    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo userOperatorAppointmentOrderVo) {

    }

}
