/*
 * Shows a two-page screen: a segment tab bar over a ViewPager, with collected goods on the first
 * page and collected stores on the second. initViews finds the views, fills the tab bar and the
 * pager from mTitles and mFragments, and wires the back button. Two listeners keep the tab bar and
 * the pager on the same index, so the order of mTitles must match the order in which fragments are
 * added to mFragments.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.collect.CollectViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.collect.holder.CollectGoodsFragment;
import melrivel.shichao.wenle.pro_v4.ui.activity.collect.holder.CollectStoreFragment;

public class CollectActivity extends AbsLifecycleActivity<CollectViewModel> {

    private ImageView iv_back;

    @Override
    protected int getContentResId() {
        return super.getContentResId();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The activity itself requests nothing, so the load manager is switched straight to its
        // success state.
        loadManager.showSuccess();
        // Views are looked up before initViewPager and initListener run, because both use these
        // fields.
        iv_back = findViewById(R.id.iv_back);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        initViewPager();
        initListener();
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> finish());
    }

    /**
     * Tab labels, read by page position: index 0 is the goods page and index 1 the store page.
     */
    private String[] mTitles = new String[]{"心有所图", "钟意好店"};
    private MyPagerAdapter mMyPagerAdapter;
    private SegmentTabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    private void initViewPager() {

        mFragments.add(CollectGoodsFragment.newInstance());
        mFragments.add(CollectStoreFragment.newInstance());
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mTabLayout.setTabData(mTitles);
        mViewPager.setAdapter(mMyPagerAdapter);

        // Keep the tab bar and the pager in sync in both directions
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps to the page without the smooth scroll animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments held in mFragments. Its page count comes from that list and
     * its titles from mTitles, so the two must stay the same length.
     */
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager does not already hold
            // a fragment for that position. The list instances are therefore used the first time
            // each page is shown.
            return mFragments.get(position);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

}
