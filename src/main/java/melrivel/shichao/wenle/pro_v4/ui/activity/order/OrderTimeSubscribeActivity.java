/*
 * Lets a seller schedule an appointment for one order. It loads the order detail by the id passed
 * in the intent and shows the buyer, goods, address and payment, then collects a phone number,
 * date and time. The view model is queried in initViews and again on state refresh. Order detail
 * arrives through LiveBus and is kept in mOrderDetailVo, which the buttons and the success handler
 * read later. A text watcher and two pickers fill phone, appointmentDate and appointment, which
 * the submit button checks before calling subOrderTime. When a success state comes back on the
 * appointment event, the screen opens a private chat with the buyer carrying the order and the
 * result, then closes.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.arch.lifecycle.Observer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Calendar;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderTimeSetVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderOperationViewModel;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.view.CircleImageView;

public class OrderTimeSubscribeActivity extends AbsLifecycleActivity<OrderOperationViewModel> implements View.OnClickListener {


    private ImageView iv_back;
    private TextView tv_title;
    private CircleImageView civ_avatar;
    private TextView tv_buyer_name;
    private ImageView iv_good_picture;
    private TextView tv_good_name;
    private TextView tv_actual_payment;
    private TextView tv_pay_type;
    private TextView tv_address;
    private TextView ed_phone;
    private TextView tv_date;
    private TextView tv_time;

    /**
     * Order id read from the intent extra "orderId"; it is the only key used to query the detail,
     * both at start and on refresh.
     */
    private String orderId;
    /**
     * Phone text captured by the watcher on ed_phone; it stays null until the field's text
     * changes, which the submit check treats the same as empty.
     */
    private String phone;
    /**
     * Date string built by the date picker from its year, month and day strings joined with
     * hyphens; null until a date is picked.
     */
    private String appointmentDate;
    /**
     * Time string built by the time picker as hour:minute with seconds fixed at 00, e.g. "09" and
     * "30" give "09:30:00"; null until a time is picked.
     */
    private String appointment;

    private TextView tv_bm_one;
    private TextView tv_bm_two;

    /**
     * Detail delivered on the order detail data event; the chat button and the submit button read
     * its buyer and order fields, so they depend on that event having arrived.
     */
    private OrderDetailVo mOrderDetailVo;

    @Override
    protected void initIntent() {
        super.initIntent();
        orderId = getIntent().getStringExtra("orderId");
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Gives the view model this activity as its context before the first query below.
        mViewModel.setContext(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // The title view is looked up with the RongIM kit's resource id rather than this app's R.
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        civ_avatar = (CircleImageView) findViewById(R.id.civ_avatar);
        tv_buyer_name = (TextView) findViewById(R.id.tv_buyer_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        tv_actual_payment = (TextView) findViewById(R.id.tv_actual_payment);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        ed_phone = (TextView) findViewById(R.id.ed_phone);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);


        tv_bm_one = (TextView) findViewById(R.id.tv_bm_one);
        tv_bm_two = (TextView) findViewById(R.id.tv_bm_two);

        //设置标题 详情
        tv_title.setText("预约时间");
        tv_bm_one.setText("联系买家");
        tv_bm_two.setText("发起预约");

        // Starts loading the order detail; the result is handled by the observers registered in
        // dataObserver.
        mViewModel.queryOrderTimeDetail(orderId);

    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Repeats the initial query with the same order id when the base class asks for a refresh.
        mViewModel.queryOrderTimeDetail(orderId);
    }

    @Override
    protected void initListener() {
        super.initListener();

        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the final text is kept; the other two callbacks do nothing.
                phone = editable.toString();
            }
        });

        iv_back.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_bm_one.setOnClickListener(this);
        tv_bm_two.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Reacts to the appointment submission result; a null value or any state other than
        // "success" is ignored and the screen stays open.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_APPOINT_ORDER_TIME_STATUS, OrderTimeSetVo.class).observe(this, new Observer<OrderTimeSetVo>() {
            @Override
            public void onChanged(@Nullable OrderTimeSetVo value) {
                if (value != null) {
                    if ("success".equals(value.stateVo.state)){
                        // The bundle passes fixed "send" and "item" codes plus both the order and
                        // the result object to the conversation screen.
                        Bundle bundle = new Bundle();
                        bundle.putInt("send", 202);
                        bundle.putInt("item", 102);
                        bundle.putSerializable("OrderDetailVo", mOrderDetailVo);
                        bundle.putSerializable("OrderTimeSetVo", value);

                        RongIM.getInstance().startConversation(OrderTimeSubscribeActivity.this, Conversation.ConversationType.PRIVATE, mOrderDetailVo.buyerId, mOrderDetailVo.buyerNickname, bundle);
                        // Sets the current chat user from stored preferences: the user id as a
                        // string, the nickname and the avatar URI.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));

                        // Closes this screen after handing off to the chat.
                        finish();
                    }

                }
            }
        });


        // Status events for the detail query go to the observer inherited from the base activity.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_IM_DETAIL_STATUS).observe(this, observer);
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_IM_DETAIL_DATA, OrderDetailVo.class).observe(this, new Observer<OrderDetailVo>() {
            @Override
            public void onChanged(@Nullable OrderDetailVo value) {
                if (value != null) {
                    // Null detail values are skipped, so the views keep whatever they showed
                    // before.
                    initData(value);
                }
            }
        });
    }

    /**
     * Fills the header views from the order detail and remembers it for later clicks. The goods
     * picture shown is the first entry StringUtils.getStringOfList returns for goodImg, and the
     * payment line puts a fixed label and a yuan sign before realMoney.
     */
    private void initData(OrderDetailVo orderDetailVo) {

        mOrderDetailVo = orderDetailVo;
        ImageLoaderV4.getInstance().displayImage(this, orderDetailVo.buyerAvatar, civ_avatar);
        tv_buyer_name.setText(orderDetailVo.buyerNickname);
        ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderDetailVo.goodImg).get(0), iv_good_picture);
        tv_good_name.setText(orderDetailVo.goodName);

        tv_address.setText(orderDetailVo.address);
        tv_actual_payment.setText("实付：¥" + orderDetailVo.realMoney);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_time_subscribe;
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

            case R.id.tv_bm_one://联系买家
                // Opens a plain private chat with the buyer, without the extra bundle used on
                // success, then sets the current user info the same way.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mOrderDetailVo.buyerId, mOrderDetailVo.buyerNickname);
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                break;

            case R.id.tv_bm_two://发起预约
                // The checks run in order: phone present, phone format, date chosen, time chosen.
                // The first one that fails shows a toast and returns without submitting.
                if (TextUtils.isEmpty(phone)){
                    ToastManage.d(this, "请输入手机号码");
                    return;
                }
                if (!Utils.isMobileNO(phone)){
                    ToastManage.d(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(appointmentDate)){
                    ToastManage.d(this, "请选择纹身的日期");
                    return;
                }
                if (TextUtils.isEmpty(appointment)){
                    ToastManage.d(this, "请选择纹身的时间");
                    return;
                }

                // The last argument is 1 when the order status is "21" or "22" and 0 otherwise;
                // every other argument is the same in both calls.
                if (mOrderDetailVo.status.equals("21") || mOrderDetailVo.status.equals("22")){
                    mViewModel.subOrderTime(mOrderDetailVo.extraId,
                            mOrderDetailVo.orderId,
                            phone,
                            appointmentDate,
                            appointment,
                            mOrderDetailVo.buyerId,
                            1);
                }else {
                    mViewModel.subOrderTime(mOrderDetailVo.extraId,
                            mOrderDetailVo.orderId,
                            phone,
                            appointmentDate,
                            appointment,
                            mOrderDetailVo.buyerId,
                            0);
                }

                break;

            case R.id.tv_date:
                // The date picker opens as a bottom sheet that closes on a touch outside it.
                DatePicker picker = new DatePicker(this, 0);
                picker.setGravity(Gravity.BOTTOM);
                picker.setCanceledOnTouchOutside(true);
                picker.setAnimationStyle(R.style.BottomDialog_Animation);
                picker.setUseWeight(true);
                // Calendar.MONTH counts from zero, so 1 is added to give the picker a month from 1
                // to 12; the range starts today, so earlier days cannot be picked.
                picker.setRangeStart(
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH) + 1,
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

                // The range ends on December 31 of 2029 or of the current year, whichever is
                // later, so the end year is never before the start year.
                picker.setRangeEnd(Math.max(2029, Calendar.getInstance().get(Calendar.YEAR)), 12, 31);
                // Today is preselected, using the same month plus one.
                picker.setSelectedItem(
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH) + 1,
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

                picker.setResetWhileWheel(false);

                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LogUtils.e("year" + year + "month" + month + "day" + day);
                        // The picker's year, month and day strings are joined as they arrive, with
                        // hyphens between them.
                        appointmentDate = year + "-" + month + "-" + day;
                        tv_date.setText(appointmentDate);

                    }
                });
                picker.show();
                break;

            case R.id.tv_time:
                TimePicker picker1 = new TimePicker(this, 3);
                picker1.setGravity(Gravity.BOTTOM);
                picker1.setAnimationStyle(R.style.BottomDialog_Animation);
                picker1.setCanceledOnTouchOutside(true);
                picker1.setUseWeight(true);
                // Any time from 00:00 to 23:59 can be picked, with 10:15 preselected.
                picker1.setRangeStart(00, 00);
                picker1.setRangeEnd(23, 59);
                picker1.setSelectedItem(10, 15);
                picker1.setResetWhileWheel(false);
                picker1.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        LogUtils.e("hour" + hour + "minute" + minute);
                        // Seconds are always appended as 00.
                        appointment = hour + ":" + minute + ":00";
                        tv_time.setText(appointment);
                    }
                });
                picker1.show();
                break;
        }

    }
}
