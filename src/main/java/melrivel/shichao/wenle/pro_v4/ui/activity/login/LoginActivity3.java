/*
 * Runs a phone-number login screen with two modes, password and SMS code, plus social logins
 * through the Umeng SDK. Text watchers copy each input into the phone, password and code fields.
 * Each click path checks these with isMobilePhone, then sends a request through HttpHelper's
 * ApiService on an io-to-main scheduler. A successful login stores the returned user info, posts
 * EVENT_LOGIN_SUCCESS on LiveBus and closes the activity, while a failed login request writes the
 * server message into tv_state_hint. The passwordOrVerificationCode flag decides both which views
 * are visible and which login request the login button sends.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.source.third_party.AuthorizationLogin;
import melrivel.shichao.wenle.module.source.third_party.OnAuthorizationListener;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils;
import melrivel.shichao.wenle.view.XEditText;

/**
 * Serves as the click listener for every tappable view set up in initViews, and as the
 * authorization listener that AuthorizationLogin calls back during a social login.
 */
public class LoginActivity3 extends BaseActivity implements View.OnClickListener, OnAuthorizationListener {

    private TextView tv_code, tv_state_hint, tv_forget_pw, tv_ser;
    private EditText ed_code;
    private XEditText ed_phone, ed_password;
    /**
     * Countdown for the resend button. initData creates it with 60 seconds at 1-second ticks, and
     * it starts only after the SMS request returns a body.
     */
    private TimeCount time;
    private Button bt_login, bt_switch;
    private ImageView iv_delete_ac, iv_weixin, iv_weibo, iv_qq;
    /**
     * 密码登陆 or 验证码登陆
     */
    private int passwordOrVerificationCode = 1;
    private Context mContext;
    /**
     * One progress dialog per request kind: login, SMS sending and social login. mLoginDialog
     * alone is built with setCancelOutside(false).
     */
    private LoadingDialog_v4 mLoginDialog, mSmsDialog, d3Dialog;
    /**
     * Latest text of the phone, password and code inputs, set by the text watchers. Each stays
     * null until its field is first edited, and isMobilePhone treats null as empty.
     */
    private String phone, password, code;
    private TextView tv_1;
    private TextView tv_agree;


    @Override
    public int getLayoutId() {
        // Applies the enter transition each time the layout id is requested. finish sets its own
        // exit transition to match.
        overridePendingTransition(R.anim.login_in, R.anim.login_out);
        return R.layout.activity_login_3;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        loadManager.showSuccess();
        mContext = this;

        mLoginDialog = new LoadingDialog_v4.Builder(mContext)
                .setCancelOutside(false)
                .setCancelable(true)
                .setMessage("登陆中..").create();

        mSmsDialog = new LoadingDialog_v4.Builder(mContext)
                .setCancelable(true)
                .setMessage("验证码发送中..").create();

        d3Dialog = new LoadingDialog_v4.Builder(mContext)
                .setCancelable(true)
                .setMessage("第三方登陆..").create();


        iv_delete_ac = findViewById(R.id.iv_delete_ac);
        iv_weixin = findViewById(R.id.iv_weixin);
        iv_weibo = findViewById(R.id.iv_weibo);
        iv_qq = findViewById(R.id.iv_qq);
        tv_ser = findViewById(R.id.tv_ser);
        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        ed_code = findViewById(R.id.ed_code);
        tv_code = findViewById(R.id.tv_code);
        tv_state_hint = findViewById(R.id.tv_state_hint);
        tv_forget_pw = findViewById(R.id.tv_forget_pw);
        bt_login = findViewById(R.id.bt_login);
        bt_switch = findViewById(R.id.bt_switch);
        tv_1 = findViewById(R.id.tv_1);
        tv_agree = findViewById(R.id.tv_agree);

        bt_switch.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        tv_forget_pw.setOnClickListener(this);
        iv_delete_ac.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_ser.setOnClickListener(this);

        // Captured by the watcher lambdas below, so each lambda can write back into this
        // activity's fields and clear the status hint.
        LoginActivity3 activity = this;

        // Each watcher clears any earlier validation or server message on every edit, so a stale
        // error does not stay next to changed input.
        ed_phone.addTextChangedListener(new MyTextWatcher(phone -> {
            activity.tv_state_hint.setText("");
            activity.phone = phone;
        }));

        ed_password.addTextChangedListener(new MyTextWatcher(password -> {
            activity.tv_state_hint.setText("");
            activity.password = password;
        }));

        ed_code.addTextChangedListener(new MyTextWatcher(code -> {
            activity.tv_state_hint.setText("");
            activity.code = code;
        }));

        // initData sets a filter on ed_phone, so it has to run after the findViewById calls above
        // have assigned the view.
        initData();

        {
            // LinkMovementMethod routes taps on tv_agree to the ClickableSpan; without it the
            // agreement link would be drawn but would not respond.
            tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
            tv_agree.setText(new SpanUtils().append("登录即默认同意")
                    .append("《用户使用协议》")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint paint) {
                            // Overriding without calling super skips ClickableSpan's default link
                            // colour and underline, so only this colour is applied.
                            paint.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                            paint.setLinearText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(mContext, ProtocolActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).create());
        }
    }

    private void initData() {
        // 60000 ms in total at 1000 ms steps gives the 60-second resend lock shown on tv_code.
        time = new TimeCount(60000, 1000);
        // Caps phone input at 11 characters. This only limits length; the format is still checked
        // by Utils.isMobileNO.
        ed_phone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login: {
                // The current mode is passed in, so the password is checked in mode 0 and the code
                // in mode 1. Mode 0 calls login with the password, and any other mode calls
                // loginV4 with the SMS code.
                if (isMobilePhone(passwordOrVerificationCode)) {
                    if (passwordOrVerificationCode == 0) {
                        login();
                    } else {
                        loginV4();
                    }
                }
                break;
            }
            case R.id.bt_switch: {
                // Toggles between 0 and 1 only; any other value is left unchanged, and switchState
                // then shows the password layout for it.
                if (passwordOrVerificationCode == 0) {
                    passwordOrVerificationCode = 1;
                } else if (passwordOrVerificationCode == 1) {
                    passwordOrVerificationCode = 0;
                }
                switchState(passwordOrVerificationCode);
                break;
            }
            case R.id.iv_delete_ac: {
                finish();
                break;
            }
            case R.id.iv_qq: {
                // The cast works because mContext is this activity, set in initViews. The install
                // check runs first, so a missing app is reported with a toast instead of starting
                // authorization.
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                    AuthorizationLogin.getAuthorization(mContext, SHARE_MEDIA.QQ, this);
                } else {
                    ToastManage.d(mContext, "QQ登录失败,请检查微博是否安装");
                }
                break;
            }
            case R.id.iv_weibo: {
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.SINA)) {
                    AuthorizationLogin.getAuthorization(mContext, SHARE_MEDIA.SINA, this);
                } else {
                    ToastManage.d(mContext, "微博登录失败,请检查微博是否安装");
                }
                break;
            }
            case R.id.iv_weixin: {
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                    AuthorizationLogin.getAuthorization(mContext, SHARE_MEDIA.WEIXIN, this);
                } else {
                    ToastManage.d(mContext, "微信登录失败,请检查微博是否安装");
                }
                break;
            }
            case R.id.tv_code: {
                // -1 checks only the phone number, because no password or code is needed to
                // request a code. Scene "0" is the first attempt, and onError may retry with
                // another scene.
                if (isMobilePhone(-1)) {
                    sendSms("0");
                }
                break;
            }
            case R.id.tv_forget_pw: {
                Intent intent = new Intent(mContext, ForgetActivity.class);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_ser: {
                //客服
                SobotServer.getInstance().connectSobot(mContext);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onAuthorizatioStart() {
        // Shown when authorization begins. It is dismissed by onAuthorizatioError,
        // onAuthorizatioCancel, or the login request's onError or onComplete.
        d3Dialog.show();
    }

    @Override
    public void onAuthorizatioSuccee(String socialType, String uid, String nickname, String head_icon) {

        // Exchanges the social uid for an account. The request is signed over the endpoint path
        // and the uid, in the same way the phone logins sign over the phone.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .authorizationLogin(
                        Token.getHeader(),
                        uid,
                        socialType,
                        nickname,
                        head_icon,
                        DeviceInfoUtils.getDeviceName(),
                        "0",
                        EncryptionURLUtils.getPostSign("v1/users/userSocialLogin", uid)
                )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserInfoVo>() {
                    @Override
                    public void onNext(UserInfoVo vo) {
                        // An empty phone sends the user to BindingMobilePhoneActivity with the uid
                        // and social type as extras. Before that, only the token and id from the
                        // response are saved, not the full user info.
                        if (TextUtils.isEmpty(vo.phone)) {
                            UserInfoManager.getInstance().updataUserInfo(vo.token, StrxfrmUtils.stoi(vo.id));
                            Intent intent = new Intent(mContext, BindingMobilePhoneActivity.class);
                            intent.putExtra("socialId", uid);
                            intent.putExtra("socialType", socialType);
                            mContext.startActivity(intent);
                            finish();
                        } else {
                            // The user info is updated before the event is posted, so listeners
                            // that react at once read the new user info.
                            UserInfoManager.getInstance().updataUserInfo(vo);
                            LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS, "");
                            ToastManage.d(mContext, "登陆成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        d3Dialog.dismiss();
                        // The server message goes to tv_state_hint rather than a toast, the same
                        // place the password and code logins report errors.
                        setText(HttpError.getInstance(mContext).errorScheme(t));
                    }

                    @Override
                    public void onComplete() {
                        d3Dialog.dismiss();
                    }
                });
    }

    @Override
    public void onAuthorizatioError(SHARE_MEDIA share_media) {
        // Authorization failures and cancels end with a toast only, because no server request has
        // been sent at this point.
        d3Dialog.dismiss();
        ToastManage.d(mContext, "第三方登陆失败");
    }

    @Override
    public void onAuthorizatioCancel(SHARE_MEDIA share_media) {
        d3Dialog.dismiss();
        ToastManage.d(mContext, "取消第三方登陆");
    }


    private void switchState(int type) {
        // 1 shows the code field and send button and hides the password field. Any other value
        // shows the password layout. The button shows the mode it switches to.
        if (type == 1) {
            tv_1.setText("验证码登陆");
            bt_switch.setText("密码登陆");
            tv_code.setVisibility(View.VISIBLE);
            ed_code.setVisibility(View.VISIBLE);
            ed_password.setVisibility(View.GONE);
        } else {
            tv_1.setText("密码登陆");
            bt_switch.setText("验证码登陆");
            tv_code.setVisibility(View.GONE);
            ed_code.setVisibility(View.GONE);
            ed_password.setVisibility(View.VISIBLE);
        }
    }

    /**
     * type 为 -1 时只校验手机号，用于获取验证码前的校验
     */
    private boolean isMobilePhone(int type) {

        // Returns true only when every check for the given type passes. Each failure writes its
        // reason to tv_state_hint and returns at once, so only the first problem is shown.
        // Example: type 0 with a valid phone and password "12345" fails the length check, while
        // "123456" passes.
        if (phone == null) {
            tv_state_hint.setText("手机号不能为空");
            return false;
        } else if (!Utils.isMobileNO(phone)) {
            tv_state_hint.setText("请输入正确的手机号");
            return false;
        }

        // Type 0 needs a password length in the inclusive range 6 to 16. Type 1 needs exactly 6
        // code characters, so "12345" and "1234567" are both rejected. Type -1 skips both checks.
        if (type == 0) {
            if (password == null || password.length() == 0) {
                tv_state_hint.setText("密码不能为空");
                return false;
            } else if (password.length() < 6 || password.length() > 16) {
                tv_state_hint.setText("密码输入位数不正确");
                return false;
            }

        } else if (type == 1) {
            if (code == null || code.length() == 0) {
                tv_state_hint.setText("验证码不能为空");
                return false;
            } else if (code.length() != 6) {
                tv_state_hint.setText("输入长度为6的验证码");
                return false;
            }
        }
        // Clears the hint on success, so an earlier error does not stay above a form that now
        // passes.
        tv_state_hint.setText("");

        return true;
    }

    private void sendSms(String scene) {
        // The scene is passed unchanged to the sendSms endpoint. The caller must already have
        // checked phone, since it is sent as it stands.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .sendSms(
                        Token.getHeader(),
                        phone,
                        scene
                )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog is shown on subscribe, before the request goes out.
                        mSmsDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Only a successful response starts the countdown, so a failed send leaves
                        // tv_code clickable for another try.
                        time.start();
                        mSmsDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On 1005 the dialog is not dismissed here. The retry's onStart shows it
                        // again, and the retry's own result dismisses it.
                        if (1005 == HttpError.getInstance(mContext).errorScheme(e).code) {
                            // 错误码 1005 时以场景 "3" 重新发送
                            sendSms("3");
                        } else {
                            mSmsDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void login() {
        // Password-mode login, used when passwordOrVerificationCode is 0. It sends both the
        // password and the code field exactly as they stand.
        HttpHelper.getInstance()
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
                        mLoginDialog.show();
                    }

                    @Override
                    public void onNext(UserInfoVo vo) {
                        // Follows the same store-then-post order as the social login path, so
                        // EVENT_LOGIN_SUCCESS listeners find the new account already in
                        // UserInfoManager.
                        UserInfoManager.getInstance().updataUserInfo(vo);
                        ToastManage.d(mContext, "登陆成功");
                        LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS, "");
                        mLoginDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(e);
                        setText(errorVo);
                        mLoginDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loginV4() {

        // SMS-code login for mode 1. It calls the login overload that takes no password argument
        // and is signed over the phone, like login.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .login(
                        Token.getHeader(),
                        phone,
                        code,
                        DeviceInfoUtils.getDeviceName(),
                        "0",
                        EncryptionURLUtils.getPostSign("v1/users/userLogin", phone)
                )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserInfoVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoginDialog.show();
                    }

                    @Override
                    public void onNext(UserInfoVo vo) {
                        UserInfoManager.getInstance().updataUserInfo(vo);
                        ToastManage.d(mContext, "登陆成功");
                        LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS, "");
                        // Here finish runs before the dialog is dismissed. The dismiss still
                        // happens in the same callback.
                        finish();
                        mLoginDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        HttpErrorVo errorVo = HttpError.getInstance(mContext).errorScheme(e);
                        setText(errorVo);
                        mLoginDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setText(HttpErrorVo vo) {
        // Shows only the message of the mapped error; the error code is not displayed.
        tv_state_hint.setText(vo.msg);
    }

    @SuppressLint("SetTextI18n")
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时回调
            tv_code.setClickable(false);
            // Integer division drops the fraction, so 45300 ms left shows "45s".
            tv_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_code.setClickable(true);
            tv_code.setText("重新获取验证码");
        }
    }

    /**
     * Forwards only the final text after each change; the before and during hooks are left empty.
     */
    private class MyTextWatcher implements TextWatcher {

        private OnTextChanged mOnTextChanged;

        public MyTextWatcher(OnTextChanged onTextChanged) {
            mOnTextChanged = onTextChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The null check lets a watcher be built without a callback, though each watcher in
            // initViews is given a lambda.
            if (mOnTextChanged != null) {
                mOnTextChanged.onTextChanged(s.toString());
            }
        }
    }

    /**
     * A single-method interface, so the watchers can take lambdas. The parameter receives the full
     * text of whichever field changed, not only the phone.
     */
    private interface OnTextChanged {
        void onTextChanged(String phone);
    }

    @Override
    public void finish() {
        // Adds the exit animation after every finish, including the calls from a successful login
        // and from the close button.
        super.finish();
        overridePendingTransition(R.anim.alpha_hide, R.anim.alpha_show);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tv_code after the activity is destroyed.
        // time is null only if initViews never reached initData.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so the Umeng SDK receives the result of the
        // social authorization that AuthorizationLogin started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
