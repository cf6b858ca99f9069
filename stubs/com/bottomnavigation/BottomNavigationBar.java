// Stand-in for BottomNavigation (com.bottomnavigation): BottomNavigationBar, a bar of tabs (icon over
// title, badge at the corner) built by initialise(); selecting a tab, by tap or selectTab(), tells
// the OnTabSelectedListener. The stand-in draws one look for every mode and background style.
package com.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends FrameLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private static final int TEXT_SELECTED = Color.parseColor("#333333");
    private static final int TEXT_UNSELECTED = Color.parseColor("#999999");

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener listener;
    private int mode;
    private int backgroundStyle;
    private int firstSelectedPosition;
    private int selectedPosition = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int firstSelectedPosition) {
        this.firstSelectedPosition = firstSelectedPosition;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the tabs; the first selected one is marked without telling the listener. */
    public void initialise() {
        row.removeAllViews();
        icons.clear();
        titles.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItem item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconBox = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * density);
            iconBox.addView(icon, new LayoutParams(size, size, Gravity.CENTER));
            if (item.badgeItem != null) {
                TextView badge = new TextView(getContext());
                badge.setTextColor(Color.WHITE);
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                badge.setGravity(Gravity.CENTER);
                badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                GradientDrawable round = new GradientDrawable();
                round.setColor(Color.RED);
                round.setCornerRadius(8 * density);
                badge.setBackground(round);
                iconBox.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density),
                        Gravity.TOP | Gravity.END));
                item.badgeItem.bindView(badge);
            }
            tab.addView(iconBox, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            icons.add(icon);
            titles.add(title);
        }
        selectedPosition = -1;
        mark(firstSelectedPosition);
    }

    /** Selects the tab and tells the listener, as a tap does. */
    public void selectTab(int position) {
        int previous = selectedPosition;
        mark(position);
        if (listener == null) {
            return;
        }
        if (previous == position) {
            listener.onTabReselected(position);
        } else {
            if (previous >= 0) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(position);
        }
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    private void mark(int position) {
        selectedPosition = position;
        for (int i = 0; i < icons.size(); i++) {
            BottomNavigationItem item = items.get(i);
            boolean selected = i == position;
            // When no inactive icon is set, the stub shows the active icon untinted for every tab,
            // whereas the library tints that one icon with the active colour when selected and the
            // inactive colour otherwise.
            int icon = selected || item.inactiveIconResource == 0 ? item.activeIconResource : item.inactiveIconResource;
            icons.get(i).setImageResource(icon);
            titles.get(i).setTextColor(selected ? TEXT_SELECTED : TEXT_UNSELECTED);
        }
    }
}
