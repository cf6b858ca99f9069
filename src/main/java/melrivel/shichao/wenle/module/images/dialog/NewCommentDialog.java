/*
 * Comment input dialog anchored to the bottom of the screen. It shows the current user's avatar, a
 * rich-text field and a send button that passes trimmed, non-empty text to an OnSendListener. The
 * constructor builds everything through init, onStart gives the field focus each time the dialog
 * shows, and dismiss hides the keyboard before closing. Sending neither closes the dialog nor
 * clears the field; the listener has to do either.
 */
package melrivel.shichao.wenle.module.images.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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

/**
 * 评论输入弹窗
 */
public class NewCommentDialog extends Dialog {

    private Context mContext;
    private RichEditor ed_comment;
    private TextView iv_send;
    private CircleImageView civ_avatar;
    /**
     * Stays null until setOnSendListener is called. It is read at click time, so it can be set
     * after construction; without it a send does nothing.
     */
    private OnSendListener mOnSendListener;

    public void setOnSendListener(OnSendListener onSendListener) {
        mOnSendListener = onSendListener;
    }


    public NewCommentDialog(@NonNull Context context) {
        // Uses the CommonDialog theme by default.
        this(context, R.style.CommonDialog);
    }

    public NewCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }


    private void init() {
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // window size is set explicitly further down.
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_comment3, null));
        civ_avatar = findViewById(R.id.civ_avatar);
        ed_comment = findViewById(R.id.ed_comment);
        iv_send = findViewById(R.id.iv_send);

        // Asks for the keyboard during construction, before the dialog is shown; onStart then
        // moves focus to the field.
        KeybordUtils.openKeybord(ed_comment, getContext());

        ImageLoaderV4.getInstance().displayImage(getContext(), PreferenceUtil.getHeadImg(), civ_avatar);

        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty and show the toast. For
                // example, "  hi " is sent as "hi".
                String content = ed_comment.getText().toString().trim();
                if (content.length() == 0) {
                    ToastManage.d(getContext(), "输入内容不能为空");
                    return;
                }
                if (mOnSendListener != null) {
                    mOnSendListener.onSend(content);
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
            // A dim of 0.1 leaves the screen behind almost fully visible.
            window.setDimAmount(0.1f);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is fixed at 44dp, converted to pixels, which keeps the input bar a single
            // row tall.
            attributes.height = DisplayUtil.dp2px(mContext, 44f);
            window.setAttributes(attributes);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a reopened dialog puts the cursor back in the editor.
        ed_comment.setFocusable(true);
        ed_comment.setFocusableInTouchMode(true);
        ed_comment.requestFocus();
        ed_comment.findFocus();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard first, while the editor is still attached to the dialog's window, so
        // the keyboard does not stay up after the dialog closes.
        KeyboardUtil.hideKeyboard(ed_comment);
        super.dismiss();
    }

    /**
     * The callback receives the trimmed text, and only when it is non-empty.
     */
    public interface OnSendListener {
        void onSend(String text);
    }
}
