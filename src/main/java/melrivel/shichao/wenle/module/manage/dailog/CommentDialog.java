/*
 * Bottom-anchored input dialog for writing a comment. On construction it inflates the layout,
 * opens the keyboard, shows the stored user's head image and sizes the window to full width and a
 * fixed 44dp height. Tapping send trims the editor text, rejects empty input with a toast, and
 * otherwise passes the text to the listener set through setOnSendListener. The dialog does not
 * dismiss itself after sending. Each show requests editor focus again in onStart, and dismiss
 * hides the keyboard before closing.
 */
package melrivel.shichao.wenle.module.manage.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.luck.picture.lib.tools.ToastManage;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import io.reactivex.annotations.NonNull;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.editor.RichEditor;
import melrivel.shichao.wenle.view.editor.callback.OnDeleteAtListener;
import melrivel.shichao.wenle.view.editor.model.InsertModel;

public class CommentDialog extends Dialog implements OnDeleteAtListener {

    private Context mContext;
    private CircleImageView civ_avatar;
    private RichEditor ed_comment;
    private ImageView iv_send;
    /**
     * Last trimmed text read by the send button; onDeleteEd resets it to null.
     */
    private String comment;
    private OnSendListener mOnSendListener;


    /**
     * May stay null; send then only validates the input and does nothing more.
     */
    public void setOnSendListener(OnSendListener onSendListener) {
        this.mOnSendListener = onSendListener;
    }

    public interface OnSendListener {
        void onSend(String comment);
    }

    /**
     * init runs here, so all views exist before show(). The listener can be set later because the
     * click handler reads the field at click time.
     */
    public CommentDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment2, null);
        setContentView(view);
        civ_avatar = view.findViewById(R.id.civ_avatar);
        ed_comment = view.findViewById(R.id.ed_comment);
        iv_send = view.findViewById(R.id.iv_send);

        // The keyboard is opened during construction, before the dialog is shown.
        KeybordUtils.openKeybord(ed_comment, getContext());
        ImageLoaderV4.getInstance().displayImage(getContext(), PreferenceUtil.getHeadImg(), civ_avatar);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input such as "   " count as length 0, so it is
                // rejected with the "cannot be empty" toast.
                comment = ed_comment.getText().toString().trim();
                if (comment.length() == 0) {
                    ToastManage.d(getContext(), "输入内容不能为空");
                    return;
                }
                if (mOnSendListener != null) {
                    mOnSendListener.onSend(comment);
                }
            }
        });

        // getWindow() can return null, so every window setting sits behind this check.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.dialog_anim); // 添加动画
            window.setDimAmount(.1f);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtil.dp2px(mContext, 44);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The dialog registers itself for the editor's delete callback, which lands in onDeleteEd.
        ed_comment.setOnDeleteAtListener(this);
    }

    @Override
    public void onDeleteEd(InsertModel insertModel) {
        comment = null;
    }

    /**
     * onStart runs on every show, not only the first, so the editor regains focus each time the
     * dialog reopens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ed_comment.setFocusable(true);
        ed_comment.setFocusableInTouchMode(true);
        ed_comment.requestFocus();
        ed_comment.findFocus();
    }

    /**
     * The keyboard is hidden before super.dismiss() so it does not stay open after the window
     * goes.
     */
    @Override
    public void dismiss() {
        KeyboardUtil.hideKeyboard(ed_comment);
        super.dismiss();
    }

}
