/*
 * Signs a user in either by phone number with a password or an SMS code, or through
 * social-platform authorization, then stores the returned user data. Text watchers copy each field
 * into the phone, password and code fields as the user types. The click handler toggles the mode
 * and checks those cached values with isMobilePhone before calling login or sendSms. Each request
 * goes through HttpHelper and ApiService, is switched with RxSchedulers.io_main, and reports back
 * through a DisposableSubscriber. A successful SMS request starts a 60-second TimeCount that locks
 * the send-code label until it finishes.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.source.third_party.AuthorizationLogin;
import melrivel.shichao.wenle.module.source.third_party.OnAuthorizationListener;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils;
import melrivel.shichao.wenle.view.XEditText;

import retrofit2.HttpException;

public class LoginActivity extends BaseActivity implements View.OnClickListener, OnAuthorizationListener {
    private EditText ed_code;
    private Button bt_switch,bt_login;
    private ImageView iv_delete_ac;
    private ImageView iv_weixin;
    private ImageView iv_weibo;
    private ImageView iv_qq;
    private XEditText ed_phone;
    private TextView tv_1, tv_forget_pw, tv_code;
    private XEditText ed_password;
    private TextView tv_state_hint;


    //默认值为0，为密码登陆
    private int passwordOrVerificationCode = 0;

    /**
     * Built in init(), which runs from getLayoutId, and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    private TimeCount time;
    /**
     * Filled only by the text watchers in onListener, so each stays null until its field is first
     * edited; the validation and network calls read these copies rather than the views.
     */
    private String phone, password, code;

    @Override
    public int getLayoutId() {
        // Configures the immersive status bar whenever the layout id is requested.
        init();
        return R.layout.activity_login_v1;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        initData();
        initViewID();
        onListener();
    }


    private void initData() {
        // 60000 ms total with 1000 ms ticks gives the one-minute resend lockout shown on tv_code.
        time = new TimeCount(60000, 1000);
    }

    private void initViewID() {
        bt_switch = findViewById(R.id.bt_switch);
        bt_login = findViewById(R.id.bt_login);
        tv_1 = findViewById(R.id.tv_1);
        tv_forget_pw = findViewById(R.id.tv_forget_pw);
        tv_code = findViewById(R.id.tv_code);
        tv_state_hint = findViewById(R.id.tv_state_hint);
        iv_delete_ac = findViewById(R.id.iv_delete_ac);
        iv_weixin = findViewById(R.id.iv_weixin);
        iv_weibo = findViewById(R.id.iv_weibo);
        iv_qq = findViewById(R.id.iv_qq);

        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        ed_code = findViewById(R.id.ed_code);

        // Applies the default password mode so the code input and send-code label start hidden.
        switchState(passwordOrVerificationCode);
    }

    private void onListener() {
        bt_switch.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        tv_forget_pw.setOnClickListener(this);
        iv_delete_ac.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        tv_code.setOnClickListener(this);

        //设置文本监听，清除提示文本
        ed_phone.addTextChangedListener(new MyTextWatcher(phone -> {
            tv_state_hint.setText("");
            this.phone = phone;
        }));
        ed_password.addTextChangedListener(new MyTextWatcher(password -> {
            tv_state_hint.setText("");
            this.password = password;
        }));
        ed_code.addTextChangedListener(new MyTextWatcher(code -> {
            tv_state_hint.setText("");
            this.code = code;
        }));
    }

    //文本改变监听
    private class MyTextWatcher implements TextWatcher {
        /**
         * May be null; afterTextChanged then does nothing.
         */
        private OnTextChanged mOnTextChanged;

        //接收OnTextChanged对象
        public MyTextWatcher(OnTextChanged mOnTextChanged) {
            this.mOnTextChanged = mOnTextChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged forwards anything, and it passes the whole current text, so
            // the callback always receives the complete field value rather than a delta.
            if (mOnTextChanged != null)
                mOnTextChanged.onTextChanged(s.toString());
        }
    }

    //文本改变接口，用来传递Edittext值
    private interface OnTextChanged {
        void onTextChanged(String text);
    }

    /**
     * 导入沉浸式状态栏框架
     */
    private void init() {
        // keyboardEnable lets the bar framework adjust the layout when the soft keyboard opens;
        // the later statusBarDarkFont(true) setting is the value in effect when init() runs.
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .statusBarDarkFont(true);
        mImmersionBar.init();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_switch:            //切换

                // Any value other than 0 or 1 would be left unchanged here, but only 0 and 1 are
                // ever assigned.
                if (passwordOrVerificationCode == 0) {
                    passwordOrVerificationCode = 1;
                } else if (passwordOrVerificationCode == 1) {
                    passwordOrVerificationCode = 0;
                }
                switchState(passwordOrVerificationCode);
                break;
            case R.id.bt_login:             //登陆
                // Validation uses the current mode, so password mode checks phone plus password
                // and code mode checks phone plus code.
                if (isMobilePhone(passwordOrVerificationCode)) {
                    login();
                }

                break;
            case R.id.iv_delete_ac:         //关闭
                finish();
                break;
            case R.id.iv_weixin:            //微信授权登陆
                AuthorizationLogin.getAuthorization(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.iv_weibo:             //微博授权登陆
                AuthorizationLogin.getAuthorization(this, SHARE_MEDIA.SINA, this);
                break;
            case R.id.iv_qq:                //qq授权登陆
                AuthorizationLogin.getAuthorization(this, SHARE_MEDIA.QQ, this);
                break;
            case R.id.tv_code:              //验证码发送
                // Passing -1 matches neither mode branch in isMobilePhone, so only the phone
                // number is checked before requesting a code.
                if (isMobilePhone(-1)) {
                    sendSms();
                }
                break;
        }
    }

    /**
     * 切换布局
     *
     * @param passwordOrVerificationCode 0/1--  密码/验证码 登陆方式
     */
    private void switchState(int passwordOrVerificationCode) {
        // In code mode ed_password is hidden even though its hint is changed; the visible input is
        // ed_code.
        if (passwordOrVerificationCode == 1) {
            tv_1.setText("验证码登陆");
            bt_switch.setText("密码登陆");
            ed_password.setHint("请输入验证码");
            tv_code.setVisibility(View.VISIBLE);
            ed_code.setVisibility(View.VISIBLE);
            ed_password.setVisibility(View.GONE);
        } else {
            tv_1.setText("密码登陆");
            bt_switch.setText("验证码登陆");
            ed_password.setHint("请输入密码");
            tv_code.setVisibility(View.GONE);
            ed_code.setVisibility(View.GONE);
            ed_password.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出动画
     */
    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the bottom-out animation replaces the default transition
        // for this exit.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from writing to tv_code after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        // Relies on mImmersionBar having been created through getLayoutId; if init() never ran,
        // this would throw on null.
        mImmersionBar.destroy();
    }




    //****************登陆区域*********************************************************************

    /**
     * 注意判断手机号登陆是应该验证手机号，密码登陆则是验证手机号，密码
     */
    private boolean isMobilePhone(int passwordOrVerificationCode) {
        // Runs first for every mode, including -1, and a bad number stops the check before any
        // password or code rule.
        if (!Utils.isMobileNO(phone)) { //验证码 俩种方式都需要验证
            tv_state_hint.setText("请输入正确的手机号");
            return false;
        }

        // Password length must be 6 to 16 inclusive: "abc12" with 5 characters fails, while a
        // 16-character password passes.
        if (passwordOrVerificationCode == 0) {        //判读是密码登陆还是验证码登陆

            //密码登陆
            if (password == null || password.length() == 0) {
                tv_state_hint.setText("密码不能为空");
                return false;
            } else if (password.length() < 6 || password.length() > 16) {
                tv_state_hint.setText("密码输入位数不正确");
                return false;
            }

        } else if (passwordOrVerificationCode == 1) {

            //验证码登陆
            if (code == null || code.length() == 0) {
                tv_state_hint.setText("验证码不能为空");
                return false;
            } else if (code.length() != 6) {
                tv_state_hint.setText("输入长度为6的验证码");
                return false;
            }

        }
        // Clears any earlier message only when every applicable rule passed.
        tv_state_hint.setText("");
        return true;

    }


    /**
     * 发送验证码
     */
    private void sendSms() {
        // The phone value was already validated by isMobilePhone(-1) in onClick before this runs.
        HttpHelper
                .getInstance()
                .create(ApiService.class)
                .sendSms(Token.getHeader(),
                        phone,
                        "1")
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        LogUtils.e("发送短信验证码完成");
                        // The countdown starts only after the server answers, so a failed request
                        // leaves tv_code clickable for an immediate retry.
                        time.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                        LogUtils.e(e.getMessage());
                        // For HTTP error statuses the server's error body is read once with
                        // string() just to log it; no message is shown in tv_state_hint on
                        // failure.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                if (body != null) {
                                    LogUtils.e("发送短信验证码失败   :" + body.string());
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        LogUtils.e("发送短信验证码失败");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("发送短信验证码完成");
                    }
                });
    }

    /**
     * 仅适用于手机登陆和验证码登陆
     */
    private void login() {
        // Both password and code go into every request whichever mode is active, so the unused one
        // carries whatever was last typed, or null if that field was never edited.
        HttpHelper
                .getInstance()
                .create(ApiService.class)
                .login(
                        Token.getHeader(),
                        phone,
                        "0",
                        DeviceInfoUtils.getDeviceName(),
                        "1",
                        password,
                        code,
                        EncryptionURLUtils.getPostSign("v1/users/userLogin", phone)
                )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserInfoVo>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(UserInfoVo userInfoVo) {
                //数据更新
                UserInfoManager.getInstance().updataUserInfo(userInfoVo);
                //发送登陆状态广播
                LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS, "");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.toString());
                LogUtils.e(e.getMessage());
                // Any failure, network or HTTP, produces the same retry hint; details go only to
                // the log.
                tv_state_hint.setText("登陆失败，请重试");
            }

            @Override
            public void onComplete() {
                LogUtils.e("登陆完成");
            }
        });


    }

    //*****************第三方登陆*************************

    @Override
    public void onAuthorizatioSuccee(String socialType, String uid, String accessToken, String expire) {

        // Called by AuthorizationLogin once the social platform grants access; uid and accessToken
        // come from that platform, and the uid also feeds the request signature.
        HttpHelper
                .getInstance()
                .create(ApiService.class)
                .authorizationLogin(Token.getHeader(),
                        uid,
                        socialType,
                        accessToken,
                        expire,
                        DeviceInfoUtils.getDeviceName(),
                        "0",
                        EncryptionURLUtils.getPostSign("v1/users/userSocialLogin", uid))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserInfoVo>() {
                    @Override
                    public void onNext(UserInfoVo result) {
                        LogUtils.e("登陆成功");
                        LogUtils.e(result.toString());
                        //判断手机号是否为空
                        if (TextUtils.isEmpty(result.phone)) {
                            //跳转绑定手机号
                            Intent it = new Intent(LoginActivity.this, BindingMobilePhoneActivity.class);
                            it.putExtra("socialId", uid);
                            it.putExtra("socialType", socialType);
                            startActivity(it);
                        } else {
                            //数据更新
                            UserInfoManager
                                    .getInstance()
                                    .updataUserInfo(
                                            result.token,
                                            StrxfrmUtils.stoi(result.id),
                                            result.phone,
                                            result.nickname,
                                            result.imPassword,
                                            result.imUsername,
                                            result.avatar
                                    );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are only logged; the user sees no hint for a failed social login.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                if (body != null) {
                                    LogUtils.e("第三方   :" + body.string());
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                        LogUtils.e("第三方");

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("登陆完成");
                    }
                });
    }

    /**
     * Cancel, error and start callbacks from the authorization flow are accepted but cause no UI
     * change.
     */
    @Override
    public void onAuthorizatioCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onAuthorizatioError(SHARE_MEDIA share_media) {
    }

    @Override
    public void onAuthorizatioStart() {
    }


    /**
     * 验证码发送计时
     */
    @SuppressLint("SetTextI18n")
    class TimeCount extends CountDownTimer {
        /**
         * With the arguments from initData, ticks arrive about once per second for one minute.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the label that onTick disabled, so a new code can be requested after the
            // lockout.
            tv_code.setClickable(true);
            tv_code.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_code.setClickable(false);
            // Integer division drops the remainder, so for example 45300 ms left shows as "45s".
            tv_code.setText(millisUntilFinished / 1000 + "s");
        }
    }


}
