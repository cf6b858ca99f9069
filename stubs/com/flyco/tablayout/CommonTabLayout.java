// Stand-in for FlycoTabLayout (com.flyco.tablayout): CommonTabLayout, a row of equal tabs from
// CustomTabEntity items (title, and an icon above it when the entity has one); a tapped tab becomes
// current and the OnTabSelectListener is told.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final TabStrip strip;
    private final ArrayList<CustomTabEntity> entities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TabStrip(context) {
            @Override
            void select(int position) {
                super.select(position);
                showIcons();
            }
        };
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // The library throws IllegalStateException for a null or empty list. This stub accepts an
        // empty list, and a null one fails at addAll with a NullPointerException.
        entities.clear();
        entities.addAll(tabEntities);
        String[] titles = new String[tabEntities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntities.get(i).getTabTitle();
        }
        strip.setTitles(titles, true);
    }

    private void showIcons() {
        for (int i = 0; i < entities.size() && i < strip.getChildCount(); i++) {
            CustomTabEntity entity = entities.get(i);
            int icon = i == strip.getCurrent() ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            TextView tab = strip.getTab(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
    }

    public int getCurrentTab() {
        return strip.getCurrent();
    }
}
