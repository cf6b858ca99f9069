/*
 * Shows the detail pages for one order and picks which pages to show from the flag string in the
 * intent. initIntent reads the OrderVo and fills the titles and the fragments together, one title
 * per fragment, so initViews depends on it having run first. initViews gives the titles to a
 * SegmentTabLayout and the fragments to a ViewPager, and two listeners keep the selected tab and
 * the current page in step. In dataObserver the activity registers itself with the view model as
 * its callback view.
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
import melrivel.shichao.wenle.module.order.fragment.CommonDetailsFragment;
import melrivel.shichao.wenle.module.order.fragment.OrderSubscribeTimeFragment;
import melrivel.shichao.wenle.module.order.fragment.RefundDetailsFragment;
import melrivel.shichao.wenle.module.order.fragment.ReplyDetailsFragment;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.order.vm.OrderDetailsViewModel;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;

public class OrderDetailsActivity extends AbsLifecycleActivity<OrderDetailsViewModel> implements OrderDetailsIView, View.OnClickListener {
    private ImageView iv_back;
    private SegmentTabLayout mTabLayout;
    private OrderVo orderVo;
    /**
     * Selects the page set; the recognised values are normal, refund, subscribe and reply.
     */
    private String flag;
    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled in initIntent alongside mFragments, index for index, so title i labels page i.
     */
    private String[] mTitles;

    @Override
    protected void initIntent() {
        super.initIntent();
        orderVo = (OrderVo) getIntent().getBundleExtra("bundle").getSerializable("orderVo");
        flag = getIntent().getStringExtra("flag");
        // Each branch adds exactly one fragment for each title it sets, which keeps tab i and page
        // i in agreement.
        if (flag.equals("normal")) {
            mTitles = new String[]{"订单详情"};
            mFragments.add(CommonDetailsFragment.newInstance(orderVo));
        } else if (flag.equals("refund")) {
            mTitles = new String[]{"退款详情"};
            mFragments.add(RefundDetailsFragment.newInstance(orderVo));
        } else if (flag.equals("subscribe")) {
            // Only subscribe gives two tabs: the booking-time page first, then the common order
            // details.
            mTitles = new String[]{"时间预约", "订单详情"};
            mFragments.add(OrderSubscribeTimeFragment.newInstance(orderVo));
            mFragments.add(CommonDetailsFragment.newInstance(orderVo));
        } else if (flag.equals("reply")) {
            mTitles = new String[]{"评价管理"};
            mFragments.add(ReplyDetailsFragment.newInstance(orderVo));
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setOrderDetailsIView(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        iv_back = findViewById(R.id.iv_back);
        mTabLayout = (SegmentTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        // SegmentTabLayout takes the titles directly rather than from the adapter, so their order
        // must match the fragment order.
        mTabLayout.setTabData(mTitles);
        mViewPager.setAdapter(adapter);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without scroll animation. The pager listener below
                // then sets the same tab again, which keeps tab and page in agreement.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight, the other half of the two-way link
                // with the tab listener above.
                mTabLayout.setCurrentTab(position);
            }
        });

        // Tab and page both start on entry 0, which every flag branch provides.
        mTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);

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
        return R.layout.activity_order_detail;
    }

    @Override
    public void storeRefuseOrder(ViewStatus result) {

    }

    @Override
    public void storeTakeOrder(ViewStatus result) {

    }

    @Override
    public void getOrderDetail(ViewStatus result, COrderDetail info) {

    }

    @Override
    public void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo info) {

    }

    /**
     * Serves the fragments and titles chosen in initIntent by position, and getCount follows the
     * fragment list.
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
