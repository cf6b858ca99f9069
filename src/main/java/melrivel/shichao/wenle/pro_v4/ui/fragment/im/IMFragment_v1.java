/*
 * Shows two pages, the conversation page and the notification page, under a segmented tab bar,
 * with a ViewPager holding the pages. initView only looks up the tab bar and the pager. lazyLoad
 * fills the fragment list, attaches the adapter and wires two listeners, so tapping a tab moves
 * the pager and swiping the pager highlights the matching tab. The adapter reads the same
 * mFragments list and mTitles array, so both must keep the same length and order.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.im;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.fragment.im.hopler.IMHoplerFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.im.hopler.NotificationFragment;

public class IMFragment_v1 extends BaseFragment {
    private SegmentTabLayout tab_layout;
    private ViewPager view_pager;

    /**
     * Tab titles: index i titles the fragment at index i of mFragments, both in the tab bar and in
     * getPageTitle.
     */
    private String[] mTitles = {"消息", "通知"};
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mMyPagerAdapter;
    public IMFragment_v1() {

    }


    public static IMFragment_v1 newInstance() {

        return new IMFragment_v1();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tab_layout = (SegmentTabLayout) getViewById(R.id.tab_layout);
        view_pager = (ViewPager) getViewById(R.id.view_pager);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Marks the load state as successful before the pages are built.
        loadManager.showSuccess();
            mFragments.add(IMHoplerFragment.newInstance());
            mFragments.add(NotificationFragment.newInstance());
            // The child fragment manager is used because the pages live inside this fragment, so
            // their lifecycle follows this fragment's.
            mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            tab_layout.setTabData(mTitles);
            view_pager.setAdapter(mMyPagerAdapter);
            tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Passing false jumps straight to the chosen page without a scroll animation.
                    view_pager.setCurrentItem(position, false);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reflects a swipe back onto the tab bar, completing the two-way sync with
                    // onTabSelect.
                    tab_layout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_im;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles with the pager position, which stays within range while mFragments
            // holds no more entries than mTitles.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
