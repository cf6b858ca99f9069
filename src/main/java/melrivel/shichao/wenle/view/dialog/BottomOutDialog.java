/*
 * Shows a bottom sheet with two image buttons and a close icon, whose pictures depend on the type
 * given to the constructor. The normal type shows demand and original buttons, and the tattooist
 * type shows original and works buttons. Each button reports the type through OnDialogListener's
 * matching method and then closes the dialog. Layout, images and size are all applied once inside
 * the constructor, so setType and setContext called later change only what the click handlers
 * read.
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

import java.util.Objects;

import melrivel.shichao.wenle.R;

/*
* 使用教程：
* 初始化：BottomOutDialog dialog = new BottomOutDialog(context, BottomOutDialog.Type_Normal);
* 弹出：dialog.show();
* */
public class BottomOutDialog extends Dialog {

    private Context mContext;
    /**
     * Read by the click handlers on every tap, so setType changes the type reported to the
     * listener without swapping the images already chosen in init.
     */
    private int type = Type_Normal;
    private boolean openAnim = false;
    private OnDialogListener mOnDialogListener;
    public static int Type_Tattooist = 2;//纹身师
    public static int Type_Normal = 3;//普通

    public BottomOutDialog(@NonNull Context context, int type) {
        this(context, R.style.WLBottomDialog, type);
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOpenAnim(boolean openAnim) {
        this.openAnim = openAnim;
    }

    public void setOnDialogListener(OnDialogListener mOnDialogListener) {
        this.mOnDialogListener = mOnDialogListener;
    }

    public interface OnDialogListener {
        void onOneClick(int type);

        void onTwoClick(int type);
    }

    public BottomOutDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        mContext = context;
        this.type = type;
        init();
    }

    public void init() {
        // Uses the constructor's context; setContext only affects code that runs afterwards, since
        // init has already used mContext by then.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom, null);
        setContentView(view);
        ImageView iv1 = view.findViewById(R.id.iv1);
        ImageView iv2 = view.findViewById(R.id.iv2);
        ImageView ivDis = view.findViewById(R.id.iv_dis);
        // Any type other than the two constants leaves both images as the layout file defines
        // them.
        if (type == Type_Normal) {
            iv1.setImageResource(R.mipmap.icon_release_demand_button);
            iv2.setImageResource(R.mipmap.icon_release_original_button);

        } else if (type == Type_Tattooist) {
            iv1.setImageResource(R.mipmap.icon_release_original_button);
            iv2.setImageResource(R.mipmap.icon_release_works_button);
        }

        iv1.setOnClickListener(v -> {
            // Dismissal sits inside the null check, so with no listener set, tapping a button
            // leaves the dialog open.
            if (mOnDialogListener != null) {
                mOnDialogListener.onOneClick(type);
                BottomOutDialog.this.dismiss();
            }
        });

        iv2.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onTwoClick(type);
                BottomOutDialog.this.dismiss();
            }
        });

        // The close icon dismisses the dialog whether or not a listener is set.
        ivDis.setOnClickListener(v -> BottomOutDialog.this.dismiss());


        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获取屏幕宽、高用
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and a fixed share of the height, truncated by the cast: 1920 / 2.8 =
        // 685.7, giving 685 px.
        lp.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels / 2.8f);
        view.setLayoutParams(lp);
        //设置Dialog从窗体底部弹出
        Objects.requireNonNull(dialogWindow).setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        setCancelable(true);
        // The back button can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);

    }


}
