/*
 * Builds the popup's content once in the constructor and keeps the PopupWindow for the object's
 * lifetime, so showing it again reuses the same rows. Rows are plain TextViews appended after
 * whatever the inflated layout already holds. The dismiss listener is set at construction and
 * reads the callback field when the popup closes, so setOnPopupFinshListener can be called at any
 * point before that.
 */
package melrivel.shichao.wenle.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import melrivel.shichao.wenle.callback.OnPopupFinshListener;

/**
 * A menu that drops below an anchor. The given layout is its frame; one row per item, with the
 * item's icon and text, is added into it. items, icons and clicks are matched by index, and a
 * row's tap runs its own listener.
 */
public class HintPopupWindow {
    private final PopupWindow mPopupWindow;
    private OnPopupFinshListener mOnPopupFinshListener;

    public HintPopupWindow(Activity activity, List<String> items, List<Integer> icons, List<View.OnClickListener> clicks, int layoutRes) {
        // Inflated without a parent, so layout params on the layout's root element are not
        // applied.
        View root = LayoutInflater.from(activity).inflate(layoutRes, null);
        // A root that is not a ViewGroup cannot take rows, so a new LinearLayout replaces it and
        // the inflated root is left out of the popup.
        ViewGroup container = root instanceof ViewGroup ? (ViewGroup) root : new LinearLayout(activity);
        // Forces a LinearLayout frame to vertical, even if the layout declared it horizontal, so
        // the rows stack.
        if (container instanceof LinearLayout) {
            ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(activity);
            row.setText(items.get(i));
            row.setTextSize(14);
            row.setTextColor(Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (15 * density), (int) (10 * density), (int) (20 * density), (int) (10 * density));
            // icons and clicks may be shorter than items; rows past their ends get no icon or no
            // listener.
            if (i < icons.size()) {
                row.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), 0, 0, 0);
                row.setCompoundDrawablePadding((int) (10 * density));
            }
            if (i < clicks.size()) {
                row.setOnClickListener(clicks.get(i));
            }
            container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // focusable true lets the popup take key events such as back, and with outside touches
        // allowed, a touch outside closes it and fires the dismiss listener.
        mPopupWindow = new PopupWindow(container == root ? root : container,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopupFinshListener != null) {
                    mOnPopupFinshListener.onDismiss();
                }
            }
        });
    }

    public void setOnPopupFinshListener(OnPopupFinshListener listener) {
        this.mOnPopupFinshListener = listener;
    }

    /**
     * Shows the menu under the anchor, its right edge lined up with the anchor's.
     */
    public void showCriclePopupWindow(View anchor) {
        View content = mPopupWindow.getContentView();
        // Measured before it is shown so its width is known for the offset; unbounded specs give
        // its natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For a 48 px anchor and a 200 px menu the x offset is -152, which moves the menu left
        // until both right edges meet.
        mPopupWindow.showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(), 0);
    }

    public void dismissPopupWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
