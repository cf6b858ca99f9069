/*
 * Wraps a platform Dialog that holds a dark rounded box with a spinner and a line of white text.
 * setLoadText and setDismissText both show the dialog if needed and set its text. The first shows
 * the spinner. The second hides the spinner and schedules the shared dismiss runnable on a
 * main-looper Handler. Each public method first removes any pending dismiss, so a new load text
 * stops a close that was already scheduled.
 */
package melrivel.shichao.wenle.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading box driven by its text: setLoadText shows it with a spinner and the text;
 * setDismissText swaps in the closing text, which stays for a moment before the box closes.
 */
public class ShapeLoadingDialog {
    /**
     * The time, in milliseconds, that the closing text stays before the box closes.
     */
    private static final long DISMISS_DELAY = 800;

    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    private ShapeLoadingDialog(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (18 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(Color.parseColor("#CC000000"));
        box.setBackground(background);
        mProgressBar = new ProgressBar(context);
        box.addView(mProgressBar);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(14);
        mTextView.setPadding(0, (int) (10 * density), 0, 0);
        mTextView.setText(builder.loadText);
        box.addView(mTextView);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        // Both cancel flags default to true in this builder, so the back key and outside taps
        // close the box unless the builder turns them off.
        mDialog.setCancelable(builder.cancelable);
        mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setLoadText(String text) {
        // Clears any pending dismiss, so a close scheduled by an earlier setDismissText cannot
        // hide this new load state.
        mHandler.removeCallbacks(mDismiss);
        // The spinner is made visible again because setDismissText hides it.
        mProgressBar.setVisibility(ProgressBar.VISIBLE);
        mTextView.setText(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setDismissText(String text) {
        mProgressBar.setVisibility(ProgressBar.GONE);
        mTextView.setText(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Removing before posting makes repeated calls restart the wait instead of stacking
        // closes. For example, calls at 0 ms and 500 ms close the box at 1300 ms.
        mHandler.removeCallbacks(mDismiss);
        mHandler.postDelayed(mDismiss, DISMISS_DELAY);
    }

    public void cancel() {
        // Drops any pending dismiss so it cannot fire later, and cancels the dialog only if it is
        // showing.
        mHandler.removeCallbacks(mDismiss);
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public static class Builder {
        private final Context context;
        private String loadText;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(String loadText) {
            this.loadText = loadText;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(this);
        }
    }
}
