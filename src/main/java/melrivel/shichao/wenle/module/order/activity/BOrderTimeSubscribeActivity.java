/*
 * Lets a store pick a date and time for a booked order and send the booking. initIntent reads the
 * serialized OrderVo, and initViews requests the order detail by its order id. getOrderDetail
 * fills the header rows once a successful result carries data. The date and time pickers each save
 * a string, and the send button requires both before passing them on with the store id, the
 * signed-in user id and the order id. A nonzero result opens the store's order list and closes
 * this screen; the contact button opens a private chat instead.
 */
package melrivel.shichao.wenle.module.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.stateview.ErrorState;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Calendar;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.OrderOperationIView;
import melrivel.shichao.wenle.module.order.vm.OrderOperationViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.StoreAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

public class BOrderTimeSubscribeActivity extends AbsLifecycleActivity<OrderOperationViewModel> implements View.OnClickListener, OrderOperationIView {
    private ImageView iv_back;
    private TextView tv_title;
    private CircleImageView civ_avatar;
    private TextView tv_buyer_name;
    private ImageView iv_good_picture;
    private TextView tv_good_name;
    private TextView tv_actual_payment;
    private TextView tv_date;
    private TextView tv_time;
    private TextView tv_bm_one;
    private TextView tv_bm_two;

    /**
     * Order supplied by the caller; it provides the ids, the store info and the product fields
     * used across the screen.
     */
    private OrderVo orderVo;
    /**
     * Kept from the last successful detail load; the header rows themselves are filled from
     * orderVo.
     */
    private COrderDetail orderDetail;

    /**
     * Set by the date picker as year, month and day joined with hyphens; it stays null until a
     * date is picked, which the send check relies on.
     */
    private String appointmentDate;
    /**
     * Set by the time picker as hour:minute; for example, hour 10 and minute 15 give 10:15.
     */
    private String appointment;

    @Override
    protected void initIntent() {
        super.initIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        orderVo = (OrderVo) bundle.getSerializable("orderVo");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        civ_avatar = (CircleImageView) findViewById(R.id.civ_avatar);
        tv_buyer_name = (TextView) findViewById(R.id.tv_buyer_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        tv_actual_payment = (TextView) findViewById(R.id.tv_actual_payment);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_bm_one = (TextView) findViewById(R.id.tv_bm_one);
        tv_bm_two = (TextView) findViewById(R.id.tv_bm_two);


        tv_title.setText("预约时间");
        tv_bm_one.setText("联系买家");
        tv_bm_two.setText("发起预约");

        // The result arrives asynchronously through getOrderDetail, on the callback registered in
        // dataObserver.
        mViewModel.getOrderDetail(orderVo.workOrder.orderId);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void initListener() {
        // Every tappable view routes to onClick, which dispatches on the view id.
        super.initListener();
        iv_back.setOnClickListener(this);

        tv_date.setOnClickListener(this);
        tv_time.setOnClickListener(this);

        tv_bm_one.setOnClickListener(this);
        tv_bm_two.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setOrderOperationIView(this);
    }

    private void initData(COrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        // The avatar and name shown here come from the order's store info, not from the loaded
        // orderDetail.
        ImageLoaderV4.getInstance().displayImage(this, orderVo.storeInfo.headUrl, civ_avatar);
        tv_buyer_name.setText(orderVo.storeInfo.storeName);
        // Shows the first entry of the list that StringUtils builds from the work's imgs field.
        ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderVo.workOrder.orderWork.imgs).get(0), iv_good_picture);
        tv_good_name.setText(orderVo.workOrder.orderWork.workName);
        // Prefixes the paid amount with a label and a yuan sign; for example, realMoney 99 shows
        // as 实付：¥99.
        tv_actual_payment.setText("实付：¥" + orderVo.workOrder.realMoney);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:

                final DatePicker picker = new DatePicker(this, 0);
                picker.setGravity(Gravity.BOTTOM);
                picker.setCanceledOnTouchOutside(true);
                //设置动画
                picker.setAnimationStyle(R.style.BottomDialog_Animation);
                picker.setUseWeight(true);
                // The range opens on today; Calendar.MONTH is zero-based, hence the +1 for the
                // picker's one-based month.
                picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DATE));
                // The range closes on the last day of whichever is later, 2029 or the current
                // year, so the end never falls before the start.
                picker.setRangeEnd(Math.max(2029, Calendar.getInstance().get(Calendar.YEAR)), 12, 31);
                // Preselects today, the same day the range starts on.
                picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DATE));//今天

                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e("year" + year + "month" + month + "day" + day);
                        // Saved here so that the send button can check for it and combine it with
                        // the time.
                        appointmentDate = year + "-" + month + "-" + day;
                        tv_date.setText(appointmentDate);
                    }
                });
                picker.show();
                break;
            case R.id.tv_time:

                TimePicker timePicker = new TimePicker(this, 3);
                timePicker.setGravity(Gravity.BOTTOM);
                timePicker.setAnimationStyle(R.style.BottomDialog_Animation);
                timePicker.setCanceledOnTouchOutside(true);
                timePicker.setUseWeight(true);
                // The whole day is selectable, from 00:00 to 23:59, and the wheel opens on 10:15.
                timePicker.setRangeStart(0, 0);
                timePicker.setRangeEnd(23, 59);
                timePicker.setSelectedItem(10, 15);
                timePicker.setResetWhileWheel(false);
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        LogUtils.e("hour" + hour + "minute" + minute);
                        appointment = hour + ":" + minute;
                        tv_time.setText(appointment);

                    }
                });
                timePicker.show();
                break;
            case R.id.tv_bm_one:
                relationBuyer();
                break;


            case R.id.tv_bm_two:
                // The date is checked before the time, so when neither is chosen only the date
                // prompt appears.
                if (TextUtils.isEmpty(appointmentDate)){
                    ToastManage.d(this, "请选择纹身的日期");
                } else if (TextUtils.isEmpty(appointment)) {
                    ToastManage.d(this, "请选择纹身的时间");
                } else {
                    // Sends one string made of the date, a single space and the time; the result
                    // arrives in storeAppointmentOrder.
                    mViewModel.storeAppointmentOrder(orderVo.storeInfo.storeId, PreferenceUtil.getUserID(), orderVo.workOrder.orderId, appointmentDate + " " + appointment);
                }
                break;

        }

    }


    /**
     * 打开聊天界面
     */
    private void relationBuyer() {
        //需要传递的数据
        Bundle mBundle = new Bundle();
        mBundle.putInt("item", 102);
        mBundle.putInt("send", 201);
        // The whole order travels with the chat request in the bundle, next to two fixed integer
        // extras.
        mBundle.putSerializable("orderVo", orderVo);
        // Opens a private RongIM conversation whose target id is the order's uid as a string and
        // whose title is the store name.
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, orderVo.uid + "", orderVo.storeInfo.storeName, mBundle);


        // Builds the current user's profile from stored preferences; the stored id passes through
        // Integer.valueOf, so it must parse as an int.
        UserInfo userInfo = new UserInfo(FRString.valueOf(Integer.valueOf(PreferenceUtil.getUserID())), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg()));

        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // Tells RongIM to attach the current user info to outgoing messages, so that receivers can
        // show the sender's name and avatar.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    @Override
    public void getOrderDetail(ViewStatus viewStatus, COrderDetail orderDetail) {
        // NoNetWork and OnFail show the error state with different codes; any other status leaves
        // the screen unchanged.
        switch (viewStatus) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // The header rows fill only when both the response and its data are non-null;
                // otherwise the content shows with empty rows.
                if (orderDetail != null && orderDetail.data != null) {
                    initData(orderDetail);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void storeAppointmentOrder(ViewStatus viewStatus, StoreAppointmentOrderVo vo) {
        switch (viewStatus) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // A null response or a data value of zero shows no message and keeps this screen
                // open.
                if (vo != null && vo.data != 0) {
                    ToastManage.d(this, "发起预约成功");
                    // The store's order list, opened as StoreManageActivity opens it: tab 2 is 进行中.
                    Intent intent = new Intent(this, BoOrderActivity.class);
                    intent.putExtra("storeId", String.valueOf(orderVo.storeInfo.storeId));
                    intent.putExtra("orderType", 2);
                    startActivity(intent);
                    finish();

                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_time_subscribe;
    }
}
