/*
 * Shows the detail screen for one order, passed in as a serialized OrderVo, for two kinds of
 * goods: goodType 0 (work orders) and goodType 3 (appointment orders). The order id picked in
 * initView is sent to OrderSubscribeTimeViewModel on lazy load or state refresh. The model answers
 * through the OrderSubscribeTimeIView callbacks that this fragment registers in dataObserver. A
 * successful detail reply feeds initData, which fills the store header and picks the status text
 * and the two bottom buttons. Button actions call the view model or open a RongIM private chat
 * with the store, and successful actions jump to MoOrderActivity and close the host activity.
 */
package melrivel.shichao.wenle.module.order.fragment;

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

import com.baidu.mapapi.model.LatLng;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.activity.MoOrderActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.OrderSubscribeTimeIView;
import melrivel.shichao.wenle.module.order.vm.OrderSubscribeTimeViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.OrderTimeUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.view.CircleImageView;

public class OrderSubscribeTimeFragment extends AbsLifecycleFragment<OrderSubscribeTimeViewModel> implements View.OnClickListener, OrderSubscribeTimeIView {
    /**
     * Endpoints of the last driving route, rebuilt on every tap of the GPS icon.
     */
    private LatLng start;
    private LatLng end;
    private TextView tv_question;
    private ImageView iv_phone, iv_gps;
    private CircleImageView civ_good_picture;
    private TextView tv_bm_one;
    private TextView tv_bm_two;
    /**
     * Order id sent to the view model for the detail request and for userComplete; it stays 0 when
     * goodType is neither 0 nor 3.
     */
    private int id;
    /**
     * Bundle key under which newInstance stores the order and onCreate reads it back.
     */
    private static final String params = "args_orderId";
    private OrderVo orderVo;
    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_address;
    private TextView tv_start_time;
    private TextView tv_storeName;
    private LinearLayout llbottom;
    private OrderDetailVo mOrderDetailVo;
    private TextView tv_store_hint;

    /**
     * The way to create this fragment with its order, because onCreate reads the order only from
     * the arguments bundle.
     */
    public static OrderSubscribeTimeFragment newInstance(OrderVo orderVo) {
        OrderSubscribeTimeFragment fragment = new OrderSubscribeTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(params, orderVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_subscribe_time;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the fragment was created without arguments, orderVo stays null and initView will
            // dereference it.
            orderVo = (OrderVo) bundle.getSerializable(params);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The order id lives in a different sub-object per goods type: workOrder for 0,
        // appointmentOrder for 3.
        if (orderVo.goodType == 0) {
            id = orderVo.workOrder.orderId;
        } else if (orderVo.goodType == 3) {
            id = orderVo.appointmentOrder.orderId;
        }
        civ_good_picture = getViewById(R.id.civ_good_picture);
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
        // The views must be bound before initListener, since it attaches handlers to iv_phone,
        // iv_gps and tv_question.
        initListener();
    }

    private void initListener() {
        iv_phone.setOnClickListener(this);
        iv_gps.setOnClickListener(this);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // customer-service link would not react.
        tv_question.setMovementMethod(LinkMovementMethod.getInstance());
        tv_question.setText(new SpanUtils().append("若对订单有疑问，您也可以咨询").
                append("官方客服").
                setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        SobotServer.getInstance().connectSobot(activity);
                    }
                }).create());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                callPhone(activity, orderVo.storeInfo.phone);
                break;
            case R.id.iv_gps:
                // The route starts at the location saved in preferences and ends at the store's
                // coordinates. Both go through stod, the store's turned into strings with "".
                start = new LatLng(StrxfrmUtils.stod(PreferenceUtil.getLat()), StrxfrmUtils.stod(PreferenceUtil.getLng()));
                end = new LatLng(StrxfrmUtils.stod(orderVo.storeInfo.lat + ""), StrxfrmUtils.stod(orderVo.storeInfo.lng + ""));
                Utils.startRoutePlanDriving(activity, start, end, PreferenceUtil.getMyAddress(), orderVo.storeInfo.address);
                break;
        }
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS;
    }


    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retry from the error state issues the same detail request as the first load.
        getRemoteData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // The reply arrives asynchronously in getOrderDetail below, through the view set in
        // dataObserver.
        mViewModel.getOrderDetail(id);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the callback target; without it no reply from the view model
        // reaches the screen.
        mViewModel.setOrderSubscribeTimeIView(this);
    }


    /**
     * Expects orderDetail.data to be non-null, which getOrderDetail checks before calling. Store
     * fields come from the passed-in orderVo, while status and time come from the fetched detail.
     */
    private void initData(final COrderDetail orderDetail) {
        if (orderVo.goodType == 0) {
            civ_good_picture.setVisibility(View.GONE);
            iv_avatar.setVisibility(View.VISIBLE);
            // Work orders show the first picture of the work's image list in the square avatar
            // view instead of the round store picture.
            ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0), iv_avatar, R.mipmap.tattoo_place_holder);
            tv_storeName.setText(orderVo.storeInfo.storeName);
            tv_address.setText(orderVo.storeInfo.address);

            // The phone icon is shown only when the store has a number; the areAppoint branches
            // below may override this.
            if (orderVo.storeInfo.phone != null) {
                iv_phone.setVisibility(View.VISIBLE);
            } else {
                iv_phone.setVisibility(View.GONE);
            }


            // An areAppoint value other than 1, 2 or 3 matches no case, so the time, hint and
            // bottom bar keep their layout defaults.
            switch (orderDetail.data.areAppoint) {
                /**预约成功**/
                case 1:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(OrderTimeUtils.dateUnDiff(orderDetail.data.appointTime + ""));
                    tv_store_hint.setText("预约成功");
                    llbottom.setVisibility(View.VISIBLE);
                    iv_phone.setVisibility(View.VISIBLE);
                    // The appointment time is turned into a string before formatting; tv_time and
                    // tv_start_time show the same formatted value.
                    tv_start_time.setText(OrderTimeUtils.dateUnDiff(Long.toString(orderDetail.data.appointTime)));


                    /**
                     * 设置底部按钮点击事件
                     */
                    tv_bm_one.setText("联系商家");
                    tv_bm_two.setText("服务完成");
                    tv_bm_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relationStore();
                        }
                    });
                    tv_bm_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks the order complete using the order id; the result comes back
                            // in userComplete.
                            mViewModel.userComplete(id);
                        }
                    });
                    break;
                /**我的预约**/
                case 2:
                    tv_time.setVisibility(View.GONE);
                    llbottom.setVisibility(View.VISIBLE);
                    // In this state the user answers the store's proposal, so the buttons offer
                    // refuse and confirm.
                    tv_store_hint.setText("正在预约");
                    tv_bm_one.setText("拒绝预约");
                    tv_bm_two.setText("确认预约");
                    tv_start_time.setText(OrderTimeUtils.dateUnDiff(Long.toString(orderDetail.data.appointTime)));
                    tv_bm_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refuse and agree send the appointment log id from the detail, not
                            // the order id, and answer through refuseAppointment or
                            // agreeAppointment.
                            mViewModel.refuseAppointment(orderDetail.data.adOrderAppointmentLogId);
                        }
                    });
                    tv_bm_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.agreeAppointment(orderDetail.data.adOrderAppointmentLogId);
                        }
                    });
                    break;
                /**已完成**/
                case 3:
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("完成服务");
                    // A finished service hides the bottom bar and both the phone and GPS icons,
                    // leaving no actions on screen.
                    llbottom.setVisibility(View.GONE);
                    iv_phone.setVisibility(View.GONE);
                    iv_gps.setVisibility(View.GONE);
                    break;
            }
        } else if (orderVo.goodType == 3) {
            // For appointment goods, orderStatus 3 is treated as accepted by the store; any other
            // status shows the waiting state with the proposed start time.
            if (orderDetail.data.orderStatus == 3) {
                tv_store_hint.setText("商家已接单");
                tv_bm_one.setText("联系商家");
                tv_bm_two.setText("服务完成");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relationStore();
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.userComplete(id);
                    }
                });
            } else {
                tv_store_hint.setText("等待预约");
                tv_bm_one.setText("联系商家");
                tv_bm_two.setText("提醒接单");
                tv_start_time.setText(OrderTimeUtils.dateUnDiff(Long.toString(orderDetail.data.appointTime)));
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relationStore();
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            civ_good_picture.setVisibility(View.VISIBLE);
            iv_avatar.setVisibility(View.GONE);
            // Appointment goods show the store's head image in the round view and hide the square
            // one.
            ImageLoaderV4.getInstance().displayCircleImage(this, orderVo.storeInfo.headUrl, civ_good_picture, R.mipmap.head_default);
            tv_storeName.setText(orderVo.storeInfo.storeName);
            tv_address.setText(orderVo.storeInfo.address);
            if (orderVo.storeInfo.phone != null) {
                iv_phone.setVisibility(View.VISIBLE);
            } else {
                iv_phone.setVisibility(View.GONE);
            }
            // After either status branch, the time row is hidden and the bottom bar is shown.
            tv_time.setVisibility(View.GONE);
            llbottom.setVisibility(View.VISIBLE);
        }
    }

    private void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A null phone would yield the text "tel:null"; initData hides the icon in that case.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getOrderDetail(ViewStatus mViewStatus, COrderDetail orderDetail) {
        switch (mViewStatus) {
            case NoNetWork:
                // The second argument tells the error state which message to show: "1" for no
                // network, "2" for a failed request.
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                // The content is shown on success even when the reply or its data is null; in that
                // case the views keep their unfilled layout.
                showSuccess();
                if (orderDetail != null) {
                    if (orderDetail.data != null)
                        initData(orderDetail);
                }
                break;
        }
    }

    @Override
    public void agreeAppointment(UserOperatorAppointmentOrderVo vo) {
        // On failure nothing happens and the user stays on this screen.
        if (vo.isSuccess()) {
            ToastManage.d(getActivity(), "预约成功");
            Intent intent = new Intent(getActivity(), MoOrderActivity.class);
            // Both agree and refuse open MoOrderActivity with orderType 3 and finish the host
            // activity, so Back does not return to this order.
            intent.putExtra("orderType", 3);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void refuseAppointment(UserOperatorAppointmentOrderVo vo) {
        if (vo.isSuccess()) {
            ToastManage.d(getActivity(), "拒绝预约");
            Intent intent = new Intent(getActivity(), MoOrderActivity.class);
            intent.putExtra("orderType", 3);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void userComplete(ViewStatus mViewStatus, CommonVo commonVo) {
        switch (mViewStatus) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // A request can succeed at network level yet report success false; then only the
                // content is shown again and the screen stays open.
                if (commonVo.success) {
                    ToastManage.d(getActivity(), "服务已完成，请评价订单");
                    Intent intent = new Intent(getActivity(), MoOrderActivity.class);
                    // A completed order goes to MoOrderActivity with orderType 5 instead of 3, the
                    // list that the toast asks the user to review from.
                    intent.putExtra("orderType", 5);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
        }
    }


    private void relationStore() {
        Bundle bundle = new Bundle();
        // The item and send numbers and the order travel to the chat screen in this bundle; their
        // meaning is decided by whoever reads them.
        bundle.putInt("item", 102);
        bundle.putInt("send", 201);
        bundle.putSerializable("orderVo", orderVo);
        // The store's numeric uid is turned into the chat target id, for example storeUid 57
        // becomes "57".
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderVo.storeInfo.storeUid + "", orderVo.storeInfo.storeName, bundle);
        // Sets the local user's id, nickname and avatar from preferences, so the chat shows who is
        // writing.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));

        // Asks RongIM to attach that user info to each sent message, so the store side can show
        // the sender's name and avatar.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }
}
