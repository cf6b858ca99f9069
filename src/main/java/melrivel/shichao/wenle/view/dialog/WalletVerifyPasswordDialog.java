/*
 * Asks for a wallet password in a bottom sheet. The user can type into a field, clear it, toggle
 * whether it is visible, ask for a password reset or confirm. The constructor runs init first to
 * inflate, look up and size the views, then inListener to wire the clicks and a text watcher onto
 * those views. The watcher keeps selectIndex equal to the typed length, and the confirm button
 * uses it to accept only 6 to 18 characters before passing the text to OnSelectListener and
 * closing.
 */
package melrivel.shichao.wenle.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.loading.LoadingDialog;

/*
* 使用教程：
* 初始化：WalletVerifyPasswordDialog dialog = new WalletVerifyPasswordDialog(context);
* 弹出：dialog.show();
* */
public class WalletVerifyPasswordDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private EditText ed_password;
    private TextView tv_hint;
    private TextView tv_sure;
    private ImageView iv_clear;
    private ImageView iv_close;
    private ImageView iv_see;
    private TextView tv_reset_password;
    /**
     * Built with a loading message while the view is set up in init.
     */
    private LoadingDialog mDialog;
    /**
     * Length of the current password text, updated after every edit; it serves both as the cursor
     * position to restore and as the length checked on confirm.
     */
    private int selectIndex = 0;
    /**
     * Whether the password is currently shown as plain text; it starts false to match a masked
     * field.
     */
    private boolean lookPw = false;

    public void setOnOperationListener(OnOperationListener mOnOperationListener) {
        this.mOnOperationListener = mOnOperationListener;
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(String password);
    }

    //打开重置密码
    public interface OnOperationListener {
        void onResetPassword();

        void onSure();
    }

    private OnSelectListener mOnSelectListener;
    private OnOperationListener mOnOperationListener;

    public WalletVerifyPasswordDialog(@NonNull Context context) {
        this(context, R.style.WLBottomDialog);
    }

    public WalletVerifyPasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
        // Order matters: inListener dereferences views that init looks up, so calling it first
        // would throw a NullPointerException.
        inListener();
    }

    private void init() {
        // Inflated with no parent, so the root gets layout params only once setContentView
        // attaches it; the getLayoutParams call below depends on that order.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wallet_password, null);
        setContentView(view);
        mDialog = new LoadingDialog.Builder(mContext)
                .setMessage("加载中~~~")
                .createAnd();
        tv_reset_password = view.findViewById(R.id.tv_reset_password);
        iv_close = view.findViewById(R.id.iv_close);
        ed_password = view.findViewById(R.id.ed_password);
        iv_clear = view.findViewById(R.id.iv_clear);
        iv_see = view.findViewById(R.id.iv_see);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_sure = view.findViewById(R.id.tv_sure);


        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获取屏幕宽、高用
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // A third of the screen height, for example 1920 / 3f = 640 px, at full screen width.
        lp.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels / 3f);
        view.setLayoutParams(lp);
        //设置Dialog从窗体底部弹出
        Objects.requireNonNull(dialogWindow).setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        setCancelable(true);
        // The back button can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);

    }

    private void inListener() {
        tv_reset_password.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        iv_see.setOnClickListener(this);
        ed_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //得到最后光标
                selectIndex = s.toString().length();
            }
        });
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_password:
                // Reset only closes the dialog when a listener is set; otherwise the tap does
                // nothing.
                if (mOnOperationListener != null) {
                    mOnOperationListener.onResetPassword();
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_clear:
                // Clearing fires the text watcher, which sets selectIndex back to 0, so confirm is
                // rejected until 6 characters are typed again.
                ed_password.setText("");
                break;
            case R.id.iv_see:
                lookPw = !lookPw;
                // Each tap flips the flag: false masks the text and shows the closed-eye icon,
                // true reveals it and shows the open-eye icon.
                if (!lookPw) {
                    iv_see.setImageResource(R.mipmap.login_eyes_close);
                    ed_password.setTransformationMethod(PasswordTransformationMethod.getInstance()); //隐藏密码
                } else {
                    iv_see.setImageResource(R.mipmap.login_eyes_open);
                    ed_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //显示密码
                }
                // Changing the transformation method can reset the cursor to the start, so it is
                // put back at the end using the stored length.
                ed_password.setSelection(selectIndex);

                break;
            case R.id.tv_sure:
                // A 5-character entry returns here with the dialog still open and no callback,
                // while any length from 6 through 18 goes on.
                if (selectIndex < 6 || selectIndex > 18) {
                    return;
                }
                // The listener is optional; with none set, a valid entry simply closes the dialog.
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(ed_password.getText().toString());
                }
                dismiss();

                break;
        }
    }

}
