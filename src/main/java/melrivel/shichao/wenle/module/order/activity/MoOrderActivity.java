/*
 * Lists orders in six tabs. Each title gets one MoOrderListFragment, built only from its tab
 * index, inside a ViewPager linked to a SlidingTabLayout. initIntent reads which tab to open,
 * initViews builds the pages and selects that tab, and initListener makes the back arrow close the
 * screen. The inner adapter serves the shared fragment list and title array by position, so the
 * two must stay the same length.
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
import melrivel.shichao.wenle.module.order.fragment.MoOrderListFragment;
import melrivel.shichao.wenle.module.order.vm.OrderViewModel;

public class MoOrderActivity extends AbsLifecycleActivity<OrderViewModel> implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private int orderType;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Six titles, so the pages run from 0 to 5 and orderType is expected to fall in that range.
     */
    private String[] mTitles = {"全部订单", "待付款", "待接单", "进行中", "退款中", "待评价"};

    @Override
    protected void initIntent() {
        super.initIntent();
        // The field's own value (0) is the default, so an intent without orderType opens the first
        // tab.
        orderType = getIntent().getIntExtra("orderType", orderType);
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

        // Page i is built with index i, so each fragment's index equals its tab position.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(MoOrderListFragment.newInstance(i));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab layout reads titles from the pager's adapter, so the adapter is set before this
        // call.
        mTabLayout.setViewPager(mViewPager);
        // Opens the tab requested by the intent; for example orderType 5 shows the last page.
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
     * Hands out the prebuilt fragments and titles by position, and getCount follows the fragment
     * list.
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
