/*
 * Lets the user enter a phone number to link to a social account and request an SMS code for it. A
 * text watcher copies the input into phone. The code button validates that number and sends the
 * request. A successful request opens VerifyFragment with the number, social id, social type and
 * open type. openType is read in onCreate from the arguments newInstance writes, and initView then
 * uses it to choose the code type and whether the agreement box shows. The pending request is kept
 * in mSmsSubscriber and disposed, with its dialog dismissed, when the view is destroyed.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.eventbus.EventBus;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.base.MySupportFragment;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.event.StateEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.web.ProtocolActivity;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.Utils;
import melrivel.shichao.wenle.view.XEditText;

public class BindingFragment extends MySupportFragment implements View.OnClickListener {
    private static final String ARGS_SOCIALID="args_socialId";
    private static final String ARGS_SOCIALTYPE="args_socialType";
    private static final String ARGS_OPENTYPE="args_openType";
    /**
     * phone is null until the first edit, then holds the field's full text after each change;
     * isMobilePhone treats null and empty alike.
     */
    private String socialId,socialType,phone;
    private XEditText ed_phone;
    private Button bt_code;//获取验证码
    private TextView  tv_state_hint,tv_protoco,tv_protoco1;
    private int openType;
    private LinearLayout layout_protocol;//协议布局
    private RadioButton rb_protocol;//是否同意协议
    private LoadingDialog_v4 mSmsDialog;//网络请求等待
    private DisposableSubscriber<ResponseBody> mSmsSubscriber;
    /**
     * Sent with the SMS request and set from openType in initView: openType 1 gives "2", openType
     * 2 gives "1", and any other value leaves it null.
     */
    private String codeType;
    /**
     * Puts the three values in the argument bundle, which onCreate reads back, so they also
     * survive the system recreating the fragment.
     */
    public static BindingFragment newInstance(String socialId,String socialType,int openType) {
        Bundle args = new Bundle();
        args.putString(ARGS_SOCIALID,socialId);
        args.putString(ARGS_SOCIALTYPE,socialType);
        args.putInt(ARGS_OPENTYPE,openType);
        BindingFragment fragment = new BindingFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the ids stay null and openType stays 0, so neither branch in initView
        // runs.
        if (args!=null){
            this.socialId=args.getString(ARGS_SOCIALID);
            this.socialType=args.getString(ARGS_SOCIALTYPE);
            this.openType=args.getInt(ARGS_OPENTYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_binding,container,false);
        // initView must run before initListener because the listeners attach to the views it looks
        // up.
        initView(view);
        initListener();
        initDialog();
        return view;
    }

    private void initDialog(){
        mSmsDialog = new LoadingDialog_v4.Builder(_mActivity)
                .setCancelable(true)
                .setMessage("验证码发送中...")
                .create();
    }
    private void initView(View view){
        ed_phone=(XEditText)view.findViewById(R.id.ed_phone);
        bt_code=(Button)view.findViewById(R.id.bt_code);
        rb_protocol=(RadioButton)view.findViewById(R.id.rb_protocol);
        tv_state_hint=(TextView) view.findViewById(R.id.tv_state_hint);
        tv_protoco=(TextView) view.findViewById(R.id.tv_protoco);
        tv_protoco1=(TextView) view.findViewById(R.id.tv_protoco1);
        layout_protocol=(LinearLayout)view.findViewById(R.id.layout_protocol);
        // Caps input at 11 characters, so the phone captured by the watcher can never be longer
        // than that.
        ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // openType 1 shows the agreement box, which isMobilePhone then requires to be checked;
        // openType 2 hides it and that check is skipped.
        if (openType==1){
            layout_protocol.setVisibility(View.VISIBLE);
            codeType="2";
        }else if (openType==2){
            codeType="1";
            layout_protocol.setVisibility(View.GONE);
        }
    }

    private void initListener(){
        bt_code.setOnClickListener(this);
        // Each edit stores the text and clears the hint, so an error from an earlier validation or
        // failed send goes away while the user corrects the number.
        ed_phone.addTextChangedListener(new MyTextWatcher(phone -> {
            BindingFragment.this.phone=phone;
            tv_state_hint.setText("");
        }));
        ed_phone.setFocusable(true);
        tv_protoco1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//进入服务条款界面
                Intent intent=new Intent(_mActivity,ProtocolActivity.class);
                _mActivity.startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_code:
                // On a validation failure the message is already written to tv_state_hint and no
                // request is sent.
                if (isMobilePhone()){
                    sendSms();
                }
                break;
        }
    }
    private void sendSms(){//获取验证码
        final String sentPhone=phone;
        // The subscriber is kept in a field so onDestroyView can dispose it.
        mSmsSubscriber = HttpHelper.getInstance()
                .create(ApiService.class)
                .sendSms(Token.getHeader(),sentPhone,codeType)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when the subscription begins, so the dialog covers the
                        // whole request until onNext or onError dismisses it.
                        mSmsDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mSmsDialog.dismiss();
                        // Only the openType 2 flow announces the switch to code entry on EventBus
                        // before VerifyFragment is pushed.
                        if (openType==2){
                            EventBus.getDefault().post(new StateEvent(StateEvent.INPUT_CODE));
                        }
                        // The number the code was sent to is passed on, so an edit made while the
                        // request is running does not change what VerifyFragment receives.
                        start(VerifyFragment.newInstance(sentPhone,socialId,socialType,openType));
                    }
                    @Override
                    public void onError(Throwable t) {
                        mSmsDialog.dismiss();
                        // HttpError turns the throwable into an HttpErrorVo, and its msg is shown
                        // in the hint line under the phone field.
                        HttpErrorVo httpErrorVo= HttpError.getInstance(getContext()).errorScheme(t);
                        setText(httpErrorVo);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void onDestroyView() {
        // Disposing stops callbacks that would otherwise touch views or start a fragment after the
        // view is gone.
        if (mSmsSubscriber!=null){
            mSmsSubscriber.dispose();
        }
        if (mSmsDialog!=null){
            mSmsDialog.dismiss();
        }
        super.onDestroyView();
    }
    private boolean isMobilePhone(){//验证手机号是否正确
        // Checks run in order and the first failure wins: for example, openType 1 with a valid
        // number but the box unchecked returns false with the agreement message.
        if (phone==null||phone.length()==0) {
            tv_state_hint.setText("手机号不能为空");
            return false;
        }else if (!Utils.isMobileNO(phone)){
            tv_state_hint.setText("请输入正确的手机号码");
            return false;
        }else if (openType==1&&!rb_protocol.isChecked()){
            tv_state_hint.setText("请同意用户使用协议");
            return false;
        }
        return true;
    }
    private interface OnTextChanged{
        void onTextChanged(String phone);
    }
    /**
     * Forwards only the final text from afterTextChanged to the callback; the other two
     * TextWatcher hooks do nothing.
     */
    private class MyTextWatcher implements TextWatcher{//监听edittext内容
        private OnTextChanged mOnTextChanged;
        public MyTextWatcher(OnTextChanged mOnTextChanged){
            this.mOnTextChanged=mOnTextChanged;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mOnTextChanged!=null){
                mOnTextChanged.onTextChanged(s.toString());
            }
        }
    }
    private void setText(HttpErrorVo httpErrorVo){
        tv_state_hint.setText(httpErrorVo.msg);
    }
}
