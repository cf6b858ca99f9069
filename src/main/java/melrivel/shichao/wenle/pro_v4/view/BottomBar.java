/*
 * Lays out BottomBarTab views in a white horizontal strip and tracks the current tab by position.
 * addItem numbers each tab in insertion order and gives it an equal share of the width. The click
 * handler it installs turns the old tab off and the tapped one on, updates mCurrentPosition, and
 * only then calls the listener. A tab's position doubles as its index in mTabs, so tabs are
 * expected to arrive only through addItem.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: tabs share the width evenly, the first starts selected, and a tap
 * tells the listener the new and the previous position, or that the current tab was tapped
 * again.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * Tabs in insertion order. The click handler finds the previous tab by using mCurrentPosition
     * as an index here.
     */
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0 to match setTabPosition(0), which marks the first tab selected.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tab.getTabPosition();
                // Tapping the current tab changes no state and only reports a reselect.
                if (mCurrentPosition == position) {
                    if (mListener != null) mListener.onTabReselected(position);
                    return;
                }
                int pre = mCurrentPosition;
                // Selection states and mCurrentPosition change before the callbacks run, so a
                // listener that inspects the tabs sees the new selection.
                mTabs.get(pre).setSelected(false);
                tab.setSelected(true);
                mCurrentPosition = position;
                if (mListener != null) {
                    // onTabSelected gets the new and the previous position, and onTabUnselected
                    // then gets the previous one.
                    mListener.onTabSelected(position, pre);
                    mListener.onTabUnselected(pre);
                }
            }
        });
        // size() before the add is the new tab's index, so the position must be set before
        // mTabs.add. Position 0 also selects the tab.
        tab.setTabPosition(mTabs.size());
        // Width 0 with weight 1 shares the bar evenly; for example, four tabs on a 1080 px bar get
        // 270 px each.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(tab);
        mTabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.mListener = listener;
    }
}
