/*
 * Shows the merchant's view of one order. The OrderVo passed in the fragment arguments fills the
 * goods, price and coupon fields, while a detail request fetched by order id supplies the remark,
 * order number, times and the status that picks the hint text and bottom buttons. newInstance
 * stores the OrderVo and onCreate reads it back; initView then takes the id from workOrder when
 * goodType is 0 or from appointmentOrder when it is 3, so the arguments must be set before the
 * view is built. lazyLoad and state refresh ask the view model for the detail, which answers
 * through the OrderDetailsIView callbacks registered in dataObserver. A successful detail answer
 * runs statusChange and then initData's field binding, and a successful take-order answer closes
 * the host activity.
 */
package melrivel.shichao.wenle.module.order.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.stateview.ErrorState;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.activity.BOrderTimeSubscribeActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderScriptVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.ApplyRefundActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.order.OrderScriptAdapter;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * Desc    : 商家订单详情页
 */
@SuppressLint("SetTextI18n")
public class BCommonDetailsFragment extends AbsLifecycleFragment<OrderDetailsViewModel> implements View.OnClickListener, OrderDetailsIView {

    /**
     * Bundle key under which newInstance writes the serialized OrderVo and onCreate reads it back;
     * both sides must use this same key or orderVo stays null.
     */
    private static final String params = "args_orderId";

    //商家头像
    private CircleImageView civ_good_picture;
    //订单状态的提示
    private TextView tv_store_hint;
    //订单状态操作的提示
    private TextView tv_store_operation;

    //发起手稿布局
    private LinearLayout ll_send_sketch;
    //发起手稿下的分割线
    private View view_sketch_line;

    //商家名字
    private TextView tv_store_name;
    //订单标签
    private TextView tv_operation;
    //商品或服务名字
    private TextView tv_good_name;
    private TextView tv_deposit_money;
    //原价
    private TextView tv_all_money;
    //商品或服务图片
    private ImageView iv_good_picture;
    //定金
    private TextView tv_deposit;
    //抵用券布局
    private RelativeLayout  rl_balance_payment;
    //店铺优惠券布局

   private RelativeLayout  rl_store_coupon;
    //抵用券
    private TextView tv_balance_payment;
    //店铺优惠券
    private TextView tv_store_coupon;
    //实付款
    private TextView tv_pay_money;
    //支付方式
    private TextView tv_pay_type;
    //模式
    private TextView tv_pay_mode;
    //用户留言
    private LinearLayout ll_message;
    //用户留言
    private TextView tv_msg;
    //订单编号
    private TextView tv_order_number;
    //订单创建时间
    private TextView tv_order_create_time;
    //订单支付时间
    private TextView tv_order_pay_time;
    //订单完成时间
    private TextView tv_order_join_time;

    //联系买家按钮
    private TextView tv_bm_one;
    //确认接单或发起预约按钮
    private TextView tv_bm_two;

    //底部按钮布局
    private LinearLayout llbottom;

    /**
     * Label views beside the order number and time values; only the pay-time and completion-time
     * labels have their visibility changed, in initData and statusChange.
     */
    private TextView tv_order_number_1;
    private TextView tv_order_create_time_1;
    private TextView tv_order_pay_time_1;
    private TextView tv_order_join_time_1;

    private RecyclerView recycler_view;
    /**
     * Reused for each navigation this screen starts: the refund form and the appointment-time
     * page.
     */
    private Intent mIntent;
    private GenerateOrderInfoVo mGenerateOrderInfoVo;
    private OrderScriptAdapter mOrderScriptAdapter;

    /**
     * 服务商家图片品牌
     */
    private ImageView iv_store_brand;

    /**
     * 订单优惠劵减免
     */
    private TextView tv_wl_coupon;

    private ApiService apiService = HttpHelper.getInstance().create(ApiService.class);

    private int totalTime = 1800000;

    private List<OrderScriptVo> mOrderScriptVos = new ArrayList<>();

    /**
     * Order handed in through the arguments and read by initView, initData, statusChange and the
     * click handlers; initView dereferences it without a null check, so the arguments must carry
     * it.
     */
    private OrderVo orderVo;


    /**
     * Order id sent with the detail request: workOrder.orderId for goodType 0,
     * appointmentOrder.orderId for goodType 3, and the int default 0 for any other goodType.
     */
    private int id;


    /**
     * Wraps the order in the argument bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static BCommonDetailsFragment newInstance(OrderVo orderVo) {
        BCommonDetailsFragment fragment = new BCommonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(params, orderVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; orderVo is then
        // left null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderVo = (OrderVo) bundle.getSerializable(params);

        }
    }

    @Override
    protected Object getStateEventKey() {
        // Hands the shared order-detail status key to the base class as this page's state-event
        // key.
        return Constants.EVENT_KEY_ORDER_DETAIL_STATUS;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // goodType 0 means a work order and 3 an appointment order; each keeps its order id in a
        // different nested object.
        if (orderVo.goodType==0){
            id = orderVo.workOrder.orderId;
        }else if (orderVo.goodType==3){
            id = orderVo.appointmentOrder.orderId;
        }
        civ_good_picture = (CircleImageView) getViewById(R.id.civ_good_picture);

        tv_store_hint = (TextView) getViewById(R.id.tv_store_hint);
        tv_store_operation = (TextView) getViewById(R.id.tv_store_operation);

        ll_send_sketch = (LinearLayout) getViewById(R.id.ll_send_sketch);
        view_sketch_line = getViewById(R.id.view_sketch_line);

        tv_store_name = (TextView) getViewById(R.id.tv_store_name);

        tv_operation = (TextView) getViewById(R.id.tv_operation);


        tv_good_name = (TextView) getViewById(R.id.tv_good_name);

        tv_deposit_money = (TextView) getViewById(R.id.tv_deposit_money);
        tv_all_money = (TextView) getViewById(R.id.tv_all_money);

        rl_balance_payment = (RelativeLayout) getViewById(R.id.rl_balance_payment);
        rl_store_coupon = (RelativeLayout) getViewById(R.id.rl_store_coupon);

        iv_good_picture = (ImageView) getViewById(R.id.iv_good_picture);

        tv_deposit = (TextView) getViewById(R.id.tv_deposit);

        tv_balance_payment = (TextView) getViewById(R.id.tv_balance_payment);

        tv_store_coupon = (TextView) getViewById(R.id.tv_store_coupon);

        tv_wl_coupon= (TextView) getViewById(R.id.tv_wl_coupon);

        tv_pay_money = (TextView) getViewById(R.id.tv_pay_money);

        tv_pay_type = (TextView) getViewById(R.id.tv_pay_type);

        tv_pay_mode = (TextView) getViewById(R.id.tv_pay_mode);

        ll_message = (LinearLayout) getViewById(R.id.ll_message);

        tv_msg = (TextView) getViewById(R.id.tv_msg);

        tv_order_number = (TextView) getViewById(R.id.tv_order_number);

        tv_order_create_time = (TextView) getViewById(R.id.tv_order_create_time);

        tv_order_pay_time = (TextView) getViewById(R.id.tv_order_pay_time);

        tv_order_join_time = (TextView) getViewById(R.id.tv_order_join_time);

        // tv_one and tv_two are declared near the end of the class but bound here with the other
        // views, because initListener below needs them non-null.
        tv_one = (TextView) getViewById(R.id.tv_one);
        tv_two = (TextView) getViewById(R.id.tv_two);
        tv_bm_one = (TextView) getViewById(R.id.tv_bm_one);
        tv_bm_two = (TextView) getViewById(R.id.tv_bm_two);

        llbottom = (LinearLayout) getViewById(R.id.llbottom);
        iv_store_brand = (ImageView) getViewById(R.id.iv_store_brand);

        tv_order_number_1 = (TextView) getViewById(R.id.tv_order_number_1);
        tv_order_create_time_1 = (TextView) getViewById(R.id.tv_order_create_time_1);
        tv_order_pay_time_1 = (TextView) getViewById(R.id.tv_order_pay_time_1);
        tv_order_join_time_1= (TextView) getViewById(R.id.tv_order_join_time_1);

        // Only tv_one and tv_two get their listeners here; tv_bm_one and tv_bm_two get theirs
        // later in statusChange, depending on the order state.
        initListener();
    }


    private void initListener() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                // Opens the refund form with the work order id sent as a string extra; this reads
                // workOrder whatever the goodType.
                mIntent = new Intent(activity, ApplyRefundActivity.class);
                mIntent.putExtra("orderId",""+orderVo.workOrder.orderId);
                startActivity(mIntent);
                break;
            case R.id.tv_two:
                // Opens the Sobot customer-service session from the host activity.
                SobotServer.getInstance().connectSobot(activity);
                break;
            default:
                break;

        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first visible load runs the same fetch that the error-state refresh uses.
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // The result arrives later in getOrderDetail below, through the view registered in
        // dataObserver, not as a return value.
        mViewModel.getOrderDetail(id);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retrying from an error page simply repeats the detail request with the same id.
        getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The view model reports detail and take-order results through this interface, so this
        // registration is what routes both answers to this fragment.
        mViewModel.setOrderDetailsIView(this);
    }


    /**
     * Called only from a successful detail answer with non-null data; fills the fields for
     * goodType 0 or 3 and leaves them as they are for any other goodType.
     */
    private void initData(COrderDetail cOrderDetail) {

        // Status runs first so the hint and buttons are set even though the field binding below
        // reads several nested objects of orderVo.
        statusChange(cOrderDetail);


        // Work-order branch: prices, coupons and image come from orderVo.workOrder, while remark,
        // number and times come from the fetched detail.
        if (orderVo.goodType==0){
            civ_good_picture.setVisibility(View.GONE);
            iv_good_picture.setVisibility(View.VISIBLE);

            tv_store_name.setText(orderVo.storeInfo.storeName);

            // Shows the first entry of the list that StringUtils builds from the work's imgs
            // value, with the default head image as placeholder.
            ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0), iv_good_picture, R.mipmap.head_default);

            // The work name goes through StringHxUtils.limitString with limit 10 before display.
            tv_good_name.setText(StringHxUtils.limitString(orderVo.workOrder.orderWork.workName,10));

            // Original price and the deposit field both show totalPrince.
            tv_all_money.setText("原价：¥" + orderVo.workOrder.totalPrince);

            tv_deposit.setText("¥"+orderVo.workOrder.totalPrince);

            // Only a zero real payment gets the fixed two-decimal text; any other amount is
            // appended to the sign as Java converts it, with no formatting.
            if (orderVo.workOrder.realMoney==0){
                tv_pay_money.setText("¥0.00");
            }else {
                tv_pay_money.setText("¥"+orderVo.workOrder.realMoney);
            }



            // The row named for the store coupon actually shows platformSubsidyMoney, and is
            // hidden when that amount is zero.
            if (orderVo.workOrder.platformSubsidyMoney!=0){
                rl_store_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥"+orderVo.workOrder.platformSubsidyMoney);
            }else {
                rl_store_coupon.setVisibility(View.GONE);
            }

            // One row serves two coupon kinds: hidden when both are zero, otherwise the store
            // coupon wins; e.g. store 10 and wenle 5 show ¥10, store 0 and wenle 5 show ¥5.
            if (orderVo.workOrder.storeCouponMoney==0&&orderVo.workOrder.wenleCouponMoney==0){
                rl_balance_payment.setVisibility(View.GONE);
            }else {
                if (orderVo.workOrder.storeCouponMoney!=0){
                    rl_balance_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setText("¥"+orderVo.workOrder.storeCouponMoney);
                }else if (orderVo.workOrder.wenleCouponMoney!=0){
                    rl_balance_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setText("¥"+orderVo.workOrder.wenleCouponMoney);
                }
            }

            // A null or empty remark hides the whole buyer-message block instead of showing an
            // empty text.
            if (cOrderDetail.data.remark == null || cOrderDetail.data.remark.length() == 0) {
                ll_message.setVisibility(View.GONE);
            } else {
                ll_message.setVisibility(View.VISIBLE);
                tv_msg.setText(cOrderDetail.data.remark);
            }
            tv_order_number.setText(cOrderDetail.data.orderNum);
            // createTime is turned into a string by concatenation and then formatted by
            // DateUtil.timeStampOrder2Date.
            tv_order_create_time.setText(DateUtil.timeStampOrder2Date("" + cOrderDetail.data.createTime));

            // Unpaid orders hide both pay-time views: e.g. payTime 0 gives "0" and an empty value
            // gives length 0, and either hides them; any other value is formatted like createTime.
            if (FRString.valueOf(cOrderDetail.data.payTime).length() == 0 || FRString.valueOf(cOrderDetail.data.payTime).equals("0")) {
                tv_order_pay_time_1.setVisibility(View.GONE);
                tv_order_pay_time.setVisibility(View.GONE);
            } else {
                tv_order_pay_time_1.setVisibility(View.VISIBLE);
                tv_order_pay_time.setVisibility(View.VISIBLE);
                tv_order_pay_time.setText(DateUtil.timeStampOrder2Date("" + cOrderDetail.data.payTime));
            }


        }else if (orderVo.goodType==3){
            // Appointment branch swaps the product picture for the store's circular avatar and
            // names the order by its tattooName.
            civ_good_picture.setVisibility(View.VISIBLE);
            iv_good_picture.setVisibility(View.GONE);

            tv_store_name.setText(orderVo.storeInfo.storeName);
            ImageLoaderV4.getInstance().displayCircleImage(this, orderVo.storeInfo.headUrl, civ_good_picture, R.mipmap.head_default);
            tv_good_name.setText(StringHxUtils.limitString(orderVo.appointmentOrder.orderYWork.tattooName,10));

            // From here the price, coupon, remark and time rules match the goodType 0 branch, read
            // from appointmentOrder instead of workOrder.
            tv_all_money.setText("原价：¥" + orderVo.appointmentOrder.totalPrince);

            tv_deposit.setText("¥"+orderVo.appointmentOrder.totalPrince);

            if (orderVo.appointmentOrder.realMoney==0){
                tv_pay_money.setText("¥0.00");
            }else {
                tv_pay_money.setText("¥"+orderVo.appointmentOrder.realMoney);
            }

            if (orderVo.appointmentOrder.platformSubsidyMoney!=0){
                rl_store_coupon.setVisibility(View.VISIBLE);
                tv_store_coupon.setText("¥"+orderVo.appointmentOrder.platformSubsidyMoney);
            }else {
                rl_store_coupon.setVisibility(View.GONE);
            }

            if (orderVo.appointmentOrder.storeCouponMoney==0&&orderVo.appointmentOrder.wenleCouponMoney==0){
                rl_balance_payment.setVisibility(View.GONE);
            }else {
                if (orderVo.appointmentOrder.storeCouponMoney!=0){
                    rl_balance_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setText("¥"+orderVo.appointmentOrder.storeCouponMoney);
                }else if (orderVo.appointmentOrder.wenleCouponMoney!=0){
                    rl_balance_payment.setVisibility(View.VISIBLE);
                    tv_balance_payment.setText("¥"+orderVo.appointmentOrder.wenleCouponMoney);
                }
            }

            if (cOrderDetail.data.remark == null || cOrderDetail.data.remark.length() == 0) {
                ll_message.setVisibility(View.GONE);
            } else {
                ll_message.setVisibility(View.VISIBLE);
                tv_msg.setText(cOrderDetail.data.remark);
            }

            tv_order_number.setText(cOrderDetail.data.orderNum);
            tv_order_create_time.setText(DateUtil.timeStampOrder2Date("" + cOrderDetail.data.createTime));
            if (FRString.valueOf(cOrderDetail.data.payTime).length() == 0 || FRString.valueOf(cOrderDetail.data.payTime).equals("0")) {
                tv_order_pay_time_1.setVisibility(View.GONE);
                tv_order_pay_time.setVisibility(View.GONE);
            } else {
                tv_order_pay_time_1.setVisibility(View.VISIBLE);
                tv_order_pay_time.setVisibility(View.VISIBLE);
                tv_order_pay_time.setText(DateUtil.timeStampOrder2Date("" + cOrderDetail.data.payTime));
            }


        }
    }

    /**
     * 根据订单状态改变订单状态提示和操作按钮
     */
    private void statusChange(COrderDetail cOrderDetail) {
        // Hint and buttons change only when data is present and applyRefundStatus is 0; any other
        // refund status leaves them as they were.
        if (cOrderDetail.data != null) {
            // 订单状态 0待支付 1已完成 2已取消 3进行中
            if (cOrderDetail.data.applyRefundStatus == 0) {
                switch (cOrderDetail.data.orderStatus) {
                    case 0:
                        //是否已付款，字段：payStatus，0未支付1已支付
                        if (cOrderDetail.data.payStatus == 1) {
                            tv_store_hint.setText("用户已付款");
                            tv_store_operation.setVisibility(View.GONE);
                            tv_one.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);

                            //是商品还是服务，字段：goodType 0商品3服务
                            if (orderVo.goodType==0){
                                tv_bm_one.setText("联系买家");
                                tv_bm_two.setText("确认接单");
                                tv_bm_one.setVisibility(View.VISIBLE);
                                tv_bm_two.setVisibility(View.VISIBLE);
                                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        relationBuyer();
                                    }
                                });
                                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Take-order request for this store and work order; its
                                        // outcome comes back through storeTakeOrder, which closes
                                        // the activity on success.
                                        mViewModel.storeTakeOrder(orderVo.storeInfo.storeId,orderVo.workOrder.orderId);
                                    }
                                });


                            }else if (orderVo.goodType==3){
                                tv_bm_one.setVisibility(View.GONE);
                                tv_bm_two.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1:
                        tv_store_hint.setText("订单已完成");
                        tv_store_operation.setVisibility(View.GONE);
                        tv_one.setVisibility(View.GONE);
                        tv_two.setVisibility(View.GONE);
                        tv_bm_one.setVisibility(View.GONE);
                        tv_bm_two.setVisibility(View.GONE);
                        // Shows the completion-time label and puts completeTime in as received,
                        // without DateUtil formatting.
                        tv_order_join_time_1.setVisibility(View.VISIBLE);
                        tv_order_join_time.setText(cOrderDetail.data.completeTime);
                        break;
                    case 2:
                        tv_store_hint.setText("订单已取消");
                        tv_store_operation.setVisibility(View.GONE);
                        tv_one.setVisibility(View.GONE);
                        tv_two.setVisibility(View.GONE);
                        tv_bm_one.setVisibility(View.GONE);
                        tv_bm_two.setVisibility(View.GONE);
                        break;
                    case 3:
                        // Goods and services in progress differ: goods show appointment progress
                        // by areAppoint, services only show a hint.
                        if (cOrderDetail.data.goodType==0){

                            //商品预约的状态，0等待预约，1预约成功，2已发出预约
                            if (cOrderDetail.data.areAppoint==0){
                                tv_store_hint.setText("等待预约");
                                tv_store_operation.setVisibility(View.GONE);
                                tv_one.setVisibility(View.GONE);
                                tv_two.setVisibility(View.GONE);
                                tv_bm_one.setVisibility(View.VISIBLE);
                                tv_bm_one.setText("联系买家");
                                tv_bm_two.setVisibility(View.VISIBLE);
                                tv_bm_two.setText("发起预约");
                                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        relationBuyer();
                                    }
                                });
                                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the appointment-time page with the whole order in
                                        // a nested bundle under "bundle" and the flag "subscribe";
                                        // that page must read the same keys.
                                        mIntent = new Intent(getActivity(), BOrderTimeSubscribeActivity.class);
                                        Bundle mBundle = new Bundle();
                                        mBundle.putSerializable("orderVo",orderVo);
                                        mIntent.putExtra("bundle" ,mBundle);
                                        mIntent.putExtra("flag" ,"subscribe");
                                        getActivity().startActivity(mIntent);
                                    }
                                });
                            }else if (cOrderDetail.data.areAppoint==1){
                                tv_store_hint.setText("预约成功");
                                tv_store_operation.setVisibility(View.GONE);
                                tv_one.setVisibility(View.GONE);
                                tv_two.setVisibility(View.GONE);
                                tv_bm_one.setVisibility(View.GONE);
                                tv_bm_two.setVisibility(View.GONE);
                            }else if (cOrderDetail.data.areAppoint==2){
                                tv_store_hint.setText("已发出预约");
                                tv_store_operation.setVisibility(View.GONE);
                                tv_one.setVisibility(View.GONE);
                                tv_two.setVisibility(View.GONE);
                                tv_bm_one.setVisibility(View.GONE);
                                tv_bm_two.setVisibility(View.GONE);
                            }


                        }else if (cOrderDetail.data.goodType==3){

                            if (cOrderDetail.data.orderStatus==3){
                                tv_store_hint.setText("商家已接单");
                            }else{
                                tv_store_hint.setText("等待预约");
                            }

                            // An in-progress service order shows no action buttons at all.
                            tv_store_operation.setVisibility(View.GONE);
                            tv_one.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);
                            tv_bm_one.setVisibility(View.GONE);
                            tv_bm_two.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Referral and service buttons; bound in initView and hidden by statusChange in every state it
     * handles.
     */
    private TextView tv_one;
    private TextView tv_two;

    /**
     * Opens a private Rong chat with the buyer, carrying the order so the conversation screen can
     * refer to it.
     */
    private void relationBuyer(){
        Bundle bundle = new Bundle();
        // Two fixed ints and the order travel in the bundle given to startConversation; their
        // meaning is read on the receiving side.
        bundle.putInt("item", 102);
        bundle.putInt("send", 201);
        bundle.putSerializable("orderVo",orderVo );

        // The chat target is the buyer uid as a string, and the conversation title is the store
        // name.
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,""+orderVo.uid, orderVo.storeInfo.storeName, bundle);
        // The current user's id, nickname and avatar come from saved preferences; the avatar
        // string is parsed into a Uri.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
        // Attaches the current user info to outgoing messages so the other side sees this name and
        // avatar.
        RongIM.getInstance().setMessageAttachedUserInfo(true);

    }

    /**
     * Styles a button as dark text on the black-outline background.
     */
    private void setBlackText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_333333));
        textView.setBackgroundResource(R.drawable.shape_black_e);
    }

    /**
     * Styles a button as white text on the red rounded background.
     */
    private void setRedText(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));
        textView.setBackgroundResource(R.drawable.shape_red_a_12);
    }

    @Override
    public void getOrderDetail(ViewStatus status, COrderDetail cOrderDetail) {
        // Network and failure states show the same ErrorState page with argument "1" or "2";
        // success switches to content first and then binds data.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");

                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // A success answer with null body or null data shows the content view but binds
                // nothing.
                if (cOrderDetail != null && cOrderDetail.data != null) {
                    initData(cOrderDetail);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Refuse results are ignored here; this screen has no refuse action.
     */
    @Override
    public void storeRefuseOrder(ViewStatus status) {

    }

    /**
     * Appointment operation results are ignored by this screen.
     */
    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo appointmentOrderVo) {
    }

    @Override
    public void storeTakeOrder(ViewStatus status) {
        // Errors reuse the same error pages as the detail request, with argument "1" or "2".
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");

                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                ToastManage.d(getContext(),"接单成功");
                // On success the host activity is closed instead of refreshing the detail.
                getActivity().finish();
                break;
            default:
                break;
        }

    }

    @Override
    public int getContentResId() {
        // Returns a view id from R.id, unlike getLayoutResId, which returns a layout resource.
        return R.id.llcontainer;

    }

    @Override
    public int getLayoutResId() {
        // Layout holding every view id bound in initView.
        return R.layout.fragment_order_detail;

    }
}
