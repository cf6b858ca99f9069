/*
 * Hosts the tabbed order list: one OrderFragment per status title, paged by a ViewPager that a
 * SlidingTabLayout follows. The starting tab comes from the "orderPosition" extra. A cancel-order
 * event on LiveBus sends both the pager and the tabs back to the first page.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.LiveBus;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.holder.OrderFragment;

public class OrderActivity extends BaseActivity {

    private ImageView iv_back;

    private TextView tv_title;

    private int position;

    /**
     * Titles must stay in the same order as the fragments built in initViews, because title k is
     * shown over the fragment built from k - 1.
     */
    private String[] mTitles = {"全部订单", "待付款", "已支付", "进行中", "退款", "已完成"};

    private ViewPager view_pager;
    private MyPagerAdapter mPagerAdapter;

    private SlidingTabLayout mTabLayout;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        Intent intent = getIntent();
        // Defaults to 0, which selects the first tab; initViews applies it when it sets the
        // pager's current item.
        position = intent.getIntExtra("orderPosition", 0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        loadManager.showSuccess();

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        // i runs from -1 to mTitles.length - 2, giving one fragment per title. With six titles the
        // fragments receive FRString.valueOf(-1) through FRString.valueOf(4), so the first tab
        // gets -1 and the last gets 4.
        for (int i = -1; i < mTitles.length-1; i++) {
            mFragments.add(OrderFragment.newInstance(FRString.valueOf(i)));
        }
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        // The limit equals the page count, so the pager keeps every page around once it has been
        // created instead of tearing pages down.
        view_pager.setOffscreenPageLimit(mTitles.length);
        view_pager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(position);

        // The subscription is made only after the pager and tabs exist, because its observer moves
        // both of them.
        dataObserver();
    }

    protected void dataObserver() {
        LiveBus.getDefault().subscribe(Constants.Order.C.EVENT_C_CANCEL_ORDER).observe(this,new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                view_pager.setCurrentItem(0);
                mTabLayout.setCurrentTab(0);
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        tv_title.setText("我的订单");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * getCount comes from mFragments while getPageTitle indexes mTitles by the same position, so
     * both lists must have the same length.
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
