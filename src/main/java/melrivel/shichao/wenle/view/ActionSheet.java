/*
 * Builds a menu dialog at the bottom of the screen on demand. Configuration calls store the item
 * titles, cancel title, listener and outside-touch flag. showMenu turns them into a vertical panel
 * of white text rows inside a new Dialog, pinned to the bottom edge at full width. Item rows and
 * the cancel row share one private dismiss helper, which closes the most recently shown dialog.
 * Items added after showMenu appear only on the next call.
 */
package melrivel.shichao.wenle.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A menu that rises from the bottom of the screen: one row per item and a cancel row below them.
 * A tap on an item closes the menu and reports the item's index; cancel only closes it.
 */
public class ActionSheet {

    /**
     * Gets the zero-based position of the tapped item, counted in the order the titles were added.
     */
    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    private final Context mContext;
    private final List<String> mItems = new ArrayList<>();
    private String mCancelButtonTitle = "取消";
    private MenuItemClickListener mItemClickListener;
    private boolean mCancelableOnTouchOutside = true;
    private Dialog mDialog;

    public ActionSheet(Context context) {
        this.mContext = context;
    }

    public String getCancelButtonTitle() {
        return mCancelButtonTitle;
    }

    public void setCancelButtonTitle(String title) {
        this.mCancelButtonTitle = title;
    }

    /**
     * Appends, so repeated calls accumulate and duplicate titles are kept. The reported index
     * counts across all calls.
     */
    public void addItems(String... titles) {
        mItems.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        this.mCancelableOnTouchOutside = cancelable;
    }

    public void showMenu() {
        // This is pixels per dp, and the margins and padding below are dp values multiplied by it.
        // E.g. 8 dp at density 2.0 gives a 16 px gap.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#F2F2F2"));
        for (int i = 0; i < mItems.size(); i++) {
            // The click handler runs later and needs an effectively final copy of the loop index.
            final int index = i;
            TextView item = row(mItems.get(i), density);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the listener runs, so the listener always sees it
                    // already dismissed.
                    dismissMenu();
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(index);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1 dp bottom margin lets the grey panel show through as a thin divider between the
            // white rows.
            lp.bottomMargin = (int) density;
            panel.addView(item, lp);
        }
        TextView cancel = row(mCancelButtonTitle, density);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An 8 dp gap of panel grey sets the cancel row apart from the items.
        lp.topMargin = (int) (8 * density);
        panel.addView(cancel, lp);

        // A new Dialog is built on every call, so settings changed since the last call take
        // effect.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(panel);
        mDialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent window background removes the default dialog frame, so only the
            // panel is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // BOTTOM gravity plus MATCH_PARENT width lays the panel across the bottom edge. It is
            // applied to the window after setContentView and before show.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    /**
     * The null and isShowing checks let this run safely before any showMenu call or after the
     * dialog has already closed.
     */
    private void dismissMenu() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private TextView row(String text, float density) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The text size is in sp, the default unit of TextView.setTextSize.
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        return view;
    }
}
