/*
 * Shows a bottom-anchored login popup where a user signs in by phone with a password or an SMS
 * code, or through WeChat, Weibo or QQ authorization. Edits in the three text fields are copied
 * into the phone, password and code fields by MyTextWatcher, and the login button checks them with
 * isMobilePhone before calling login or loginV4. Network calls run through RxJava subscribers that
 * show one of three loading dialogs, write server errors into tv_state_hint, and on success store
 * the user info, post EVENT_LOGIN_SUCCESS on LiveBus and dismiss the popup. Third-party results
 * arrive through the OnAuthorizationListener callbacks, and accounts without a phone number are
 * sent on to BindingMobilePhoneActivity.
 */
package melrivel.shichao.wenle.pro_v4.view_p.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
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
import melrivel.shichao.wenle.pro_v4.ui.activity.login.BindingMobilePhoneActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.ForgetActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.sobot.SobotServer;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils;
import melrivel.shichao.wenle.view.XEditText;

import razerdp.basepopup.BasePopupWindow;
import razerdp.blur.PopupBlurOption;
import razerdp.util.SimpleAnimationUtils;

public class LoginPopup extends BasePopupWindow implements OnAuthorizationListener,View.OnClickListener{
    /**
     * Only one popup is kept: later calls with the same context return it, and a call with a
     * different context builds a new one for that context.
     */
    private static LoginPopup mLoginPopup = null;
    private Context mContext;

    /**
     * Input mode flag: 1 shows the SMS-code field and makes the login button call loginV4, 0 shows
     * the password field and makes it call login; it starts at 1, so the popup opens in code mode.
     */
    private int passwordOrVerificationCode=1;
    private ImageView iv_delete_ac,iv_weixin,iv_weibo,iv_qq;
    private XEditText ed_phone,ed_password;
    private TextView tv_ser,tv_1,tv_code,tv_state_hint,tv_forget_pw,tv_agree;
    private EditText ed_code;
    private Button bt_login,bt_switch;
    /**
     * Sixty-second countdown that locks the get-code button; it is created once in initData and
     * restarted after each successful SMS send.
     */
    private TimeCount time;

    /**
     * Double-checked locking under the class lock keeps one shared instance, and the context is
     * compared by reference, so a different context replaces the cached popup and the old one is
     * no longer returned.
     */
    public static LoginPopup newInstance(Context context) {
        if (mLoginPopup == null || mLoginPopup.mContext != context) {
            synchronized (LoginPopup.class) {
                if (mLoginPopup == null || mLoginPopup.mContext != context) {
                    mLoginPopup = new LoginPopup(context);
                }
            }
        }
        return mLoginPopup;
    }

    /**
     * Returns early when the shared instance is already showing, so repeated calls do not reopen
     * it.
     */
    public void showPopupWindow() {
        if (mLoginPopup.isShowing()){
            return;
        }
        super.showPopupWindow();
    }

    /**
     * The layout from onCreateContentView is searched with findViewById only after super(context),
     * and initDialog runs before switchState so the dialogs exist before any click can use them.
     */
    public LoginPopup(Context context) {
        super(context);
        this.mContext=context;
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1,0,500));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0,1,500));
        initViewId();
        initDialog();
        switchState(passwordOrVerificationCode);
    }

    /**
     * Three loading dialogs, one each for password or code login, SMS sending and third-party
     * login, built once and shown and hidden by the matching request callbacks.
     */
    private LoadingDialog_v4 mLoginDialog;
    private LoadingDialog_v4 mSmsDialog;
    private LoadingDialog_v4 d3Dialog;
    /**
     * Only the login dialog is set not to close on an outside touch; all three can still be closed
     * with back.
     */
    private void initDialog(){
        mLoginDialog=new LoadingDialog_v4.Builder(mContext)
                .setCancelOutside(false).setCancelable(true)
                .setMessage("登陆中..")
                .create();

        mSmsDialog=new LoadingDialog_v4.Builder(mContext)
                .setCancelable(true)
                .setMessage("验证码发送中..")
                .create();

        d3Dialog=new LoadingDialog_v4.Builder(mContext)
                .setCancelable(true)
                .setMessage("第三方登陆..")
                .create();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_login);
    }

    /**
     * Looks up every view, routes clicks to onClick, and wires text watchers so each edit clears
     * the error hint and refreshes the cached field values that isMobilePhone and the requests
     * read.
     */
    private void initViewId() {
        iv_delete_ac = findViewById(R.id.iv_delete_ac);
        iv_weixin = findViewById(R.id.iv_weixin);
        iv_weibo =  findViewById(R.id.iv_weibo);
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
        tv_agree=findViewById(R.id.tv_agree);

        bt_switch.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        tv_forget_pw .setOnClickListener(this);
        iv_delete_ac .setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_ser.setOnClickListener(this);

        ed_phone.addTextChangedListener(new MyTextWatcher(text -> {
            tv_state_hint.setText("");
            phone=text;
        }));

        ed_password.addTextChangedListener(new MyTextWatcher(text -> {
            tv_state_hint.setText("");
            password=text;
        }));
        ed_code.addTextChangedListener(new MyTextWatcher(text -> {
            tv_state_hint.setText("");
            code=text;
        }));
        initData();

        // LinkMovementMethod is needed for the ClickableSpan on the agreement text to receive
        // taps; without it tapping the protocol link would not open ProtocolActivity.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setText(new SpanUtils()
                .append("登录即默认同意")
                .append("《用户使用协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(UIHelper.getColor(R.color.p4_4A90E2));
                        ds.setLinearText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent=new Intent(mContext, ProtocolActivity.class);
                        mContext.startActivity(intent);
                    }
                }).create());
    }

    private void initData(){
        // 60000 ms with a 1000 ms interval gives one tick per second, so the button counts down
        // from about 59s.
        time=new TimeCount(60000, 1000);
        // Limits the phone field to 11 characters, the length checked later by Utils.isMobileNO.
        ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.bt_login:
                // Validation uses the current mode as its type, so mode 0 checks the password and
                // mode 1 checks the code before a request is sent.
                if(isMobilePhone(passwordOrVerificationCode)){
                    if (passwordOrVerificationCode==0){
                        login();
                    }else {
                        loginV4();
                    }
                }
                break;
            // Toggles between 0 and 1 and redraws the form; any other value would be left as is.
            case R.id.bt_switch:
                if (passwordOrVerificationCode==0){
                    passwordOrVerificationCode=1;
                }else if (passwordOrVerificationCode==1){
                    passwordOrVerificationCode=0;
                }
                switchState(passwordOrVerificationCode);
                break;
            case R.id.iv_delete_ac:
                dismiss(true);
                break;
            case R.id.iv_weixin://微信
                // The context is cast to Activity for the install check, so these three buttons
                // require the popup to be built with an Activity context or a ClassCastException
                // is thrown.
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext,SHARE_MEDIA.WEIXIN)){
                    AuthorizationLogin.getAuthorization(mContext, SHARE_MEDIA.WEIXIN,this);
                }else {
                    ToastManage.d(mContext,"微信登录失败,请检查微信是否安装");
                }
                break;
            case R.id.iv_weibo://微博
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext,SHARE_MEDIA.SINA)){
                    AuthorizationLogin.getAuthorization(mContext, SHARE_MEDIA.SINA,this);
                }else {
                    ToastManage.d(mContext,"微博登录失败,请检查微博是否安装");
                }
                break;
            case R.id.iv_qq://QQ
                if (UMShareAPI.get(mContext).isInstall((Activity) mContext,SHARE_MEDIA.QQ)){
                    AuthorizationLogin.getAuthorization(mContext, SHARE_MEDIA.QQ,this);
                }else {
                    ToastManage.d(mContext,"QQ登录失败,请检查QQ是否安装");
                }
                break;
            case R.id.tv_code:
                // Type -1 matches neither branch in isMobilePhone, so only the phone number is
                // checked before an SMS code is requested.
                if(isMobilePhone(-1)){
                    sendSms("0");
                }
                break;
            case R.id.tv_forget_pw:
                intent=new Intent(mContext,ForgetActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_ser:
                SobotServer.getInstance().connectSobot(mContext);
                break;
        }
    }

    @Override
    public BasePopupWindow setBlurOption(PopupBlurOption popupBlurOption) {
        return super.setBlurOption(popupBlurOption);
    }

    @Override
    public BasePopupWindow setPopupGravity(int popupGravity) {
        return super.setPopupGravity(popupGravity);
    }

    @Override
    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        return super.setShowAnimation(showAnimation);
    }

    @Override
    public BasePopupWindow setDismissAnimation(Animation showAnimation) {
        return super.setDismissAnimation(showAnimation);
    }

    /**
     * State 1 shows the code field and its send button and hides the password; any other value
     * shows the password layout.
     */
    private void switchState(int state) {
        if (state == 1) {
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
     * Stay null until the matching field is first edited, which is why isMobilePhone tests for
     * null as well as empty.
     */
    private String phone;
    private String password;
    private String code;

    /**
     * Returns true only when the phone passes Utils.isMobileNO and, for type 0, the password is 6
     * to 16 characters, or for type 1, the code is exactly 6 characters; each failure writes its
     * own message into tv_state_hint and stops at the first problem.
     */
    private boolean isMobilePhone(int type){
        if (phone==null){
            tv_state_hint.setText("手机号不能为空");
            return false;
        }
        if (!Utils.isMobileNO(phone)){
            tv_state_hint.setText("请输入正确的手机号");
            return false;
        }
        if (type==0){
            if (password==null||password.length()==0){
                tv_state_hint.setText("密码不能为空");
                return false;
            }
            // Example: a 5-character password fails here, while 6 or 16 characters pass.
            if (password.length()<6||password.length()>16){
                tv_state_hint.setText("密码输入位数不正确");
                return false;
            }
        }else if (type==1){
            if (code==null||code.length()==0){
                tv_state_hint.setText("验证码不能为空");
                return false;
            }
            if (code.length()!=6){
                tv_state_hint.setText("输入长度为6的验证码");
                return false;
            }
        }
        tv_state_hint.setText("");
        return true;
    }

    /**
     * Requests an SMS code for the cached phone; the countdown starts only in onNext, so a failed
     * send leaves the button usable.
     */
    private void sendSms(String smsType){
        HttpHelper.getInstance().create(ApiService.class)
                .sendSms(Token.getHeader(),phone,smsType)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mSmsDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        time.start();
                        mSmsDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo error=HttpError.getInstance(mContext).errorScheme(t);
                        // Error code 1005 triggers a second request with type "3" while the SMS
                        // dialog stays open; any other error is shown in the hint and closes the
                        // dialog.
                        if (1005==error.code){
                            sendSms("3");
                        }else {
                            setText(error);
                            mSmsDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Password login: sends phone, password and the cached code with a post signature built from
     * the user-login path and the phone, then stores the returned user info on success.
     */
    private void login(){
        HttpHelper.getInstance().create(ApiService.class)
                .login(Token.getHeader(),phone,"0", DeviceInfoUtils.getDeviceName(),"1",password,code, EncryptionURLUtils.getPostSign("v1/users/userLogin",phone))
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
                        ToastManage.d(mContext,"登陆成功");
                        LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS,"");
                        mLoginDialog.dismiss();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo error=HttpError.getInstance(mContext).errorScheme(t);
                        setText(error);
                        mLoginDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Code login: sends phone and SMS code with a signature built the same way as in login, and on
     * success stores the user, announces it and closes both the popup and the dialog.
     */
    private void loginV4(){
        HttpHelper.getInstance().create(ApiService.class)
                .login(Token.getHeader(),phone,code,DeviceInfoUtils.getDeviceName(),"0",EncryptionURLUtils.getPostSign("v1/users/userLogin",phone))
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
                        ToastManage.d(mContext,"登陆成功");
                        LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS,"");
                        dismiss();
                        mLoginDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo e=HttpError.getInstance(mContext).errorScheme(t);
                        setText(e);
                        mLoginDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows the third-party dialog while authorization runs; it is closed by the error or cancel
     * callbacks or by the later server request.
     */
    @Override
    public void onAuthorizatioStart() {/**开始授权*/
        d3Dialog.show();
    }

    /**
     * After the platform returns a uid, the uid, platform type, name and portrait are sent to the
     * social-login endpoint with a signature built from that path and the uid. This subscriber has
     * no onStart, so it relies on the dialog already opened in onAuthorizatioStart, and closes it
     * in onComplete or onError.
     */
    @Override
    public void onAuthorizatioSuccee(String socialType, String uid, String userName, String portrait) {/**授权成功  用uid去服务器获取userInfo*/
        HttpHelper.getInstance().create(ApiService.class)
                .authorizationLogin(Token.getHeader(),uid,socialType,userName,portrait,DeviceInfoUtils.getDeviceName(),"0", EncryptionURLUtils.getPostSign("v1/users/userSocialLogin",uid))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserInfoVo>() {
                    @Override
                    public void onNext(UserInfoVo vo) {
                        // An empty phone on the returned account stores only its token and numeric
                        // id, then opens the binding screen with the social uid and type as extras
                        // so the user can attach a phone number.
                        if (TextUtils.isEmpty(vo.phone)){/**没有手机号码  让用户绑定手机号*/
                            UserInfoManager.getInstance().updataUserInfo(vo.token,StrxfrmUtils.stoi(vo.id));
                            Intent intent=new Intent(mContext, BindingMobilePhoneActivity.class);
                            intent.putExtra("socialId",uid);
                            intent.putExtra("socialType",socialType);
                            mContext.startActivity(intent);

                            dismiss();
                        }else {
                            // Here the login event is posted before the user info is stored, the
                            // reverse of the order used in login and loginV4.
                            LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS,"");
                            UserInfoManager.getInstance().updataUserInfo(vo);
                            ToastManage.d(mContext,"登陆成功");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo e=HttpError.getInstance(mContext).errorScheme(t);
                        setText(e);
                        d3Dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        d3Dialog.dismiss();
                    }
                });

    }

    /**
     * Authorization failure and cancel each close the third-party dialog and show a toast; no
     * server request is made.
     */
    @Override
    public void onAuthorizatioError(SHARE_MEDIA share_media) {/**授权失败*/
        d3Dialog.dismiss();
        ToastManage.d(mContext,"第三方登陆失败");
    }

    @Override
    public void onAuthorizatioCancel(SHARE_MEDIA share_media) {/**取消授权*/
        d3Dialog.dismiss();
        ToastManage.d(mContext,"取消第三方登陆");
    }

    /**
     * Shows the message parsed by HttpError in the hint line under the form.
     */
    private void setText(HttpErrorVo e) {
        tv_state_hint.setText(e.msg);
    }

    /**
     * Each tick keeps the get-code button unclickable and shows the whole seconds left, e.g. 45500
     * ms remaining shows "45s"; onFinish makes it clickable again with a retry label.
     */
    @SuppressLint("SetTextI18n")
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setClickable(false);
            tv_code.setText((millisUntilFinished / 1000)+"s");
        }
        @Override
        public void onFinish() {
            tv_code.setClickable(true);
            tv_code.setText("重新获取验证码");
        }
    }

    /**
     * Callback that hands the edited text as a String to the lambdas in initViewId.
     */
    private interface OnTextChanged{
        void onTextChanged(String text);
    }

    /**
     * Text watcher that only acts after a change is applied, so the callback always receives the
     * full current contents of the field.
     */
    private class MyTextWatcher implements TextWatcher {
        private OnTextChanged mOnTextChanged;

        public MyTextWatcher(OnTextChanged onTextChanged){
            this.mOnTextChanged=onTextChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Skips the callback when none was given; the contents are converted to a String here, so
         * an empty field yields "" rather than null.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (mOnTextChanged!=null){
                mOnTextChanged.onTextChanged(s.toString());
            }
        }
    }
}
