/*
 * Shows results for one keyword as four pager pages: store, goods, circle and gallery, each a
 * fragment built from the keyword. The tab bar and the ViewPager are kept in step by two
 * listeners: a tab tap moves the pager, and a page change selects the tab. The int extra code
 * picks the first page shown: -1 opens the circle page, 3 opens the gallery page, and any other
 * value stays on the store page. Tapping the search text closes the screen with RESULT_OK; back
 * closes it without setting a result.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.search;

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
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.entity.TabEntity;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchResultViewModel;
import melrivel.shichao.wenle.pro_v4.ui.fragment.search.SearchCircleFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.search.SearchImageDepotFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.search.SearchStoreFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.search.SearchWorkFragment;

/**
 * desc   搜索结果界面
 */
public class SearchResultActivity extends AbsLifecycleActivity<SearchResultViewModel> implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_search;
    private CommonTabLayout tab_layout;
    private ViewPager view_pager;

    /**
     * Titles are in pager order; index i must match the fragment added at position i in initViews.
     */
    private String[] mTitles = {"店铺", "商品", "圈子", "图库"};
    /**
     * Fragments are built once in initViews, and MyPagerAdapter hands them out by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyPagerAdapter mMyPagerAdapter;
    private String mKeywork;
    private int code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }


    @Override
    protected void initIntent() {
        super.initIntent();
        mKeywork = getIntent().getStringExtra("keywork");
        // Defaults to 0 when absent, which leaves the first page selected.
        code = getIntent().getIntExtra("code", 0);


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tab_layout = (CommonTabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);

        // The keyword is shown as plain text; tapping it closes this screen rather than editing
        // here.
        tv_search.setText(mKeywork);

        /*添加 4个TAB的Fragment*/
        mFragments.add(SearchStoreFragment.newInstance(mKeywork));
        mFragments.add(SearchWorkFragment.newInstance(mKeywork));
        mFragments.add(SearchCircleFragment.newInstance(mKeywork));
        mFragments.add(SearchImageDepotFragment.newInstance(mKeywork));
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        /*设置tab标题*/
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tab_layout.setTabData(mTabEntities);
        // An offscreen limit equal to the fragment count keeps all four pages alive once created,
        // so switching tabs does not rebuild them.
        view_pager.setOffscreenPageLimit(mFragments.size());
        view_pager.setAdapter(mMyPagerAdapter);

        /*tab的点击事件*/
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        /*View的滑动事件*/
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tab_layout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This runs after setAdapter so the pager has pages to move to. Pager and tab are set
        // together so that both show the same index.
        if (code == -1) {
            view_pager.setCurrentItem(2);
            tab_layout.setCurrentTab(2);
        } else if (code == 3) {
            view_pager.setCurrentItem(3);
            tab_layout.setCurrentTab(3);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                /*搜索点击*/
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * getItem returns the fragment already built for that position instead of creating a new one,
     * and getCount follows the list size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


}
