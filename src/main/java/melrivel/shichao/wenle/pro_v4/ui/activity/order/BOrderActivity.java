/*
 * Hosts the order list as five tabs, each backed by one BOrderFragment built up front for a status
 * code, in the same order as mTitles. The ViewPager reads pages and titles from the adapter over
 * these two lists, and the sliding tab bar follows the pager. The start tab comes from the intent.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvinix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.holder.BOrderFragment;

public class BOrderActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private SlidingTabLayout mTabLayout;
    private ViewPager view_pager;
    private MyPagerAdapter mPagerAdapter;
    /**
     * The start tab index, taken from the "orderPosition" extra with a default of 0, and read
     * before the views are built.
     */
    private int position;

    private String[] mTitles = {"全部订单", "新订单", "进行中", "退款", "已完成"};
    /**
     * Must stay the same size and order as mTitles, because the adapter takes its count from this
     * list and its titles from the array.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        position = getIntent().getIntExtra("orderPosition", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // There is no loading phase here, so the content is shown at once.
        loadManager.showSuccess();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        // 状态依次为 -1, 1, 2, 3, 4（跳过 0）
        int offset = 0;
        // Trace: i = -1 gives "-1". At i = 0 the offset becomes 1 and stays, so i = 0..3 give
        // "1".."4", for five fragments in total.
        for (int i = -1; i < mTitles.length - 1; i++) {
            if (i == 0) {
                offset = 1;
            }
            mFragments.add(BOrderFragment.newInstance(FRString.valueOf(i + offset)));
        }

        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The limit equals the tab count, so every page stays created once it has been loaded.
        view_pager.setOffscreenPageLimit(mTitles.length);
        view_pager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(position);

        dataObserver();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_title.setText("我的订单");
        iv_back.setOnClickListener(v -> finish());
    }

    private void dataObserver() {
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
