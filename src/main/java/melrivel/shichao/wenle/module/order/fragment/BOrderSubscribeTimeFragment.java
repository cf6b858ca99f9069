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
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.lorvinix.stateview.ErrorState;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.activity.BOrderTimeSubscribeActivity;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.OrderTimeUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 商家订单-- 待服务+预约中
 */
public class BOrderSubscribeTimeFragment extends AbsLifecycleFragment<OrderDetailsViewModel> implements View.OnClickListener, OrderDetailsIView {
    /**
     * Bundle key shared by newInstance (write) and onCreate (read); both must use the same string.
     */
    private static final String params = "args_orderId";
    private CircleImageView civ_good_picture;
    private TextView tv_store_hint, tv_storeName, tv_time, tv_start_time, tv_address, tv_question, tv_bm_one, tv_bm_two;
    private LinearLayout llbottom;
    private ImageView iv_avatar, iv_gps, iv_phone;
    private LatLng start, end;
    private OrderVo orderVo;
    private Intent mIntent;
    private int id;
    private ApiService apiService = HttpHelper.getInstance().create(ApiService.class);
    private DisposableSubscriber<CommonVo> completeSubscriber;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_subscribe_time;
    }

    /**
     * Passes the order through the arguments Bundle so Android restores it when it recreates the
     * fragment.
     */
    public static BOrderSubscribeTimeFragment newInstance(OrderVo orderVo) {
        BOrderSubscribeTimeFragment fragment = new BOrderSubscribeTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable(params, orderVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderVo = (OrderVo) args.getSerializable(params);
        }
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // orderVo must be non-null here, so the fragment has to be built with newInstance. Only
        // goodType 0 and 3 set id; any other type leaves it at 0, and getRemoteData then requests
        // order 0.
        if (orderVo.goodType == 0) {
            id = orderVo.workOrder.orderId;
        } else if (orderVo.goodType==3) {
            id = orderVo.appointmentOrder.orderId;
        }

        civ_good_picture = (CircleImageView) getViewById(R.id.civ_good_picture);
        tv_store_hint = (TextView) getViewById(R.id.tv_store_hint);
        iv_avatar = (ImageView) getViewById(R.id.iv_avatar);
        tv_storeName = (TextView) getViewById(R.id.tv_storeName);
        tv_time = (TextView) getViewById(R.id.tv_time);
        iv_phone = (ImageView) getViewById(R.id.iv_phone);
        iv_gps = (ImageView) getViewById(R.id.iv_gps);
        tv_address = (TextView) getViewById(R.id.tv_address);
        tv_start_time = (TextView) getViewById(R.id.tv_start_time);
        tv_question = (TextView) getViewById(R.id.tv_question);
        tv_bm_one = (TextView) getViewById(R.id.tv_bm_one);
        tv_bm_two = (TextView) getViewById(R.id.tv_bm_two);
        llbottom = (LinearLayout) getViewById(R.id.llbottom);
        initListener();
    }

    private void initListener() {
        iv_phone.setOnClickListener(this);
        iv_gps.setOnClickListener(this);
        // Without LinkMovementMethod the ClickableSpan gets no taps and the customer service link
        // does nothing.
        tv_question.setMovementMethod(LinkMovementMethod.getInstance());
        tv_question.setText(new SpanUtils().append("若对订单有疑问，您也可以咨询").append("官方客服").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Super is not called, so the default link underline is not applied and only the
                // colour changes.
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
            case R.id.iv_gps:
                // Route runs from the saved user location to the store. The store's lat and lng
                // are turned into strings with "" so they can go through the same stod parsing.
                start = new LatLng(StrxfrmUtils.stod(PreferenceUtil.getLat()), StrxfrmUtils.stod(PreferenceUtil.getLng()));
                end = new LatLng(StrxfrmUtils.stod(orderVo.storeInfo.lat + ""), StrxfrmUtils.stod(orderVo.storeInfo.lng + ""));
                Utils.startRoutePlanDriving(activity, start, end, PreferenceUtil.getMyAddress(), orderVo.storeInfo.address);
                break;
            case R.id.iv_phone:
                callPhone(activity, orderVo.storeInfo.phone);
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
        getRemoteData();
    }

    /**
     * Both the first lazy load and a refresh from the error state fetch the detail with the id set
     * in initView.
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

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the receiver of view-model results; getOrderDetail,
        // storeTakeOrder and storeRefuseOrder are called back through it.
        mViewModel.setOrderDetailsIView(this);
    }

    private void initData(COrderDetail data) {
        tv_storeName.setText(orderVo.storeInfo.storeName);
        tv_address.setText(orderVo.storeInfo.address);
        iv_phone.setVisibility(View.GONE);
        if (orderVo.goodType == 0) {
            civ_good_picture.setVisibility(View.GONE);
            iv_avatar.setVisibility(View.VISIBLE);
            // Uses the first image of the work order, so imgs must yield at least one entry or
            // get(0) throws.
            ImageLoaderV4.getInstance().displayImage(this,
                    StringUtils.getStringOfList(
                            orderVo.workOrder.orderWork.imgs).get(0), iv_avatar,
                    R.mipmap.tattoo_place_holder);
            // areAppoint 1 shows the agreed time with both bottom buttons hidden. Value 2 shows
            // the sent appointment with change-date and contact-buyer actions. Any other value
            // leaves the views as laid out.
            switch (data.data.areAppoint) {
                case 1:
                    tv_store_hint.setText("用户同意预约");
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(OrderTimeUtils.dateUnDiff(data.data.appointTime + ""));
                    llbottom.setVisibility(View.VISIBLE);
                    tv_bm_one.setVisibility(View.GONE);
                    tv_bm_two.setVisibility(View.GONE);

                    break;
                case 2:
                    llbottom.setVisibility(View.VISIBLE);
                    tv_store_hint.setText("已发出预约");
                    tv_bm_one.setText("更改日期");
                    tv_bm_two.setText("联系买家");
                    tv_time.setVisibility(View.GONE);
                    tv_start_time.setText(OrderTimeUtils.dateUnDiff(Long.toString(data.data.appointTime)));
                    // setOnClickListener replaces the earlier handler, so reloading the detail
                    // does not stack listeners.
                    tv_bm_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order is nested under extra "bundle" with key "orderVo"; both
                            // keys must match what BOrderTimeSubscribeActivity reads.
                            mIntent = new Intent(getActivity(), BOrderTimeSubscribeActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("orderVo", orderVo);
                            mIntent.putExtra("bundle", mBundle);
                            getActivity().startActivity(mIntent);
                        }
                    });
                    tv_bm_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            relationBuyer();
                        }
                    });
                    break;
            }
        } else if (orderVo.goodType==3) {
            // orderStatus 3 shows contact-buyer and service-complete actions. Any other status
            // shows accept and refuse.
            if (data.data.orderStatus==3) {
                tv_store_hint.setText("商家已接单");
                tv_bm_one.setText("联系买家");
                tv_bm_two.setText("服务完成");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relationBuyer();
                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        userComplete(id);
                    }
                });
            } else {
                tv_store_hint.setText("等待预约");
                tv_bm_one.setText("确认接单");
                tv_bm_two.setText("拒绝接单");
                tv_bm_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accept and refuse send the orderId from the fetched detail, not the
                        // field id.
                        mViewModel.storeTakeOrder(orderVo.storeInfo.storeId, data.data.orderId);

                    }
                });
                tv_bm_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.storeRefuseOrder(orderVo.storeInfo.storeId, data.data.orderId);
                    }
                });
            }
            civ_good_picture.setVisibility(View.VISIBLE);
            iv_avatar.setVisibility(View.GONE);
            tv_start_time.setText(OrderTimeUtils.dateUnDiff(Long.toString(data.data.appointTime)));
            ImageLoaderV4.getInstance().displayCircleImage(this,
                    orderVo.storeInfo.headUrl, civ_good_picture,
                    R.mipmap.head_default);
            llbottom.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);

        }
    }

    /**
     * 联系买家
     */

    private void relationBuyer() {
        Bundle bundle = new Bundle();
        bundle.putInt("item", 102);
        bundle.putInt("send", 201);
        bundle.putSerializable("orderVo", orderVo);
        // The conversation target is the order's uid as a string, and the store name is the title.
        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, orderVo.uid + "", orderVo.storeInfo.storeName, bundle);//实现发起会话
        //通过融云SDK，将自己的 用户ID，以及用户头像、用户昵称传输过去，
        // 让对方能够识别到自己是谁
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(Integer.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * 电话拨出
     */
    private void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (completeSubscriber != null) {
            completeSubscriber.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getOrderDetail(ViewStatus status, COrderDetail orderDetail) {
        // Error state argument "1" marks no network and "2" a failed request. On success with a
        // null body or null data, the success state shows but no fields are filled.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                if (orderDetail != null && orderDetail.data != null) {
                    initData(orderDetail);
                }
                break;
        }
    }

    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo userOperatorAppointmentOrderVo) {

    }

    @Override
    public void storeTakeOrder(ViewStatus status) {
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            // On success the host activity is closed rather than this view being refreshed.
            case OnSuccess:
                showSuccess();
                ToastManage.d(getContext(), "接单成功");
                getActivity().finish();
                break;
        }
    }

    @Override
    public void storeRefuseOrder(ViewStatus status) {
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                ToastManage.d(getContext(), "已拒绝预约");
                getActivity().finish();
                break;
        }
    }


    /**
     * 完成订单
     */
    public void userComplete(int orderId) {
        // Sends the completion with the auth header and current user ID. io_main runs the request
        // off the main thread and delivers the result on it.
        completeSubscriber = apiService.userComplete(Token.getHeader(), PreferenceUtil.getUserID(), orderId).compose(RxSchedulers.<CommonVo>io_main()).subscribeWith(new DisposableSubscriber<CommonVo>() {
            @Override
            public void onNext(CommonVo commonVo) {
                boolean success = commonVo.success;
            }

            @Override
            public void onError(Throwable t) {
                showError(ErrorState.class, "2");
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }
}
