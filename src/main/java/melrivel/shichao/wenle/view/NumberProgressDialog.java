/*
 * Wraps a plain Dialog around a white rounded box built in code. refresh keeps its bar and
 * percentage text in step, and every progress setter calls it. The dialog ignores back and outside
 * touches, so whoever shows it must close it through getDialog. Total and current values are
 * stored here as well as in the bar, and the percent is worked out from the stored pair.
 */
package melrivel.shichao.wenle.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress box for compressing and uploading: a title, a bar and the percentage reached.
 * getInstance builds a new one on every call.
 */
public class NumberProgressDialog {
    private final Dialog mDialog;
    private final TextView mTitleTv;
    private final ProgressBar mProgressBar;
    private final TextView mPercentTv;
    /**
     * Matches ProgressBar's default maximum, so progress can be given as a percent without calling
     * setTotalProgress.
     */
    private int totalProgress = 100;
    private int currentProgress;

    private NumberProgressDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(Color.WHITE);
        box.setBackground(background);
        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.parseColor("#333333"));
        mTitleTv.setTextSize(15);
        box.addView(mTitleTv);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams((int) (220 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
        barLp.topMargin = (int) (15 * density);
        box.addView(mProgressBar, barLp);
        mPercentTv = new TextView(context);
        mPercentTv.setTextColor(Color.parseColor("#999999"));
        mPercentTv.setTextSize(12);
        box.addView(mPercentTv);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        if (mDialog.getWindow() != null) {
            // A transparent window background lets the box's rounded corners show instead of the
            // dialog's default frame.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Each call builds a separate dialog, so keep the returned object to update and close it.
     */
    public static NumberProgressDialog getInstance(Context context) {
        return new NumberProgressDialog(context);
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        mProgressBar.setMax(totalProgress);
        refresh();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        refresh();
    }

    /**
     * The percent text stays empty until a progress setter has run at least once.
     */
    public void showDialog(String title) {
        mTitleTv.setText(title);
        mDialog.show();
    }

    public void changeCurrentProgress(int progress) {
        setCurrentProgress(progress);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    private void refresh() {
        mProgressBar.setProgress(currentProgress);
        // The product is computed in long, so 30000000 of 40000000 gives 75 instead of overflowing
        // int, and 500 of 2000 gives 25; a total of zero or less shows 0%.
        int percent = totalProgress > 0 ? (int) (currentProgress * 100L / totalProgress) : 0;
        mPercentTv.setText(percent + "%");
    }
}
