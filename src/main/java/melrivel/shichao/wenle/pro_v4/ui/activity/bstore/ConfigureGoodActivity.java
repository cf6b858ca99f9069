/*
 * Goods configuration screen with four tabs, each backed by its own ConfigureGoodFragment in a
 * ViewPager. initViews looks up the views, builds matching lists of tab entries and fragments from
 * mTitles, and hands the fragments to MyPagerAdapter. Two listeners keep the CommonTabLayout and
 * the pager on the same position: tab taps move the pager, and page swipes move the tab.
 * initListener uses iv_back, which initViews assigns, so it needs initViews to have run first.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.entity.TabEntity;
import melrivel.shichao.wenle.pro_v4.ui.fragment.bstore.configure.ConfigureGoodFragment;

public class ConfigureGoodActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_back;
    private TextView tv_title;
    private CommonTabLayout tab_layout;
    private ViewPager viewpager;
    /**
     * Drives both lists below: the loop makes one tab and one fragment per title, and getPageTitle
     * indexes this array by pager position.
     */
    private String[] mTitles = {"全部商品", "掌柜推荐", "活动特价", "新图上架"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private MyPagerAdapter myPagerAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tab_layout = findViewById(R.id.tab_layout);
        viewpager = findViewById(R.id.viewpager);

        tv_title.setText("配置商品");

        // With four titles, i runs from 0 to 3 and adds entries at the same index to mTabEntities
        // and mFragments, so tab 2 (活动特价) maps to fragment 2.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
            mFragments.add(ConfigureGoodFragment.newInstance());
        }

        tab_layout.setTabData(mTabEntities);
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myPagerAdapter);

        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the selected tab index is passed on; reselecting the current tab does
                // nothing.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                tab_layout.setCurrentTab(arg0);
            }
        });
        // Opens on position 0, the 全部商品 tab.
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_configure;
    }


    /**
     * Serves the fragments prebuilt in initViews instead of creating them in getItem, so its count
     * and positions follow mFragments.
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
