// Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of tab views that SlidingTabLayout,
// SegmentTabLayout and CommonTabLayout share: each tab a RelativeLayout holding its title TextView,
// as in the library. Tapping a tab selects it and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabStrip extends LinearLayout {

    interface OnTabClick {
        void onTabClick(int position);
    }

    /**
     * The tab colours, the 14sp text, the 12dp padding and the 2dp indicator are fixed in this
     * stub. The library's tab layouts take them from XML attributes and setters such as
     * setTextSelectColor.
     */
    static final int TEXT_SELECTED = Color.parseColor("#333333");
    static final int TEXT_UNSELECTED = Color.parseColor("#999999");

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int current;
    OnTabSelectListener listener;
    OnTabClick onTabClick;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(TEXT_SELECTED);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    /** Replaces the tabs with one per title. */
    void setTitles(CharSequence[] titles, boolean equalWidths) {
        removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> tapped(position));
            RelativeLayout box = new RelativeLayout(getContext());
            box.setOnClickListener(v -> tapped(position));
            RelativeLayout.LayoutParams centred = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            centred.addRule(RelativeLayout.CENTER_IN_PARENT);
            box.addView(tab, centred);
            addView(box, equalWidths ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        current = Math.min(current, Math.max(0, titles.length - 1));
        select(current);
    }

    private void tapped(int position) {
        if (position == current) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        select(position);
        if (onTabClick != null) {
            onTabClick.onTabClick(position);
        }
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView text = getTab(i);
            text.setSelected(i == position);
            text.setTextColor(i == position ? TEXT_SELECTED : TEXT_UNSELECTED);
            text.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    int getCurrent() {
        return current;
    }

    TextView getTab(int position) {
        return (TextView) ((RelativeLayout) getChildAt(position)).getChildAt(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
