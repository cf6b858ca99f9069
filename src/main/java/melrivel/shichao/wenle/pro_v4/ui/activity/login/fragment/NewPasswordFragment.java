/*
 * Sets a new password for the phone number given in its arguments. A text watcher keeps password
 * in step with the input. The next button checks its length and, if it passes, posts the phone,
 * the password and a signature built from the endpoint path and phone. Feedback goes through
 * toasts. On success an EventBus event asks for the login activity to close.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.login.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;
import io.rong.eventbus.EventBus;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.base.MySupportFragment;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.event.NotificationPageEvent;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.view.XEditText;

public class NewPasswordFragment extends MySupportFragment {
    private static final String ARG_PHONE="arg_phone";
    /**
     * password is null until the first edit; phone is set once in onCreate and stays null when
     * there are no arguments.
     */
    private String password,phone;
    private Button bt_next;
    private XEditText ed_password;
    private TextView tv_hint;//提示输入内容
    private LoadingDialog_v4 setPasswordDialog;
    /**
     * Stores phone in the arguments so onCreate can read it back, including after the fragment is
     * recreated.
     */
    public static NewPasswordFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE,phone);
        NewPasswordFragment fragment = new NewPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args!=null){
            phone=args.getString(ARG_PHONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_new_password,container,false);
        initView(view);
        initListener();
        return view;
    }
    private void initView(View view){
        ed_password=(XEditText)view.findViewById(R.id.ed_password);
        tv_hint=(TextView)view.findViewById(R.id.tv_hint);
        bt_next=(Button)view.findViewById(R.id.bt_next);
        // Built cancelable, so the user can close it before the request ends.
        setPasswordDialog = new LoadingDialog_v4.Builder(_mActivity)
                .setCancelable(true)
                .setMessage("修改密码")
                .create();
        ed_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole text on every edit, so verifyPassword always checks the current
                // value.
                password=s.toString();
            }
        });
    }
    private void initListener(){
        bt_next.setOnClickListener(new View.OnClickListener() {//提交
            @Override
            public void onClick(View v) {
                if (verifyPassword()) {
                    setNewPas();
                }
            }
        });
    }
    private boolean verifyPassword(){
        // Null or empty gets its own message first; after that the bounds are inclusive, so 6 and
        // 18 characters pass while 5 or 19 fail with the length toast.
        if (password==null||password.length()==0){
            ToastManage.d(_mActivity,"密码不能为空");
            return false;
        }else if (password.length()<6||password.length()>18){
            ToastManage.d(_mActivity,"密码不能小于6位，大于18位");
            return false;
        }
        return true;
    }
    private void setNewPas(){//设置新密码
        // The signature is computed from the endpoint path and the phone number only; the password
        // is not part of its input.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .setNewPas(Token.getHeader(),phone,password, EncryptionURLUtils.getPostSign("v1/users/setNewPw",phone))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        setPasswordDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        setPasswordDialog.dismiss();
                        ToastManage.d(_mActivity,"修改密码成功");
                        // After success the fragment does not navigate by itself; it posts an
                        // event asking for the login activity to close.
                        EventBus.getDefault().post(new NotificationPageEvent(NotificationPageEvent.CLOSE_LOGIN_ACTIVITY));
                    }

                    @Override
                    public void onError(Throwable t) {
                        setPasswordDialog.dismiss();
                        // The dialog is dismissed on both outcomes; errors are mapped by HttpError
                        // and their msg is shown as a toast.
                        HttpErrorVo httpErrorVo=HttpError.getInstance(_mActivity).errorScheme(t);
                        ToastManage.d(_mActivity,httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
