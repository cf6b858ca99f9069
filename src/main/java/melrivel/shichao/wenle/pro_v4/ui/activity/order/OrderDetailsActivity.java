/*
 * Shows an order's detail pages in a ViewPager switched by a SegmentTabLayout. initIntent reads
 * the "subscribe" extra to decide whether a time-booking page comes before the details page, and
 * it fills mTitles and mFragments together. Both must be set before initViews hands them to the
 * tab layout and the pager adapter. A tab-select listener moves the pager and a page-change
 * listener moves the tab, which keeps the two in step whichever one the user touches.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.holder.OrderDetailsFragment;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.holder.OrderSubscribeTimeFragment;

@SuppressLint("SetTextI18n")
public class OrderDetailsActivity extends AbsLifecycleActivity<OrderViewModel> implements View.OnClickListener {

    private ImageView iv_back;
    /**
     * Assigned only in initIntent, always with one title for each fragment added beside it.
     */
    private String[] mTitles ;
    private SegmentTabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initIntent() {
        super.initIntent();
        // The same id, possibly null, is passed to each fragment created below.
        String orderId=getIntent().getStringExtra("orderId");
        // When "subscribe" is true there are two pages, booking at index 0 and details at index 1.
        // When it is false or absent there is a single details page at index 0.
        if (getIntent().getBooleanExtra("subscribe",false)){
            mTitles=new String[]{"时间预约","订单详情"};
            mFragments.add(OrderSubscribeTimeFragment.newInstance(orderId));
            mFragments.add(OrderDetailsFragment.newInstance(orderId));
        }else {
            mTitles=new String[]{"订单详情"};
            mFragments.add(OrderDetailsFragment.newInstance(orderId));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel.setContext(this);
        showSuccess();

        iv_back = (ImageView) findViewById(R.id.iv_back);
        mTabLayout = (SegmentTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mTabLayout.setTabData(mTitles);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false makes a tab tap jump straight to the page without the scroll
                // animation.
                mViewPager.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // A swipe updates the highlighted segment, so the tab layout follows pages changed
                // by hand.
                mTabLayout.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Both start at index 0, which is the booking page when it is present and the details page
        // otherwise.
        mTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);

    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The page count comes from mFragments and the titles are indexed by the same position, so
     * mTitles must match it in length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter{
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
            return mFragments.get(position);
        }
    }

}
