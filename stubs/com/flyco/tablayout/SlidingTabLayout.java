// Stand-in for FlycoTabLayout (com.flyco.tablayout): SlidingTabLayout, a scrolling row of tabs tied to
// a support ViewPager: tapping a tab shows its page, paging selects its tab, and the
// OnTabSelectListener is told of taps.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip strip;
    private ViewPager viewPager;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            strip.select(position);
            scrollToTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context);
        strip.onTabClick = position -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
        };
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Tabs titled by the pager adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        // The library throws IllegalStateException when the pager or its adapter is null. Here a
        // null adapter just gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // The library throws IllegalStateException when the titles are null, empty or a different
        // length from the adapter's page count. This stub accepts any array.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        strip.setTitles(titles, false);
        strip.select(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }

    /** Shows the page of this tab. */
    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    public TextView getTitleView(int tab) {
        return strip.getTab(tab);
    }

    private void scrollToTab(int position) {
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
