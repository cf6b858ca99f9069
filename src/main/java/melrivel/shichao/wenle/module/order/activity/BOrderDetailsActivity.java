/*
 * Shows an order's details as pages under a segmented tab bar over a ViewPager. initIntent reads
 * the serialized OrderVo and a flag string from the intent, then builds the matching titles and
 * fragments. The flag gives one details page for normal, one refund page for refund, or a
 * time-booking page followed by a details page for subscribe. initViews binds those two lists to
 * the tab bar and pager, so it depends on them already being filled. Taps and swipes keep tab and
 * page in step in both directions.
 */
package melrivel.shichao.wenle.module.order.activity;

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
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.fragment.BCommonDetailsFragment;
import melrivel.shichao.wenle.module.order.fragment.BOrderSubscribeTimeFragment;
import melrivel.shichao.wenle.module.order.fragment.BRefundDetailsFragment;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;

public class BOrderDetailsActivity extends AbsLifecycleActivity<OrderDetailsViewModel>implements OrderDetailsIView,View.OnClickListener {

    private ImageView iv_back;
    private String[] mTitles;

    private SegmentTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Pages for the pager, filled in initIntent; mTitles holds one title per entry at the same
     * index, which getPageTitle relies on.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private OrderVo orderVo;
    private  String flag;

    @Override
    protected void initIntent() {
        super.initIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");
         orderVo = (OrderVo) bundle.getSerializable("orderVo");
        flag = getIntent().getStringExtra("flag");

        // The flag picks the page set; for subscribe, index 0 is the time-booking page and index 1
        // the details page, matching the two titles in order.
        if(flag.equals("normal")){
            mTitles = new String[]{"订单详情"};
            //普通订单
            mFragments.add(BCommonDetailsFragment.newInstance(orderVo));

        }else if(flag.equals("refund")){
            mTitles = new String[]{"订单详情"};
//退款/退单
            mFragments.add(BRefundDetailsFragment.newInstance(orderVo));

        }else if(flag.equals("subscribe")){
            mTitles = new String[]{"时间预约", "订单详情"};
//时间预约
            mFragments.add(BOrderSubscribeTimeFragment.newInstance(orderVo));
            mFragments.add(BCommonDetailsFragment.newInstance(orderVo));

        }
    }



    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this activity as the view model's target for order-detail results.
        mViewModel.setOrderDetailsIView(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Switches to content at once, since nothing here requests data before showing the pages.
        showSuccess();
        iv_back = findViewById(R.id.iv_back);
        mTabLayout = (SegmentTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());


        // Tab count comes from mTitles and page count from mFragments, so both must be the same
        // length for taps and swipes to land on matching positions.
        mTabLayout.setTabData(mTitles);
        mViewPager.setAdapter(pagerAdapter);


        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps to the tapped page without the scroll animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes back onto the tab bar; together with onTabSelect, this keeps tab
                // and page aligned whichever one the user moves.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Both start on the first position, which is the booking page for subscribe and the only
        // page otherwise.
        mTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);

        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the back arrow is registered with this listener, so this is the one case
            // handled.
            case R.id.iv_back:
                this.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void getOrderDetail(ViewStatus viewStatus, COrderDetail orderDetail) {

    }

    @Override
    public void storeTakeOrder(ViewStatus viewStatus) {

    }

    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo vo) {

    }

    @Override
    public void storeRefuseOrder(ViewStatus viewStatus) {

    }

    /**
     * Serves the prebuilt fragments and titles by index rather than creating pages on demand.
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
