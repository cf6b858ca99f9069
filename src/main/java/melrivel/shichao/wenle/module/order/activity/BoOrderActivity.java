/*
 * Shows one store's orders in tabs. Each title gets one BoOrderListFragment, built with its tab
 * index and the store id from the launching intent. The fragments sit in a ViewPager whose page
 * titles feed a SlidingTabLayout. initIntent reads the starting tab and the store id, initViews
 * builds the pages and opens the requested tab, and initListener makes the back arrow close the
 * screen. The inner adapter serves the shared fragment list and title array by position.
 */
package melrivel.shichao.wenle.module.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.fragment.BoOrderListFragment;
import melrivel.shichao.wenle.module.order.vm.BoOrderViewModel;

public class BoOrderActivity extends AbsLifecycleActivity<BoOrderViewModel> implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private int orderType;
    private String storeId;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"全部订单", "待接单", "进行中", "退款中", "已完成"};

    @Override
    protected void initIntent() {
        super.initIntent();
        // The field's own value (0) is the default, so an intent without orderType opens the first
        // tab.
        orderType = getIntent().getIntExtra("orderType", orderType);
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        showSuccess();
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        tv_title.setText("我的订单");

        // Page i is built with index i, so each fragment's index equals its tab position: 0 to 4
        // for five titles.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(BoOrderListFragment.newInstance(i, storeId));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab layout reads its titles from the pager's adapter, so the adapter has to be set
        // before this call.
        mTabLayout.setViewPager(mViewPager);
        // orderType picks the page shown on entry; for example 2 opens the third tab.
        mViewPager.setCurrentItem(orderType);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_v4;
    }

    /**
     * Hands out the prebuilt fragments and titles by position, and getCount follows the size of
     * the fragment list.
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
            return mFragments.get(position);
        }
    }
}
