/*
 * Lets a buyer file a refund for one order. The order id comes from the launching intent, and the
 * view model is asked for the order detail. That detail comes back on the LiveBus order-detail
 * stream and fills the goods, price and payment rows. The reason picked in the popup sets
 * reasonType, and the free text typed in the box is kept in reason. Submit sends both, with a
 * refund type chosen from the order status and pay type. Refund progress arrives on a separate
 * LiveBus stream that drives the loading dialog and closes the screen on success.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.jetbrains.annotations.Nullable;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.pro_v4.view_p.OrderRefundPopup;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends AbsLifecycleActivity<OrderViewModel> implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private ImageView iv_store_brand;
    private TextView tv_store_name, tv_refund_reason, tv_refund_question, tv_deposit, tv_bm_two, tv_bm_one;
    private ImageView iv_good_picture;
    private TextView tv_good_name, tv_deposit_money, tv_all_money, tv_actual_payment, tv_balance_payment, tv_store_coupon, tv_balance_hint,
            tv_deposit_hint, tv_store_coupon_hint, tv_pay_money, tv_pay_type, tv_refund_total, tv_wl_coupon, tv_store_wl_coupon, tv_refund_consulting, tv_msg, tv_refund_time;
    private LinearLayout llbottom, ll_refund_total;
    private EditText ed_msg;
    /**
     * Null until the first order detail arrives through the detail stream. Submit does nothing
     * while it is null, and the seller-chat button passes it along as it is.
     */
    private OrderDetailVo mOrderDetailVo;
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * orderId is read from the intent extra "orderId" and used for both the detail query and the
     * refund request. cause only supplies the initial reason label.
     */
    private String orderId, cause;
    /**
     * A fresh popup is built on every tap of the reason row, and this field just holds the latest
     * one.
     */
    private OrderRefundPopup mOrderRefundPopup;
    private int reasonType;//退款原因类型
    private String reason;//退款原因

    /**
     * These defaults hold if the user never opens the reason popup: reasonType 5 goes out with the
     * request, the label shows cause, and reason stays empty unless text is typed.
     */
    public ApplyRefundActivity() {
        reasonType = 5;
        reason = "";
        cause = "其他";
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel.setContext(this);
        // A cancelable loading dialog, shown and hidden only by the refund status observer.
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(this).setCancelable(true).create();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_store_brand = (ImageView) findViewById(R.id.iv_store_brand);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        tv_deposit_money = (TextView) findViewById(R.id.tv_deposit_money);
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        tv_actual_payment = (TextView) findViewById(R.id.tv_actual_payment);
        tv_refund_question = (TextView) findViewById(R.id.tv_refund_question);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);
        tv_balance_payment = (TextView) findViewById(R.id.tv_balance_payment);
        tv_balance_hint = (TextView) findViewById(R.id.tv_balance_hint);
        tv_store_coupon = (TextView) findViewById(R.id.tv_store_coupon);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_wl_coupon = (TextView) findViewById(R.id.tv_wl_coupon);
        tv_bm_one = (TextView) findViewById(R.id.tv_bm_one);
        tv_bm_two = (TextView) findViewById(R.id.tv_bm_two);
        tv_refund_reason = (TextView) findViewById(R.id.tv_refund_reason);
        ll_refund_total = (LinearLayout) findViewById(R.id.ll_refund_total);
        llbottom = (LinearLayout) findViewById(R.id.llbottom);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        ed_msg = (EditText) findViewById(R.id.ed_msg);

        tv_refund_time = (TextView) findViewById(R.id.tv_refund_time);
        tv_refund_consulting = (TextView) findViewById(R.id.tv_refund_consulting);
        // The refund time row is hidden on this screen, and both bottom buttons get the dark
        // outline style.
        tv_refund_time.setVisibility(View.GONE);
        tv_title.setText("申请退款");
        tv_bm_one.setText("提交申请");
        tv_bm_two.setText("联系商家");
        setBlackText(tv_bm_one);
        setBlackText(tv_bm_two);
        tv_refund_reason.setText(cause);
        // Starts the detail request as the last step, after every view it fills has been looked
        // up.
        getLoadData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_refund_question.setOnClickListener(this);
        tv_refund_reason.setOnClickListener(this);
        tv_bm_one.setOnClickListener(this);
        tv_bm_two.setOnClickListener(this);
        ed_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole text after every edit, so reason always equals the box content.
                // It is sent unchanged, possibly empty, on submit.
                reason = editable.toString();
            }
        });

        // Builds a two-line notice with two clickable parts. The first opens the protocol page
        // with protocolType 1, and the second starts the customer service session.
        SpannableStringBuilder mBuilder = new SpanUtils()
                .append("若对订单有疑问，可以参考")
                .append("《纹乐服务条款》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(ApplyRefundActivity.this, ProtocolActivity.class);
                        intent.putExtra("protocolType", 1);
                        startActivity(intent);
                    }
                })
                .appendLine()
                .append("您也可以咨询")
                .append("官方客服")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        SobotServer.getInstance().connectSobot(ApplyRefundActivity.this);
                    }
                })
                .create();
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the text
        // shows but does nothing.
        tv_refund_consulting.setMovementMethod(LinkMovementMethod.getInstance());
        tv_refund_consulting.setText(mBuilder);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //设置数据初始化状态
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_DETAIL_STATUS).observe(this, observer);
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_DETAIL_DATA, OrderDetailVo.class).observe(this, new Observer<OrderDetailVo>() {
            @Override
            public void onChanged(@Nullable OrderDetailVo value) {
                // Null values are dropped, so the rows keep their last content.
                if (value != null) {
                    initData(value);
                }
            }
        });

        //退款
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_REFUND_STATUS, StateVo.class).observe(this, new Observer<StateVo>() {
            @Override
            public void onChanged(@Nullable StateVo vo) {
                if (vo != null) {
                    // Each state is compared separately, and a state other than start, success or
                    // fail is ignored.
                    if (vo.state.equals("start")) {
                        mLoadingDialog_v4.show();
                    }
                    //成功
                    if (vo.state.equals("success")) {

                        //更新数据
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                        // The dismiss is skipped once the activity is finishing, but finish runs
                        // in every success case.
                        if (!isFinishing()) {
                            mLoadingDialog_v4.dismiss();
                        }
                        finish();
                    }
                    //失败
                    if (vo.state.equals("fail")) {
                        ToastManage.d(ApplyRefundActivity.this, "申请退款失败");
                        mLoadingDialog_v4.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onStateRefresh() {
        // A retry from the state layer repeats the same detail query as the first load.
        super.onStateRefresh();
        getLoadData();
    }

    /**
     * 获取数据
     */
    public void getLoadData() {
        mViewModel.queryOrderDetail(orderId);
    }

    private void initData(OrderDetailVo model) {
        mOrderDetailVo = model;
        tv_store_name.setText(model.extraNickname);
        // Only the first entry of the image list is shown.
        ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(model.goodImg).get(0), iv_good_picture);
        tv_good_name.setText(model.goodName);
        tv_pay_money.setText("全款");
        //判断定金还是全款
        if (StrxfrmUtils.stof(model.work.deposit) > 0) {
            tv_deposit_money.setText("定金：¥" + model.work.deposit);

            tv_deposit.setText("定金：¥" + model.work.deposit);
            tv_pay_money.setText("定金");
        } else {
            tv_deposit_money.setVisibility(View.GONE);
            tv_deposit.setVisibility(View.GONE);
        }
        // Amounts are shown as the strings the detail returned, with no formatting.
        tv_all_money.setText("全款：¥" + model.work.price);
        tv_actual_payment.setText("实付：¥" + model.realMoney);
        tv_balance_payment.setText("尾款：¥" + model.unpaidPrice);
        tv_store_coupon.setText("优惠：¥" + model.couponMoney);

        //判断信息退款
        ll_refund_total.setVisibility(View.GONE);

        // This is the last write to tv_pay_money, so the paid amount replaces the "全款" or "定金"
        // label set above.
        tv_pay_money.setText("实付：¥" + model.realMoney);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bm_one:
                //弹起退款
                if (mOrderDetailVo == null) {
                    break;
                }
                // The third argument of applyOrderRefund is the refund type. Worked cases: status
                // 3 with payType "1" sends "1"; status 3 with any other pay type sends nothing;
                // status 4 with payType "1" sends "2"; status 4 with payType "2" sends "1".
                int status = StrxfrmUtils.stoi(mOrderDetailVo.status);
                //2-支付定金
                //7-双方延期等待中
                //3-支付尾款
                //此处为商家等待中，为退全款
                if (status == 2 || status == 7 || status == 3) {
                    if (mOrderDetailVo.payType.equals("1")) {
                        // reason is the typed text, not the popup label, and reasonType goes as
                        // its decimal string, "5" by default.
                        mViewModel.applyOrderRefund(orderId, reason, "1", String.valueOf(reasonType));
                    }
                } else {
                    //此处是全款退款，有尾款为退款尾款
                    if (mOrderDetailVo.payType.equals("1")) {
                        mViewModel.applyOrderRefund(orderId, reason, "2", String.valueOf(reasonType));
                        //无尾款就是退全款
                    } else {
                        mViewModel.applyOrderRefund(orderId, reason, "1", String.valueOf(reasonType));
                    }

                }
                break;
            case R.id.tv_bm_two:
                // Opens a private conversation with the seller id and store nickname. The chat
                // receives a bundle holding item 102 and the whole order detail.
                Bundle bundle = new Bundle();
                bundle.putInt("item", 102);
                bundle.putSerializable("OrderDetailVo", mOrderDetailVo);
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, mOrderDetailVo.sellerId, mOrderDetailVo.extraNickname, bundle);
                // Sets the current user from the stored id, nickname and avatar URL, and turns on
                // attaching that user info to outgoing messages.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(FRString.valueOf(PreferenceUtil.getUserID()), PreferenceUtil.getNickname(), Uri.parse(PreferenceUtil.getHeadImg())));
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                break;
            case R.id.tv_refund_reason:
                //选择
                mOrderRefundPopup = new OrderRefundPopup(this);
                mOrderRefundPopup.setOnSelectOrderRefundReasonListener(new OrderRefundPopup.OnSelectOrderRefundReasonListener() {
                    @Override
                    public void onSelect(int type, String reason) {
                        // Only the type and the label change here. The parameter named reason
                        // shadows the field, so the typed text held in the field is left
                        // untouched.
                        reasonType = type;
                        tv_refund_reason.setText(reason);
                    }
                });
                mOrderRefundPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Dark text on the black outline background, used for both bottom buttons.
     */
    private void setBlackText(TextView tv) {
        tv.setTextColor(UIHelper.getColor(R.color.Color_333333));
        tv.setBackgroundResource(R.drawable.shape_black_e);
    }

    private void setRedText(TextView tv) {
        tv.setTextColor(UIHelper.getColor(R.color.Color_FFFFFF));
        tv.setBackgroundResource(R.drawable.shape_red_a_12);
    }
}
