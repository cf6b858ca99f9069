/*
 * Runs the SMS verification step for one phone number: the user types a code, which is checked
 * locally, then sent either to bind the phone to a social account or to verify it before choosing
 * a new password. newInstance stores the phone, social id and type, and open type as arguments,
 * and onCreate reads them back and builds a 60-second resend countdown. onCreateView starts that
 * countdown without sending anything, then finds the views and wires the listeners. The code
 * input's completion and the next button share the same validation and openType branch. Server
 * errors appear in the hint text view, and onDestroyView cancels the timer and clears the tracked
 * subscriptions.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.login.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.eventbus.EventBus;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.config.UserInfoManager;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.base.MySupportFragment;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.event.NotificationPageEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.event.StateEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.pro_v4.view.VerificationCodeInput;
import melrivel.shichao.wenle.video.localvideo.DeviceInfoUtils;

/**
 * 验证验证码
 */

public class VerifyFragment extends MySupportFragment implements View.OnClickListener{
    private String phone; //手机号
    /**
     * 1 selects binding and 2 selects the password path; with any other value, a valid code
     * triggers no request.
     */
    private int openType; //跳转类型
    /**
     * onCreate overwrites these defaults whenever arguments exist, so they become null if
     * newInstance was given null.
     */
    private String socialId = "";  //社交账号id
    private String socialType = "";  //社交账号类型

    private TextView tv_state_hint;
    private TextView tv_phone;
    private TextView tv_send_code;
    private VerificationCodeInput ver_code;
    private Button bt_next;

    /**
     * Only the input's completion callback sets this, so the next button always validates the last
     * completed entry.
     */
    private String code; //验证码
    private static final String ARG_PHONE = "arg_phone"; //手机号
    private static final String ARG_OPENTYPE = "arg_opentype"; //跳转类型
    private static final String ARG_SOCIALID = "arg_socialId"; //社交账号id
    private static final String ARG_SOCIALTYPE = "arg_socialType"; //社交账号类型

    /**
     * Started when the view is created and again after each successful SMS send; cancelled in
     * onDestroyView.
     */
    private TimeCount mTimeCount;
    /**
     * Holds the checkCode and binding subscriptions, so clear() in onDestroyView stops their
     * callbacks.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    private LoadingDialog_v4 bindDialog; //绑定中dialog
    private LoadingDialog_v4 mSmsDialog; //发送验证码dialog
    private LoadingDialog_v4 mVerifyDialog; //验证验证码dialog

    /**
     * The values go into the argument Bundle rather than fields, so they survive fragment
     * recreation; onCreate reads them with the same ARG_ keys.
     */
    public static VerifyFragment newInstance(String phone,String socialId, String socialType, int openType) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        args.putString(ARG_SOCIALID, socialId);
        args.putString(ARG_SOCIALTYPE, socialType);
        args.putInt(ARG_OPENTYPE, openType);
        VerifyFragment fragment = new VerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString(ARG_PHONE);
            socialId = args.getString(ARG_SOCIALID);
            socialType = args.getString(ARG_SOCIALTYPE);
            openType = args.getInt(ARG_OPENTYPE);
        }
        // 60000 ms total with 1000 ms ticks, so onTick's integer division counts down by seconds,
        // e.g. 45500 ms left shows "45s".
        mTimeCount = new TimeCount(60000, 1000);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify, container, false);
        // CountDownTimer delivers its first tick through a main-thread handler message, so onTick
        // runs only after initView below has assigned tv_send_code.
        mTimeCount.start();
        initView(view);
        initListener();
        return view;
    }
    private void initListener() {
        // The old error hint is cleared first, then the code is stored so the next button can
        // reuse it.
        ver_code.setOnCompleteListener((code)-> {
                tv_state_hint.setText("");
                this.code = code;
                if (verifyCode()) {
                    if (openType == 1) {  //绑定
                        binding(this.code);
                    } else if (openType == 2) { //修改密码
                        checkCode();
                    }
                }
        });
        tv_send_code.setOnClickListener(this);
        bt_next.setOnClickListener(this);
    }

    private void initView(View view) {
        tv_phone = (TextView)view.findViewById(R.id.tv_phone);
        tv_send_code = (TextView)view.findViewById(R.id.tv_send_code);
        tv_state_hint = (TextView)view.findViewById(R.id.tv_state_hint);
        ver_code = (VerificationCodeInput)view.findViewById(R.id.ver_code);
        bt_next = (Button)view.findViewById(R.id.bt_next);
        // Called last because initdata writes into tv_phone, which must already be found.
        initdata();
    }

    private void initdata() {
        tv_phone.setText("我们已将验证码通过短信发送至 "+phone);

        bindDialog = new LoadingDialog_v4.Builder(_mActivity)
                .setCancelable(true)
                .setMessage("正在绑定...")
                .create();
        mSmsDialog = new LoadingDialog_v4.Builder(_mActivity)
                .setCancelable(true)
                .setMessage("验证码发送中...")
                .create();
        mVerifyDialog = new LoadingDialog_v4.Builder(_mActivity)
                .setCancelable(true)
                .setMessage("校验验证码")
                .create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                sendSms();
                break;
            case R.id.bt_next:
                // If the input never completed, code is still null and verifyCode shows the
                // empty-code hint.
                if (verifyCode()) {
                    if (openType == 1) {  //绑定
                        binding(code);
                    } else if (openType == 2) { //修改密码
                        checkCode();
                    }
                }
                break;

        }
    }


    /**
     *      判断下验证码是否满足条件
     */
    private boolean verifyCode() {
        if (code == null || code.length() == 0) {
            tv_state_hint.setText("验证码不能为空");
            return false;
        } else if (code.length() < 6) {
            tv_state_hint.setText("请输入6位数字的验证码");
            return false;
        }
        return true;
    }

    /**
     * Requests a new SMS for the phone with type "2". A response restarts the countdown, so the
     * resend label is locked again until onFinish.
     */
    private void sendSms() {
        HttpHelper.getInstance()
                .create(ApiService.class)
                .sendSms(Token.getHeader(), phone, "2")
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mSmsDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mTimeCount.start();
                        mSmsDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // errorScheme turns the failure into an HttpErrorVo, and its msg is shown
                        // in the hint; the dialog is closed either way.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(_mActivity)
                                .errorScheme(t);
                        setText(httpErrorVo);
                        mSmsDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("发送短信验证码完成");
                    }
                });
    }

    /**
     *      验证验证码
     */
    private void checkCode() {
        mDisposables.add(HttpHelper.getInstance()
                .create(ApiService.class)
                .checkCode(Token.getHeader(), phone, code)
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribeWith((new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mVerifyDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mVerifyDialog.dismiss();
                        if (openType == 2) { //修改密码
                            // Posted before start() so the StateEvent.INPUT_PWD state is sent
                            // before NewPasswordFragment is pushed.
                            EventBus.getDefault().post(new StateEvent(StateEvent.INPUT_PWD));
                        }
                        start(NewPasswordFragment.newInstance(phone));

                    }

                    @Override
                    public void onError(Throwable t) {
                        mVerifyDialog.dismiss();
                        HttpErrorVo httpErrorVo = HttpError.getInstance(_mActivity)
                                .errorScheme(t);
                        setText(httpErrorVo);
                    }

                    @Override
                    public void onComplete() {

                    }
                })));
    }

    /**
     *      验证是否可以绑定手机
     */
    private void checkBindingInfo(String userCode) {
        HttpHelper.getInstance()
                .create(ApiService.class)
                .checkBindingInfo(Token.getHeader(), phone, userCode, "0", socialId, socialType,
                        DeviceInfoUtils.getDeviceName(), EncryptionURLUtils.getPostSign("v1/users/userCheckByCode", phone))
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        bindDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        bindDialog.dismiss();
                        binding(userCode);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo httpErrorVo = HttpError.getInstance(_mActivity)
                                .errorScheme(t);
                        setText(httpErrorVo);
                        bindDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *      绑定手机
     */
    private void binding(String userCode) {
        mDisposables.add(HttpHelper.getInstance()
                .create(ApiService.class)
                .bindingPhone(Token.getHeader(), phone, userCode, socialId, socialType, "1", EncryptionURLUtils.getPostSign("v1/users/bindingPhone", phone))
                .compose(RxSchedulers.<UserInfoVo>io_main())
                .subscribeWith(new DisposableSubscriber<UserInfoVo>() {
                    @Override
                    public void onNext(UserInfoVo userInfoVo) {

                        // The user info is stored before either event below is posted, so any
                        // handler of those events runs after updataUserInfo has returned.
                        UserInfoManager.getInstance().updataUserInfo(userInfoVo);
                        ToastManage.d(_mActivity,"登陆成功");
                        bindDialog.dismiss();
                        //发送内部消息
                        LiveBus.getDefault().postEvent(Constants.EVENT_LOGIN_SUCCESS, "");

                        //关闭登陆页
                        EventBus.getDefault().post(new NotificationPageEvent( NotificationPageEvent.CLOSE_LOGIN_ACTIVITY));
                    }
                    @Override
                    public void onError(Throwable t) {
                        HttpErrorVo httpErrorVo = HttpError.getInstance(getContext())
                                .errorScheme(t);
                        setText(httpErrorVo);
                        bindDialog.dismiss();

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from writing to tv_send_code after the view is
        // gone, and clear() stops the tracked callbacks from touching the hint.
        mTimeCount.cancel();
        mDisposables.clear();
        bindDialog.dismiss();
        mVerifyDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    /**
     *   设置 验证失败 提示
     * @param httpErrorVo  错误信息
     */
    private void setText(HttpErrorVo httpErrorVo) {
        tv_state_hint.setText(httpErrorVo.msg);
    }

    /**
     *      发送验证码后的等待灰色状态
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Unlocks the label so onClick can run sendSms again.
            tv_send_code.setClickable(true);
            tv_send_code.setText("重新发送");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Locked on every tick, so the label stays unclickable for the whole countdown.
            tv_send_code.setClickable(false);
            tv_send_code.setText(millisUntilFinished / 1000+"s");
        }
    }
}
