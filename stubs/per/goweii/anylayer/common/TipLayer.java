// Stand-in for AnyLayer (per.goweii.anylayer): common.TipLayer, a ready-made tip dialog over the
// resumed activity: optional title, message, and "no" / "yes" buttons that run their listeners and
// close it.
package per.goweii.anylayer.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.BaseLayer;

/**
 * Collects its settings through chained setters that each return this, and reads them only when
 * the first show() builds the layer, so setters called after that first show leave the dialog
 * unchanged; each button dismisses before it calls its listener, and a null listener just closes
 * the dialog.
 */
public class TipLayer extends BaseLayer {

    public interface OnYesClickListener {
        void onYes();
    }

    public interface OnNoClickListener {
        void onNo();
    }

    private CharSequence title;
    private CharSequence message;
    private CharSequence yesText = "确定";
    private CharSequence noText = "取消";
    private boolean singleYesBtn;
    private boolean cancelable = true;
    private OnYesClickListener onYes;
    private OnNoClickListener onNo;

    public static TipLayer make() {
        return new TipLayer();
    }

    public TipLayer title(CharSequence title) {
        this.title = title;
        return this;
    }

    public TipLayer message(CharSequence message) {
        this.message = message;
        return this;
    }

    public TipLayer yesText(CharSequence yesText) {
        this.yesText = yesText;
        return this;
    }

    public TipLayer noText(CharSequence noText) {
        this.noText = noText;
        return this;
    }

    /** Only the "yes" button. */
    public TipLayer singleYesBtn() {
        singleYesBtn = true;
        return this;
    }

    /** false: neither a tap outside nor the back key closes it. */
    public TipLayer cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipLayer onYes(OnYesClickListener listener) {
        onYes = listener;
        return this;
    }

    public TipLayer onNo(OnNoClickListener listener) {
        onNo = listener;
        return this;
    }

    /** The dialog is built in code, not from a layout. */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreateLayer() {
        Activity activity = getActivity();
        mAnyLayer = AnyLayer.with(activity)
                .contentView(dialogView(activity))
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(cancelable)
                .cancelableOnClickKeyBack(cancelable);
    }

    private View dialogView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.setLayoutParams(new LinearLayout.LayoutParams((int) (280 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(null, Typeface.BOLD);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setPadding(0, 0, 0, pad / 2);
            box.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#666666"));
        box.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        if (!singleYesBtn) {
            buttons.addView(button(context, noText, v -> {
                dismiss();
                if (onNo != null) {
                    onNo.onNo();
                }
            }));
        }
        buttons.addView(button(context, yesText, v -> {
            dismiss();
            if (onYes != null) {
                onYes.onYes();
            }
        }));
        box.addView(buttons);
        return box;
    }

    private static TextView button(Context context, CharSequence text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#333333"));
        button.setOnClickListener(listener);
        return button;
    }
}
