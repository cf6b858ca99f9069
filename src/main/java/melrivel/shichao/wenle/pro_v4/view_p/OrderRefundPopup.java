/*
 * Bottom popup listing six refund reasons. The constructor sets centered-bottom gravity and 500 ms
 * slide-in and slide-out animations, then wires each of the six rows to onClick. A tap is turned
 * into a fixed index and reason text for the registered listener, after which the popup closes.
 * The index follows the row's name, so tv_one gives 0 and tv_six gives 5, whatever the order of
 * the switch cases.
 */
package melrivel.shichao.wenle.pro_v4.view_p;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * 订单退款列表
 */
public class OrderRefundPopup extends BasePopupWindow implements View.OnClickListener {

    private TextView tv_one,tv_two,tv_three,tv_four, tv_five, tv_six;

    /**
     * Single receiver for the chosen reason; setting a new one replaces the previous one.
     */
    private OnSelectOrderRefundReasonListener mOnSelectOrderRefundReasonListener;

    public void setOnSelectOrderRefundReasonListener(OnSelectOrderRefundReasonListener onSelectOrderRefundReasonListener) {
        mOnSelectOrderRefundReasonListener = onSelectOrderRefundReasonListener;
    }

    public OrderRefundPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 500));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 500));
        initViewId();
    }

    /**
     * All six rows share one click handler, so adding a reason needs a new view id here and a new
     * case in onClick.
     */
    private void initViewId() {
        tv_one=findViewById(R.id.tv_one);
        tv_two=findViewById(R.id.tv_two);
        tv_three=findViewById(R.id.tv_three);
        tv_four=findViewById(R.id.tv_four);
        tv_five =  findViewById(R.id.tv_five);
        tv_six =  findViewById(R.id.tv_six);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_five.setOnClickListener(this);
        tv_six.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_order_refund);
    }

    @Override
    public void onClick(View v) {
        // Every case checks for a listener first; with none set, a tap does nothing and the popup
        // stays open. Ids not in the switch are ignored.
        switch (v.getId()) {

            case R.id.tv_five:
                if (mOnSelectOrderRefundReasonListener != null) {
                    mOnSelectOrderRefundReasonListener.onSelect(4, "服务质量不满意");
                    dismiss();
                }
                break;
            case R.id.tv_four:
                if (mOnSelectOrderRefundReasonListener != null) {
                    mOnSelectOrderRefundReasonListener.onSelect(3, "买家原因，不想纹了");
                    dismiss();
                }
                break;
            case R.id.tv_one:
                if (mOnSelectOrderRefundReasonListener != null) {
                    mOnSelectOrderRefundReasonListener.onSelect(0, "商家未接单");
                    dismiss();
                }
                break;
            case R.id.tv_six:
                if (mOnSelectOrderRefundReasonListener != null) {
                    // Index 5 carries the last reason text; no free-form input is collected, so
                    // the listener always gets this fixed string.
                    mOnSelectOrderRefundReasonListener.onSelect(5, "其他");
                    dismiss();
                }

                break;
            case R.id.tv_three:
                if (mOnSelectOrderRefundReasonListener != null) {
                    mOnSelectOrderRefundReasonListener.onSelect(2, "商家无空闲档期");
                    dismiss();
                }
                break;
            case R.id.tv_two:
                if (mOnSelectOrderRefundReasonListener != null) {
                    mOnSelectOrderRefundReasonListener.onSelect(1, "未交付设计稿");
                    dismiss();
                }
                break;
        }

    }

    public interface OnSelectOrderRefundReasonListener {
        /**
         * postion is 0 to 5 and type is the matching reason text, as set in onClick.
         */
        void onSelect(int postion, String type);
    }
}
