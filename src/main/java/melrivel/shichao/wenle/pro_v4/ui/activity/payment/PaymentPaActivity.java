/*
 * Shows the payment page for an order generated earlier, runs a countdown that closes the page,
 * and starts WeChat or Alipay payment. The buyer picks a method with the two icons. tv_pay records
 * that choice and asks the view model for a pay token, which returns through a LiveBus observer
 * and triggers doPayment. The WeChat request is handed to the WeChat SDK from the main thread.
 * Alipay's blocking payV2 runs on a worker thread and posts its result map back to mHandler, which
 * opens the order list on success.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.payment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.WXPaymentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.payment.PaymentViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderActivity;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.SpanUtils;

/**
 * @Desc: PaymentPaActivity
 * @Note: 支付订单页
 */
@SuppressLint("SetTextI18n")
public class PaymentPaActivity extends AbsLifecycleActivity<PaymentViewModel> implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView  tv_count_down;

    private TextView tv_payment_info;
    private TextView tv_order_number;
    private ImageView iv_wechat;
    private ImageView iv_alipay;
    private TextView tv_payment_amount;
    private TextView tv_pay;

    private MyCountDownTimer mMyCountDownTimer;
    private GenerateOrderInfoVo generateOrderInfoVo;
    private PayTokenVo mPayTokenVo;
    private String storeName;
    /**
     * Read from the intent. A value of 2 starts the countdown from the order's creation time; any
     * other value gives the full window.
     */
    private int type;
    /**
     * 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private int totalTime = 30 * 60 * 1000;

    private IWXAPI mIWXAPI;//微信 sdk API
    private PayTask mAlipay;//支付宝
    /**
     * The current selection from the icons, also sent as the method code when a token is
     * requested.
     */
    private int selectPaymentMethod = 2; //选择支付方式：微信2；支付宝1
    /**
     * Copied from selectPaymentMethod on each tv_pay click. doPayment therefore uses the method
     * the token was requested for, even if the buyer taps the other icon while the request is
     * pending.
     */
    private int requestedPaymentMethod = 2; //最近一次请求支付 token 时的支付方式

    @Override
    protected void initIntent() {
        super.initIntent();
        generateOrderInfoVo = (GenerateOrderInfoVo) getIntent().getSerializableExtra("paymentPa");
        storeName = getIntent().getStringExtra("storeName");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_pa;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel.setContext(this);

        loadManager.showSuccess();

        if (type == 2) {//待付款订单按创建时间计算倒计时
            // The interval DateUtil returns for the creation time is added to the 30-minute window
            // to get the countdown length.
            int createTimeCount = DateUtil.getTimeInterval(generateOrderInfoVo.created);
            int countDownTime = totalTime + createTimeCount;

            mMyCountDownTimer = new MyCountDownTimer(countDownTime, 1 * 1000);
            mMyCountDownTimer.start();
        } else {
            // 1800 * 1000 equals totalTime, so this is the full 30-minute window.
            mMyCountDownTimer = new MyCountDownTimer(1800 * 1000, 1 * 1000);
            mMyCountDownTimer.start();
        }

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        tv_count_down = (TextView) findViewById(R.id.tv_count_down);
        tv_payment_info = (TextView) findViewById(R.id.tv_payment_info);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        tv_payment_amount = (TextView) findViewById(R.id.tv_payment_amount);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_title.setText("支付订单");
        tv_order_number.setText(storeName + "-订单号" + generateOrderInfoVo.orderNum);
        tv_payment_info.setText("¥" + generateOrderInfoVo.realMoney);
        // The label always reads as full payment and shows realMoney from the generated order.
        tv_payment_amount.setText(new SpanUtils().append("支付全款：")
                .append("¥" + generateOrderInfoVo.realMoney).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_alipay.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_PAYMENT_TOKEN_DATA, PayTokenVo.class)
                .observe(this, new Observer<PayTokenVo>() {
                    @Override
                    public void onChanged(@Nullable PayTokenVo object) {
                        if (object != null) {
                            mPayTokenVo = object;
                            // Every non-null token starts a payment with the method it was
                            // requested for.
                            doPayment();
                        }
                    }
                });
    }

    /**
     * 调起支付
     */
    private void doPayment() {
        if (requestedPaymentMethod == 2) {//选择微信支付
            // A new IWXAPI is created for every token that arrives.
            mIWXAPI = WXAPIFactory.createWXAPI(PaymentPaActivity.this, "YOUR_WECHAT_APP_ID");
            //进行 gson转换
            WXPaymentVo wxPaymentVo = GsonUtils.classFromJson(mPayTokenVo.payToken, WXPaymentVo.class);

            // Registers with the appId parsed from the token JSON when the token contains one.
            if (wxPaymentVo.appId != null) {
                mIWXAPI.registerApp(wxPaymentVo.appId);
            } else {
                mIWXAPI.registerApp("");
            }
            //调起微信支付
            PayReq payReq = new PayReq();
            // Every PayReq field comes from the parsed token. The WeChat payment result is not
            // handled in this activity.
            payReq.partnerId = wxPaymentVo.attributes.partnerid; //商户号
            payReq.prepayId = wxPaymentVo.prepayId; //微信返回的支付 token
            payReq.appId = wxPaymentVo.appId;
            payReq.packageValue = wxPaymentVo.pkg; //"Sign=WXPay"
            payReq.nonceStr = wxPaymentVo.nonceStr;
            payReq.timeStamp = wxPaymentVo.timeStamp;
            payReq.sign = wxPaymentVo.paySign;
            mIWXAPI.sendReq(payReq);
        } else if (requestedPaymentMethod == 1) {//支付宝
            //支付宝支付
            mAlipay = new PayTask(PaymentPaActivity.this);
            // payV2 blocks until Alipay returns, so it runs on its own thread. The result map goes
            // back to mHandler as message 512, the code handleMessage switches on.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    Map<String, String> result = mAlipay.payV2(mPayTokenVo.payToken, true);
                    Message msg = new Message();
                    msg.what = 512;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    //支付宝支付
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created during field initialization on the thread that builds the
            // activity, which is the main thread. That is why handleMessage can touch views and
            // start activities.
            switch (msg.what) {
                case 512:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String result = payResult.result;
                    // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                    String resultStatus = payResult.resultStatus;
                    // On success it opens OrderActivity with orderPosition 2 and finishes. Any
                    // other status only shows a failure toast and leaves the page open for another
                    // try.
                    if ("9000".equals(resultStatus)) {
                        ToastManage.d(PaymentPaActivity.this, "支付成功");
                        Intent intent = new Intent(PaymentPaActivity.this, OrderActivity.class);
                        intent.putExtra("orderPosition", 2);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastManage.d(PaymentPaActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay://支付
                requestedPaymentMethod = selectPaymentMethod;
                // The order id and the method code are sent as strings. The token reaches
                // doPayment through the EVENT_KEY_PAYMENT_TOKEN_DATA observer.
                mViewModel.getPayToken(FRString.valueOf(generateOrderInfoVo.orderId), FRString.valueOf(selectPaymentMethod));
                break;
            case R.id.iv_wechat://选择微信支付
                selectPaymentMethod = 2;
                // The two icons are swapped together, so exactly one shows as selected.
                iv_wechat.setImageResource(R.mipmap.payment_select);
                iv_alipay.setImageResource(R.mipmap.payment_unselect);
                break;
            case R.id.iv_alipay://选择支付宝
                selectPaymentMethod = 1;
                iv_alipay.setImageResource(R.mipmap.payment_select);
                iv_wechat.setImageResource(R.mipmap.payment_unselect);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and keeps onFinish from calling finish after the page is
        // destroyed.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * CountDownTimer 实现倒计时
     * 继承自 CountDownTimer类，实现对应的两个抽象方法。
     * 完成倒计时的功能
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {//每隔1秒的回调

            // For example, 1,799,000 ms gives sec 1799, min 29 and leftSec 59, shown as 29:59.
            // Seconds are not zero-padded, so 65,000 ms shows 1:5.
            long sec = l / 1000;
            long min = sec / 60;
            long leftSec = sec % 60;
            tv_count_down.setText(min + ":" + leftSec);
        }

        @Override
        public void onFinish() {//倒计时完的回调
            // Closing the page is the only action taken when the countdown runs out.
            finish();
        }
    }

}
