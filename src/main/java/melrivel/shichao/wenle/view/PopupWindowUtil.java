package melrivel.shichao.wenle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A list of choices in a popup over a dimming view. The list reads the caller's own list, so
 * items added later are shown too. The dimming view is hidden again whenever the popup closes.
 */
public class PopupWindowUtil {
    private final PopupWindow mPopupWindow;
    private final ListView mListView;

    public PopupWindowUtil(Context context, List<String> items, final View bgView) {
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (bgView != null) {
                    bgView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    /**
     * Opens the popup widthTimes as wide as the anchor, its top-left corner at the anchor's
     * top-left moved by xoff and yoff.
     */
    public void show(View anchor, int widthTimes, int xoff, int yoff) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        mPopupWindow.setWidth(anchor.getWidth() * widthTimes);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff, location[1] + yoff);
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
