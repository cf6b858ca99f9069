/*
 * Shows the outstanding balance of an order passed in through the intent and lets the user pay it
 * by WeChat Pay or Alipay. Tapping an icon only sets the method code. Tapping pay asks the view
 * model for a pay token, which comes back on a LiveBus event observed in dataObserver, and that
 * event calls doPayment. For Alipay, the SDK runs on a worker thread and its result is posted to
 * mHandler, which reacts on the main thread.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.payment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.vm.PaymentViewModel;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayResult;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.WXPaymentVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderActivity;
import melrivel.shichao.wenle.utils.GsonUtils;

/**
 * desc   缴纳尾款
 */
@Deprecated
@SuppressLint("SetTextI18n")
public class PaymentBalanceActivity extends AbsLifecycleActivity<PaymentViewModel> implements View.OnClickListener {

    private ImageView iv_back, iv_wechat, iv_alipay;
    private TextView tv_title, tv_pay, tv_payment_info, tv_order_number, tv_payment_amount;

    /**
     * All four are read from the launching intent in initViews' predecessor initIntent; orderId is
     * sent with the token request, the rest are only displayed.
     */
    private String orderId, storeName, payNumber, balance;
    /**
     * Payment method code, sent with the token request. 2 is WeChat
     * Pay and 1 is Alipay. It stays 2 until an icon is tapped.
     */
    private int selectPaymentMethod = 2;
    /**
     * Method sent with the latest token request, read in doPayment.
     */
    private int requestedPaymentMethod = 2;

    private IWXAPI mIWXAPI;
    /**
     * Set from the LiveBus event just before doPayment runs; doPayment reads payToken from this
     * field, not from a parameter.
     */
    private PayTokenVo mPayTokenVo;

    private PayTask mAlipay;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_balance;
    }


    @Override
    protected void initIntent() {
        super.initIntent();
        // A missing extra leaves the field null, and string concatenation in initViews then
        // renders it as the text null.
        orderId = getIntent().getStringExtra("orderId");
        storeName = getIntent().getStringExtra("storeName");
        payNumber = getIntent().getStringExtra("payNumber");
        balance = getIntent().getStringExtra("balance");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // The title id comes from io.rong.imkit.R, not the app's R; if the layout has no view with
        // that id, tv_title is null and setText below throws.
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_payment_info = (TextView) findViewById(R.id.tv_payment_info);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        tv_payment_amount = (TextView) findViewById(R.id.tv_payment_amount);


        tv_title.setText("支付尾款");
        tv_payment_info.setText("¥"+balance);
        tv_order_number.setText(storeName + "-订单号" + payNumber);
        tv_payment_amount.setText("支付尾款：¥"+balance);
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
        // The token requested in onClick arrives here, not as a return value. Each non-null token
        // starts payment at once, using the method the token was requested for.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA, PayTokenVo.class).observe(PaymentBalanceActivity.this, new Observer<PayTokenVo>() {
            @Override
            public void onChanged(PayTokenVo data) {
                if (data != null) {
                    // Stored first because doPayment takes the token from the field.
                    mPayTokenVo = data;
                    doPayment();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                // Copying the choice here fixes which SDK gets the token. Example: choose Alipay
                // (1), tap pay, then tap WeChat; selectPaymentMethod becomes 2, but doPayment
                // still takes the Alipay branch.
                requestedPaymentMethod = selectPaymentMethod;
                mViewModel.getPayBalanceToken(orderId, selectPaymentMethod);
                break;
            case R.id.iv_wechat:
                // The two icons are swapped by hand so exactly one shows as selected.
                selectPaymentMethod = 2;
                iv_wechat.setImageResource(R.mipmap.payment_select);
                iv_alipay.setImageResource(R.mipmap.payment_unselect);
                break;
            case R.id.iv_alipay:
                selectPaymentMethod = 1;
                iv_alipay.setImageResource(R.mipmap.payment_select);
                iv_wechat.setImageResource(R.mipmap.payment_unselect);
                break;
        }
    }

    /**
     * Any method value other than 1 or 2 does nothing. mPayTokenVo must already be set.
     */
    public void doPayment() {
        if (requestedPaymentMethod == 2) {
            mIWXAPI = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            // payToken is a JSON string with the WeChat prepay fields, mapped onto WXPaymentVo.
            WXPaymentVo wxPaymentVo = GsonUtils.classFromJson(mPayTokenVo.payToken, WXPaymentVo.class);
            // The empty-string fallback applies only to registration; req.appId below still takes
            // the raw, possibly null, appId.
            if (wxPaymentVo.appId != null) {
                mIWXAPI.registerApp(wxPaymentVo.appId);
            } else {
                mIWXAPI.registerApp("");
            }
            PayReq req = new PayReq();
            // partnerid is read from the nested attributes object, so the token JSON must contain
            // attributes or this line throws.
            req.partnerId = wxPaymentVo.attributes.partnerid;// 商户号
            req.prepayId = wxPaymentVo.prepayId;// 预支付交易会话ID
            req.appId = wxPaymentVo.appId;// 应用ID
            req.packageValue = wxPaymentVo.pkg;
            req.nonceStr = wxPaymentVo.nonceStr;// 随机字符串
            req.timeStamp = wxPaymentVo.timeStamp;// 时间戳
            req.sign = wxPaymentVo.paySign;// 签名
            // sendReq hands the request to the WeChat app; no result for this path is handled in
            // this class.
            mIWXAPI.sendReq(req);
        } else if (requestedPaymentMethod == 1) {
            // payV2 blocks until the user finishes, so it runs on a new thread and its result map
            // goes to mHandler as message 512.
            mAlipay = new PayTask(this);
            new Thread(() -> {
                Map<String, String> map = mAlipay.payV2(mPayTokenVo.payToken, true);
                Message msg = new Message();
                msg.what = 512;
                msg.obj = map;
                mHandler.sendMessage(msg);
            }).start();
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 512) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.result;// 同步返回需要验证的信息
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastManage.d(PaymentBalanceActivity.this, "支付成功");
                    // On success it opens OrderActivity with orderPosition 2 and finishes, so Back
                    // does not return to this screen.
                    Intent intent = new Intent(PaymentBalanceActivity.this, OrderActivity.class);
                    intent.putExtra("orderPosition", 2);
                    startActivity(intent);
                    finish();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    ToastManage.d(PaymentBalanceActivity.this, "支付失败");
                }
            }
        }
    };


}
