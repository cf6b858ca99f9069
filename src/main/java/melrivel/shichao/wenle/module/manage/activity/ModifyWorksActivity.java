/*
 * Shows a store's works in swipeable tabs: one store-wide tab, then one tab per plate passed in by
 * the launching screen. initIntent reads the store id and the serialized plate list. initViews
 * turns them into parallel title and fragment lists. The inner pager adapter serves those lists to
 * the ViewPager, and the sliding tab strip mirrors the pager. The back arrow just finishes the
 * activity.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.content.Context;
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
import melrivel.shichao.wenle.module.manage.data.StoreWorkPlateVo;
import melrivel.shichao.wenle.module.manage.fragment.ModifyAllWorkFragment;
import melrivel.shichao.wenle.module.manage.fragment.ModifyWorkFragment;
import melrivel.shichao.wenle.module.manage.vm.StoreManageViewModel;

public class ModifyWorksActivity extends AbsLifecycleActivity<StoreManageViewModel> implements View.OnClickListener {

    private SlidingTabLayout tab_layout;
    private TextView tv_title;
    private ImageView iv_back;
    private ViewPager viewpager;
    private Context mContext;
    private String storeId;
    private StoreWorkPlateVo mStoreWorkPlateVo;

    /**
     * Titles and mFragments stay index-aligned, so entry i of each describes the same tab and one
     * position serves both getPageTitle and getItem.
     */
    private List<String> titles = new ArrayList<>();
    //Fragment 的集合
    private List<Fragment> mFragments = new ArrayList<>();

    private MyAdapter mMyAdapter;

    @Override
    protected void initIntent() {
        super.initIntent();
        storeId = getIntent().getStringExtra("storeId");
        // The plate object is whatever the launcher stored under "storePlateInfo"; initViews reads
        // its data list to build one tab per plate.
        mStoreWorkPlateVo = (StoreWorkPlateVo) getIntent().getSerializableExtra("storePlateInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_works;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mContext = this;
        loadManager.showSuccess();

        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tab_layout = findViewById(R.id.tab_layout);
        viewpager = findViewById(R.id.viewpager);

        tv_title.setText("配置商品");

         // The store-wide tab is added first, so it always sits at index 0, ahead of every plate
         // tab.
         titles.add("全部商品");
         mFragments.add(ModifyAllWorkFragment.newInstance(storeId));
        // Each plate adds a title and a fragment together, keeping the lists aligned; with two
        // plates the pager has three pages, indices 0 to 2. A null or empty list leaves only the
        // store-wide tab.
        if(mStoreWorkPlateVo.data != null && mStoreWorkPlateVo.data.size() > 0){
            for (StoreWorkPlateVo.DataVo item : mStoreWorkPlateVo.data) {
                titles.add(item.plateName);
                mFragments.add(ModifyWorkFragment.newInstance(storeId,item.plateId));
            }
        }

        // Both lists are filled before the adapter is attached, because getCount and getItem read
        // them directly whenever the pager asks for pages.
        mMyAdapter = new MyAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mMyAdapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so the adapter has to
        // be set first.
        tab_layout.setViewPager(viewpager);

        viewpager.setCurrentItem(0);
        tab_layout.setCurrentTab(0);

    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Adds no state of its own; all three overrides index the activity's two lists by the same
     * position.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
