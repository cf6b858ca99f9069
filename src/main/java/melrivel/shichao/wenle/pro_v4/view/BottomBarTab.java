/*
 * Builds a vertical icon-over-title tab in code. The icon is 24dp square, the title is 10sp with a
 * 2dp gap above it, and dp values are turned into pixels with the screen density. setSelected
 * swaps the icon resource and the title colour. BottomBar gives the tab its position through
 * setTabPosition, which also selects the tab when it is first.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the BottomBar: an icon over a title. A selected tab shows its selected icon and a
 * dark title.
 */
public class BottomBarTab extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final int mIconNormal;
    private final int mIconSelected;
    /**
     * -1 until BottomBar assigns the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int iconNormal, int iconSelected, String title) {
        super(context);
        this.mIconNormal = iconNormal;
        this.mIconSelected = iconSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        mIcon = new ImageView(context);
        mIcon.setImageResource(iconNormal);
        // At density 3.0 the icon is 72 px square; the int cast drops any fractional pixel.
        addView(mIcon, new LayoutParams((int) (24 * density), (int) (24 * density)));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(10);
        mTitle.setTextColor(Color.parseColor("#999999"));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = (int) (2 * density);
        addView(mTitle, titleLp);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected state in step with the icon and colour
        // drawn.
        super.setSelected(selected);
        mIcon.setImageResource(selected ? mIconSelected : mIconNormal);
        mTitle.setTextColor(Color.parseColor(selected ? "#333333" : "#999999"));
    }

    void setTabPosition(int position) {
        mTabPosition = position;
        if (position == 0) {
            // Only the first tab starts selected, matching BottomBar's initial mCurrentPosition of
            // 0.
            setSelected(true);
        }
    }

    int getTabPosition() {
        return mTabPosition;
    }
}
