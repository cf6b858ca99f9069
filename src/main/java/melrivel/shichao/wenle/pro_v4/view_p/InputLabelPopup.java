/*
 * Bottom-anchored popup for typing a label. The constructor sets centered-bottom gravity and 500
 * ms vertical slide animations, then looks up the cancel button, add button and text field and
 * routes both clicks to onClick. Callers prefill the field through showPopupWindow(String). Add
 * hands the field's text to the registered OnLabelListener and closes; cancel just closes.
 * dismiss() first hides the soft keyboard through the stored context, which must therefore be an
 * Activity.
 */
package melrivel.shichao.wenle.pro_v4.view_p;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.InputMethodUtils;
import razerdp.util.SimpleAnimationUtils;

@Deprecated
public class InputLabelPopup extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    private TextView tv_cancel, tv_add;
    private EditText ed_lebel;
    private OnLabelListener onLabelListener;

    public void setOnLabelListener(OnLabelListener onLabelListener) {
        this.onLabelListener = onLabelListener;
    }

    /**
     * The context is kept only so dismiss() can cast it to Activity when closing the keyboard.
     */
    public InputLabelPopup(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 500));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 500));
        initViewId();
    }

    private void initViewId() {
        tv_cancel =  findViewById(R.id.tv_cancel);
        tv_add =  findViewById(R.id.tv_add);
        ed_lebel =  findViewById(R.id.ed_lebel);
        tv_cancel.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_add_label);
    }

    @Override
    public BasePopupWindow setShowAnimation(Animation showAnim) {
        return super.setShowAnimation(showAnim);
    }

    @Override
    public BasePopupWindow setDismissAnimation(Animation exitAnim) {
        return super.setDismissAnimation(exitAnim);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {//取消
            dismiss(true);

        } else if (id == R.id.tv_add) {//添加标签
            // Without a listener, tapping add neither reports the text nor closes the popup.
            if (onLabelListener != null) {
                onLabelListener.onLabel(ed_lebel.getText().toString());
                dismiss(true);
            }
        }
    }

    @Override
    public void dismiss() {
        InputMethodUtils.close((Activity) context );
        super.dismiss();
    }

    /**
     * The field is set before showing, so an empty string opens it blank and any earlier input is
     * replaced.
     */
    public void showPopupWindow(String content) {
        ed_lebel.setText(content);
        super.showPopupWindow();
    }

    public interface OnLabelListener {
        void onLabel(String content);
    }

}
