/*
 * Shows a popup that announces a random order discount, then hands control back to the caller so
 * payment can continue. The constructor binds the views from popup_order_random_break and fills in
 * the amount text. It also registers a pre-draw listener that slides layout_pre down from above
 * once the layout has a measured height. The caller must set a PopupToPayListener first; tv_ok
 * then dismisses the popup and calls onIntoPay.
 */
package melrivel.shichao.wenle.module.order.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 爆箱子
 */
public class OrderRandomBreaksPopup extends BasePopupWindow {
    /**
     * The measured height of layout_pre. Zero means it is not measured yet, and the same field
     * acts as the run-once guard for the slide animation.
     */
    private int height;
    private RelativeLayout layout_pre;
    private TextView tv_ok, tv_derate_money;
    private ImageView iv_box;

    private PopupToPayListener mPopupToPayListener;

    private int type;//0 免单   其他 显示减免金额
    private double money;

    public void setPopupToPayListener(PopupToPayListener mPopupToPayListener) {
        this.mPopupToPayListener = mPopupToPayListener;
    }

    public OrderRandomBreaksPopup(Context context, int type, double money) {
        super(context);

        this.type = type;
        this.money = money;
        iv_box = (ImageView) findViewById(R.id.iv_box);
        layout_pre = (RelativeLayout) findViewById(R.id.layout_pre);
        tv_derate_money = (TextView) findViewById(R.id.tv_derate_money);
        tv_ok = (TextView) findViewById(R.id.tv_ok);


        // type 0 shows the free-order text; any other type shows the amount, e.g. money 12.5 gives
        // "¥12.5".
        tv_derate_money.setText(type == 0 ? "免单!!!" : "¥" + money);

        countHeight();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing and the popup stays open.
                if (mPopupToPayListener != null) {
                    dismiss();
                    mPopupToPayListener.onIntoPay();
                }
            }
        });
    }

    private void countHeight() {//属性动画的实现
        layout_pre.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 这里返回true, 否则导致测量结果不会被显示出来
                if (height == 0) {
                    // If the height is still 0 because the layout is not yet sized, the guard
                    // stays open and the next pre-draw tries again. The listener is never removed,
                    // so later pre-draws only return true.
                    height = layout_pre.getHeight();
                    showAnima(height, layout_pre);
                }
                return true;
            }
        });
    }

    private void showAnima(int height, final View view) {
        // The animation starts one full height above the resting spot: a 300 px layout moves
        // translationY from -300 to 0 over 500 ms.
        ValueAnimator translationY = ValueAnimator.ofFloat(-height, 0);

        translationY.setDuration(500);
        translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float h = (float) animation.getAnimatedValue();
                view.setTranslationY(h);
            }
        });
        translationY.start();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_order_random_break);
    }

    @Override
    public void showPopupWindow() {

        //点击外部不消失
        setAllowDismissWhenTouchOutside(false);
        //禁用返回键
        setBackPressEnable(false);
        // Outside taps and the back key are turned off, so the popup stays until tv_ok's handler
        // or a caller dismisses it.
        super.showPopupWindow();
    }

    public interface PopupToPayListener {
        void onIntoPay();

    }
}
