/*
 * Builds the loading dialog's whole view in code. A padded, rounded LinearLayout holds a platform
 * ProgressBar and a message TextView, and it sits on a transparent window so only the box shows.
 * The style flag picks the orientation, the colours, and which side of the text gets the gap from
 * the spinner. Builder collects the message and the two cancel flags, each create method calls the
 * constructor, and apply sets the cancel flags on the new dialog.
 */
package melrivel.shichao.wenle.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional message, shown while a request runs. createIos() gives white text
 * on a dark rounded box with the message under the spinner; createAnd() dark text on a white box
 * with the message beside it.
 */
public class LoadingDialog extends Dialog {

    protected LoadingDialog(Context context, String message, boolean showMessage, boolean iosStyle) {
        super(context);
        // requestWindowFeature has to be called before setContentView installs the window decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are given in dp and scaled by density. For example, at density 3 the padding is 54
        // px and the corner radius is 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(iosStyle ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (18 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(iosStyle ? Color.parseColor("#CC000000") : Color.WHITE);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView messageTv = new TextView(context);
        messageTv.setTextColor(iosStyle ? Color.WHITE : Color.parseColor("#333333"));
        messageTv.setTextSize(14);
        messageTv.setText(message);
        if (iosStyle) {
            messageTv.setPadding(0, (int) (10 * density), 0, 0);
        } else {
            messageTv.setPadding((int) (15 * density), 0, 0, 0);
        }
        // The text is shown only when it was asked for and is non-empty, so a null message with
        // showMessage true still hides the view.
        messageTv.setVisibility(showMessage && !TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
        box.addView(messageTv);
        setContentView(box);
        if (getWindow() != null) {
            // A transparent window background keeps the default dialog frame from showing around
            // the rounded box.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean showMessage = true;
        /**
         * Both cancel flags default to false, so unless they are changed, only a call in code
         * closes the dialog.
         */
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether a touch outside the box closes the dialog.
         */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog createIos() {
            return apply(new LoadingDialog(context, message, showMessage, true));
        }

        public LoadingDialog createAnd() {
            return apply(new LoadingDialog(context, message, showMessage, false));
        }

        /**
         * Accepts any Dialog type and returns the same object with its type kept, after applying
         * both cancel flags.
         */
        protected <T extends Dialog> T apply(T dialog) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }

        /**
         * These protected getters let a builder subclass read the values that were set.
         */
        protected Context getContext() {
            return context;
        }

        protected String getMessage() {
            return message;
        }

        protected boolean isShowMessage() {
            return showMessage;
        }
    }
}
