/*
 * Payment screen for an order that has already been created: it shows the order number and amount,
 * and counts down a 30-minute window from the order's creation time, closing itself when the
 * window ends. The user picks WeChat (2) or Alipay (1). The pay button fixes that choice and asks
 * the view model for payment data, which arrives in onPayment. doPayment then either finishes at
 * once for orders that need no payment or hands the token to the chosen SDK. Alipay runs on a
 * worker thread, and its result is passed back to the main thread through mHandler, which decides
 * between success navigation and a failure toast.
 */
package melrivel.shichao.wenle.module.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.data.PaymentOrderVo;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.view.PaymentIView;
import melrivel.shichao.wenle.module.order.vm.PaymentViewModel;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.WXPaymentVo;
import melrivel.shichao.wenle.utils.GsonUtils;
import melrivel.shichao.wenle.utils.SpanUtils;

@SuppressLint("SetTextI18n")
public class PaymentPaActivity extends AbsLifecycleActivity<PaymentViewModel> implements View.OnClickListener, PaymentIView {

    private TextView tv_order_number;
    private TextView tv_pay;
    private ImageView iv_back, iv_wechat, iv_alipay;
    private TextView tv_title, tv_count_down, tv_payment_info, tv_payment_amount;

    /**
     * Payment window length in milliseconds.
     */
    private int totalTime = 1800 * 1000; //半小时

    private int type;
    private int goodType;
    private PlateOrderVo mPlateOrderVo;

    //支付接口返回的信息和支付token
    private PaymentOrderVo.DataVo pay;
    private PayTokenVo mPayTokenVo;

    private IWXAPI mIWXAPI;

    private PayTask mAlipay;

    private MyCountDownTimer mMyCountDownTimer;

    //2微信支付 1支付宝
    private int selectPaymentMethod = 2;
    //最近一次下单请求时的支付方式
    private int requestedPaymentMethod = 2;


    @Override
    protected void initIntent() {
        super.initIntent();
        goodType = getIntent().getIntExtra("goodType", 0);
        mPlateOrderVo = (PlateOrderVo) getIntent().getSerializableExtra("info");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_pa;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        //订单创建后就开始倒计时
        int timeInterval = DateUtil.getTimeInterval(mPlateOrderVo.data.createTime);
        // Adds the value returned for the order's creation time to the 30-minute window. For
        // example, a value of -300000 gives 1,500,000 ms, so the countdown starts at 25:00.
        int countTime = timeInterval + totalTime;
        mMyCountDownTimer = new MyCountDownTimer(countTime, 1000);
        mMyCountDownTimer.start();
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
        tv_order_number.setText("订单号：" + mPlateOrderVo.data.orderNum);
        tv_payment_info.setText("¥" + mPlateOrderVo.data.realMoney);
        tv_payment_amount.setText(new SpanUtils().append("支付：").append("¥" + mPlateOrderVo.data.realMoney)
                .setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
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
        mViewModel.setPaymentIView(this);
    }

    /**
     * 支付
     */
    private void doPayment() {
        // payType -1 in the server answer means nothing is charged; the screen skips both SDKs and
        // goes straight to the order list.
        if (pay.payType == -1) {
            //无需支付，不走微信和支付宝，直接提示成功并跳转订单页
            ToastManage.d(this, "支付成功");
            Intent intent = new Intent(this, MoOrderActivity.class);
            intent.putExtra("orderType", 0);
            startActivity(intent);
            finish();
        } else {
            //需要支付
            if (requestedPaymentMethod == 2) {
                //微信支付
                mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // The pay token is a JSON string decoded into WXPaymentVo, whose fields are copied
                // one by one into the WeChat PayReq below. The partner id comes from the nested
                // attributes object.
                WXPaymentVo sign = GsonUtils.classFromJson(mPayTokenVo.payToken, WXPaymentVo.class);
                if (sign.appId != null) {
                    mIWXAPI.registerApp(sign.appId);
                } else {
                    mIWXAPI.registerApp("");
                }
                PayReq req = new PayReq();
                req.partnerId = sign.attributes.partnerid;
                req.prepayId = sign.prepayId;
                req.appId = sign.appId;
                req.packageValue = sign.pkg;
                req.nonceStr = sign.nonceStr;
                req.timeStamp = sign.timeStamp;
                req.sign = sign.paySign;
                mIWXAPI.sendReq(req);
            } else if (requestedPaymentMethod == 1) {
                mAlipay = new PayTask(PaymentPaActivity.this);
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its
                // result map is wrapped in a message tagged 512 and passed to mHandler, which was
                // created with the activity on the main thread.
                new Thread(() -> {
                    Map<String, String> result = mAlipay.payV2(mPayTokenVo.payToken, true);
                    Message msg = new Message();
                    msg.what = 512;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }).start();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 512 is the tag set in the Alipay branch of doPayment; other messages are ignored.
            if ((msg.what == 512)) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.result;// 同步返回需要验证的信息
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastManage.d(PaymentPaActivity.this, "支付成功");
                    Intent intent = new Intent(PaymentPaActivity.this, MoOrderActivity.class);
                    intent.putExtra("orderType", 0);
                    startActivity(intent);
                    finish();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastManage.d(PaymentPaActivity.this, "支付失败");
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                //点击用户支付
                requestedPaymentMethod = selectPaymentMethod;
                mViewModel.paymentOrder(mPlateOrderVo.data.orderId, selectPaymentMethod);
                break;
            case R.id.iv_wechat:
                //微信支付
                selectPaymentMethod = 2;
                iv_wechat.setImageResource(R.mipmap.payment_select);
                iv_alipay.setImageResource(R.mipmap.payment_unselect);
                break;
            case R.id.iv_alipay:
                //支付宝支付
                selectPaymentMethod = 1;
                iv_alipay.setImageResource(R.mipmap.payment_select);
                iv_wechat.setImageResource(R.mipmap.payment_unselect);
                break;
        }
    }

    @Override
    public void onPayment(@Nullable PaymentOrderVo.DataVo success) {
        // A null answer is dropped without feedback, and no payment starts.
        if (success == null) return;
        pay = success;
        mPayTokenVo = new PayTokenVo();
        mPayTokenVo.payToken = success.payToken;
        doPayment();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onTick and onFinish do not run after the activity is destroyed.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 1,499,000 ms left gives 1,499 s, so minutes 24 and seconds 59, each passed
            // through FRString.fillZero.
            long second = millisUntilFinished / 1000;
            tv_count_down.setText(FRString.fillZero(second / 60) + ":" + FRString.fillZero(second % 60));
        }

        @Override
        public void onFinish() {
            // When the window runs out, the screen closes without paying and without any message.
            finish();
        }
    }
}
