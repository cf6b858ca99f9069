/*
 * Bottom popup with four text options. A tap reports an index to the OnSelectListener and closes
 * the popup: 0 to 3 for tv_one, tv_two, tv_three and tv_six in that order. If no listener has been
 * set through setOnSelectListener, taps do nothing and the popup stays open. The constructor sets
 * gravity and a 500 ms slide-up and slide-down before looking up and wiring the four views.
 */
package melrivel.shichao.wenle.module.store.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * 下方弹出位置对话框
 */
public class MapPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_six;

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public MapPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 500));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 500));
        initViewId();
    }

    private void initViewId() {
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_six = findViewById(R.id.tv_six);

        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_six.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_map);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(0);
                    dismiss();
                }
                break;

            case R.id.tv_two:
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(1);
                    dismiss();
                }
                break;

            case R.id.tv_three:
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(2);
                    dismiss();
                }
                break;

            // tv_six reports index 3, the fourth value, not 6.
            case R.id.tv_six:
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(3);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the chosen index; onClick holds the view-to-index mapping.
     */
    public interface OnSelectListener {
        void onSelect(int type);
    }
}
