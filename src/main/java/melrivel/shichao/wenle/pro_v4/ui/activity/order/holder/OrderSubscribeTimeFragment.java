/*
 * Shows one order's appointment details and offers the actions that fit its status. The order id
 * comes in through the fragment arguments. lazyLoad, a state refresh and a refresh event on
 * LiveBus all call getRemoteData, which asks the view model for the detail. The observer
 * registered in dataObserver hands each non-null result to initData. initData stores the detail in
 * mOrderDetailVo, fills the header and address, then picks labels, visibility and click handlers
 * for the two bottom buttons by the numeric status. The phone and map icons read mOrderDetailVo,
 * so they act on the last detail rendered.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order.holder;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.model.LatLng;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.LiveBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.OrderTimeUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.GoodAppraiseActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.payment.PaymentBalanceActivity;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;

/**
 * The view model arrives as mViewModel and the host activity as activity, both from the base
 * fragment. The class is its own click listener only for the phone and map icons; the bottom
 * buttons get new anonymous listeners on every render.
 */
public class OrderSubscribeTimeFragment extends AbsLifecycleFragment<OrderViewModel> implements View.OnClickListener {
    /**
     * Key under which newInstance stores the order id and onCreate reads it back.
     */
    private static final String ARG_ORDER_ID = "args_orderId";

    /**
     * The last detail passed to initData. It stays null until the first result arrives, and
     * onClick reads it.
     */
    private OrderDetailVo mOrderDetailVo;
    /**
     * The id sent with every detail query. It stays null when the fragment was created without
     * arguments.
     */
    private String orderId;
    private ImageView iv_avatar;
    private TextView tv_storeName;
    private TextView tv_time, tv_store_hint;
    private ImageView iv_phone, iv_gps;
    private TextView tv_address;
    private TextView tv_start_time;
    private TextView tv_question;
    private TextView tv_bm_one;
    private TextView tv_bm_two;
    private LinearLayout llbottom;

    /**
     * Passes the id through the arguments bundle rather than a constructor, so Android hands it
     * back when it recreates the fragment. Instances built any other way leave orderId null.
     */
    public static OrderSubscribeTimeFragment newInstance(String orderId){
        OrderSubscribeTimeFragment fragment = new OrderSubscribeTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ORDER_ID,orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here. Every later query reuses the same orderId.
        Bundle bundle = getArguments();
        if (null!=bundle){
            orderId = bundle.getString(ARG_ORDER_ID);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands the host activity to the view model. The views looked up below are found once and
        // then reused by every later render.
        mViewModel.setContext(activity);
        tv_store_hint = getViewById(R.id.tv_store_hint);
        iv_avatar = getViewById(R.id.iv_avatar);
        tv_storeName = getViewById(R.id.tv_storeName);
        tv_time = getViewById(R.id.tv_time);
        iv_phone = getViewById(R.id.iv_phone);
        iv_gps = getViewById(R.id.iv_gps);
        tv_address = getViewById(R.id.tv_address);
        tv_start_time = getViewById(R.id.tv_start_time);
        tv_question = getViewById(R.id.tv_question);
        tv_bm_one = getViewById(R.id.tv_bm_one);
        tv_bm_two = getViewById(R.id.tv_bm_two);
        llbottom = getViewById(R.id.llbottom);

        // Runs after all views are found, because initListener dereferences iv_phone, iv_gps and
        // tv_question.
        initListener();
    }

    private void initListener() {
        iv_phone.setOnClickListener(this);
        iv_gps.setOnClickListener(this);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan set
        // below.
        tv_question.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds a plain sentence followed by a customer-service link. Only the second appended
        // segment carries the click span.
        tv_question.setText(new SpanUtils()
                .append("若对订单有疑问，您也可以咨询")
                .append("官方客服").setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Not calling super skips ClickableSpan's default link color and
                        // underline, so the link is drawn in this color with no underline.
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }
                    @Override
                    public void onClick(@NonNull View view) {
                        // Opens the customer-service chat through SobotServer, using the host
                        // activity.
                        SobotServer.getInstance().connectSobot(activity);
                    }
                })
                .create());
    }

    /**
     * Shared by the click handlers and overwritten on each use. No handler relies on an earlier
     * value.
     */
    private Intent mIntent;
    private LatLng start, end;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_phone://打电话
                // callPhone uses ACTION_DIAL, so this only fills in the dialer and the user still
                // places the call.
                callPhone(activity,mOrderDetailVo.orderAppointment.phone);
                break;
            case R.id.iv_gps:
                // The route runs from the coordinates saved in preferences to the appointment's
                // coordinates. Both pairs are stored as strings and converted with stod, and the
                // saved address and the appointment address are passed along with them.
                start = new LatLng(StrxfrmUtils.stod(PreferenceUtil.getLat()),StrxfrmUtils.stod(PreferenceUtil.getLng()));
                end = new LatLng(StrxfrmUtils.stod(mOrderDetailVo.orderAppointment.lat),StrxfrmUtils.stod(mOrderDetailVo.orderAppointment.lng));
                Utils.startRoutePlanDriving(activity,start,end,PreferenceUtil.getMyAddress(),mOrderDetailVo.orderAppointment.address);
                break;

            default:
        }
    }

    @Override
    protected Object getStateEventKey() {
        // Key returned to the base fragment for state events. onStateRefresh below reloads the
        // detail.
        return Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Queries again rather than reusing mOrderDetailVo, so the status and buttons come from
        // fresh data.
        getRemoteData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load of the detail when the base fragment triggers its lazy load.
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Only sends the request. The result comes back through the observer registered in
        // dataObserver, not as a return value.
        mViewModel.queryOrderTimeDetail(orderId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // observe(this, ...) ties the observer to this fragment's lifecycle, so delivery stops
        // once the fragment is destroyed. A null detail is skipped, which leaves the previous
        // render on screen.
        registerObserver(Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_DATA, OrderDetailVo.class)
                .observe(this, new Observer<OrderDetailVo>() {
                    @Override
                    public void onChanged(@Nullable OrderDetailVo orderDetailVo) {
                        if(null!=orderDetailVo){
                            initData(orderDetailVo);
                        }
                    }
                });
        // Any post on this event, whatever its payload, triggers a fresh query, so code elsewhere
        // can make this screen reload.
        LiveBus.getDefault().subscribe(Constants.Order.EVENT_REFRESH_DATA).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                LogUtils.e("接受到信息");
                getRemoteData();
            }
        });
    }

    /**
     * Renders one detail. Every case that shows the bottom bar sets both button listeners,
     * replacing the ones from an earlier render. Views a case does not touch keep whatever the
     * layout or an earlier render left them at.
     */
    private void initData(final OrderDetailVo orderDetailVo){
        mOrderDetailVo = orderDetailVo;
        ImageLoaderV4.getInstance().displayImage(this,orderDetailVo.extraAvatar,iv_avatar);
        tv_storeName.setText(orderDetailVo.extraNickname);

        // Date and time are trimmed separately and joined by one space, so " D " and "T " give "D
        // T". Status 11 also feeds this string to OrderTimeUtils.dateUnDiff.
        final String appointmentTime = orderDetailVo.orderAppointment.appointmentDate.trim() + " " + orderDetailVo.orderAppointment.appointment.trim();
        tv_address.setText(orderDetailVo.orderAppointment.address);
        tv_start_time.setText(appointmentTime);

        // Status arrives as a string and is converted with stoi. A value with no case below leaves
        // the bottom bar, icons and hint as they were.
        int status = StrxfrmUtils.stoi(orderDetailVo.status);
        switch(status){
            // Statuses 2 and 7 render the same way: a finished label, seller chat on the first
            // button, the review screen on the second, and the phone icon hidden.
            case 2:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_store_hint.setText("已完成本次订单");
                    tv_time.setText("完成服务");

                    llbottom.setVisibility(View.VISIBLE);
                    tv_bm_one.setText("联系商家");
                    tv_bm_two.setText("评价一下");
                    iv_phone.setVisibility(View.GONE);

                    // Opens a private RongIM chat with the seller, passing item 102 and the whole
                    // serialized detail in the bundle. It then sets the current user's id,
                    // nickname and avatar from preferences.
                    tv_bm_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("item", 102);
                            bundle.putSerializable("OrderDetailVo", orderDetailVo);
                            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                                    orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                        }
                    });
                    tv_bm_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the order id is sent to the review screen.
                            mIntent = new Intent(activity, GoodAppraiseActivity.class);
                            mIntent.putExtra("orderId", orderDetailVo.orderId);
                            startActivity(mIntent);
                        }
                    });
                break;
            // Status 3 hides the bottom bar and both icons, leaving only the finished label.
            case 3:
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("完成服务");
                llbottom.setVisibility(View.GONE);
                iv_phone.setVisibility(View.GONE);
                iv_gps.setVisibility(View.GONE);
                break;
            // For status 20 the first button sends operation "1" and the second sends operation
            // "0", both through the view model with the order id.
            case 20:
                tv_time.setVisibility(View.GONE);

                llbottom.setVisibility(View.VISIBLE);
                tv_bm_one.setText("更改日期");
                tv_bm_two.setText("确认预约");

                iv_phone.setVisibility(View.GONE);

                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.operationAppointmentTime(orderDetailVo.orderId,"1");
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.operationAppointmentTime(orderDetailVo.orderId,"0");
                    }
                });
                break;
            // Statuses 21 and 22 render alike: confirm (operation "0") on the first button and
            // seller chat on the second. setBlackText restyles both buttons.
            case 21:
                tv_time.setVisibility(View.GONE);
                llbottom.setVisibility(View.VISIBLE);
                tv_bm_one.setText("确认预约");
                tv_bm_two.setText("联系商家");
                setBlackText(tv_bm_one);
                setBlackText(tv_bm_two);
                iv_phone.setVisibility(View.GONE);

                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.operationAppointmentTime(orderDetailVo.orderId,"0");
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same chat launch as the other seller-chat buttons: bundle with item 102
                        // and the detail, then the current user's info from preferences.
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                                orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            case 22:
                tv_time.setVisibility(View.GONE);
                llbottom.setVisibility(View.VISIBLE);
                tv_bm_one.setText("确认预约");
                tv_bm_two.setText("联系商家");
                setBlackText(tv_bm_one);
                setBlackText(tv_bm_two);
                iv_phone.setVisibility(View.GONE);
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.operationAppointmentTime(orderDetailVo.orderId,"0");
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                                orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                break;
            // Status 11 shows the value OrderTimeUtils.dateUnDiff derives from the appointment
            // time. It is the only case that makes the phone icon visible.
            case 11:
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(OrderTimeUtils.dateUnDiff(appointmentTime));
                llbottom.setVisibility(View.VISIBLE);
                iv_phone.setVisibility(View.VISIBLE);
                tv_bm_one.setText("联系商家");
                tv_bm_two.setText("服务完成");

                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                                orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // an open balance or payType "1" goes to the balance payment, otherwise the order is closed directly
                        if(StrxfrmUtils.stof(orderDetailVo.unpaidPrice)>0 || orderDetailVo.payType.equals("1")){
                            // The payment screen gets the order id, the display name, the order
                            // number, and the unpaid amount as the balance.
                            mIntent = new Intent(activity, PaymentBalanceActivity.class);
                            mIntent.putExtra("orderId", orderDetailVo.orderId);
                            mIntent.putExtra("storeName", orderDetailVo.extraNickname);
                            mIntent.putExtra("payNumber", orderDetailVo.orderNum);
                            mIntent.putExtra("balance", orderDetailVo.unpaidPrice);
                            startActivity(mIntent);
                        }else{
                            // For example, unpaidPrice "0" with payType "2" lands here.
                            // unpaidPrice "15.5" goes to the payment screen whatever payType is.
                            mViewModel.doneOrder(orderDetailVo.orderId);
                        }
                    }
                });
                break;
            // Same rendering and handlers as status 2.
            case 7:
                tv_time.setVisibility(View.VISIBLE);
                tv_store_hint.setText("已完成本次订单");
                tv_time.setText("完成服务");

                llbottom.setVisibility(View.VISIBLE);
                tv_bm_one.setText("联系商家");
                tv_bm_two.setText("评价一下");
                iv_phone.setVisibility(View.GONE);

                // Seller chat, built the same way as in statuses 2, 11, 21 and 22.
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", orderDetailVo);
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                                orderDetailVo.sellerId, orderDetailVo.storeName, bundle);
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(activity, GoodAppraiseActivity.class);
                        mIntent.putExtra("orderId", orderDetailVo.orderId);
                        startActivity(mIntent);
                    }
                });
                break;
            default:
        }
    }

    private void setBlackText(TextView view){
        // Dark text on the shape_black_e background. Statuses 21 and 22 apply it to both buttons.
        view.setTextColor(UIHelper.getColor(R.color.Color_333333));
        view.setBackgroundResource(R.drawable.shape_black_e);
    }

    private void setRedText(TextView view){
        // White text on the red shape_red_a_12 background.
        view.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));
        view.setBackgroundResource(R.drawable.shape_red_a_12);
    }

    private void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission. The
        // number is prefixed with the tel: scheme.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentResId() {
        // A view id, not a layout. The layout itself comes from getLayoutResId.
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_subscribe_time;
    }
}
