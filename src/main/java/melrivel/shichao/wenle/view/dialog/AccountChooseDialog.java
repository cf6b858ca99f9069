/*
 * Shows a bottom sheet of account choices. Tapping the alipay row reports Select_Alipay to the
 * registered OnSelectListener and then closes the dialog. The close icon only closes it. The
 * constructor builds the whole view at once, but a listener set afterwards still takes effect
 * because the click handler reads the field at tap time.
 */
package melrivel.shichao.wenle.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Objects;

import melrivel.shichao.wenle.R;

/*
* 使用教程：
* 初始化：AccountChooseDialog dialog = new AccountChooseDialog(context);
* 弹出：dialog.show();
* */
public class AccountChooseDialog extends Dialog {

    private Context mContext;
    private OnSelectListener mOnSelectListener;
    /**
     * Code passed to onSelect when the alipay row is tapped; it is a mutable static, so changing
     * it affects every instance.
     */
    public static int Select_Alipay = 1;

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int type);
    }


    public AccountChooseDialog(@NonNull Context context) {
        this(context, R.style.WLBottomDialog);
    }


    public AccountChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        // Inflated with no parent, so the root gets layout params only when setContentView
        // attaches it; getLayoutParams further down relies on that order.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_account, null);
        setContentView(view);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        LinearLayout ll_alipay = view.findViewById(R.id.ll_alipay);

        iv_close.setOnClickListener(v -> AccountChooseDialog.this.dismiss());
        ll_alipay.setOnClickListener(v -> {
            // The listener is optional; without one the tap still dismisses the dialog.
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(Select_Alipay);
            }
            AccountChooseDialog.this.dismiss();
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获取屏幕宽、高用
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Height is a fixed share of the screen, truncated by the cast: on a 1920-pixel-tall
        // display 1920 / 3.5 = 548.57, giving 548 px.
        lp.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels / 3.5f);
        view.setLayoutParams(lp);
        //设置Dialog从窗体底部弹出
        Objects.requireNonNull(dialogWindow).setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        setCancelable(true);
        // The back button can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);

        WalletVerifyPasswordDialog dialog = new WalletVerifyPasswordDialog(getContext());
        dialog.setOnSelectListener(new WalletVerifyPasswordDialog.OnSelectListener() {
            @Override
            public void onSelect(String password) {

            }
        });


    }


}
