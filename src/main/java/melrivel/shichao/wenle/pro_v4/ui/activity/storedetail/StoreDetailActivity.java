/*
 * Shows a store's plates in tabs. initIntent reads the plate list and the starting position,
 * initButterKnife finds the views, and initViews builds one StoreDetailFragment and one tab title
 * per plate, then selects the starting tab. initViews uses the fields set in the two earlier
 * methods, so they must run before it.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.storedetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvinix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.adapter.MyViewPagerAdapter;
import melrivel.shichao.wenle.pro_v4.ui.fragment.storedetail.StoreDetailFragment;
import melrivel.shichao.wenle.pro_v4.view.adapter.pojo.StorePartListVo;
import melrivel.shichao.wenle.pro_v4.view.adapter.pojo.StorePartVo;

/**
 * A store's plates, one tab each (StoreDetailFragment lists the plate's goods), from the
 * "store_list" BStoreActivity sends. "position" counts the plates from 1: BStoreActivity sends
 * the popup index plus one, so position 1 opens the first plate.
 */
public class StoreDetailActivity extends BaseActivity {
    private ImageView iv_back;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;
    private List<StorePartVo> storePartVos;
    private int position;

    @Override
    protected void initIntent() {
        super.initIntent();
        // store_list must be present. Its storePartVos is read without a check.
        StorePartListVo storePartListVo = (StorePartListVo) getIntent().getSerializableExtra("store_list");
        storePartVos = storePartListVo.storePartVos;
        // With no "position" extra the default 1 opens the first plate.
        position = getIntent().getIntExtra("position", 1);
    }

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        iv_back = findViewById(R.id.iv_back);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        viewpager = findViewById(R.id.viewpager);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The plates arrive in the intent, so the page shows its content at once.
        loadManager.showSuccess();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are built in the same loop, so tab i matches page i.
        String[] titles = new String[storePartVos.size()];
        for (int i = 0; i < storePartVos.size(); i++) {
            StorePartVo vo = storePartVos.get(i);
            titles[i] = vo.name;
            fragments.add(StoreDetailFragment.newInstance(vo.id, vo.storeId, vo.name));
        }
        viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));
        slidingTabLayout.setViewPager(viewpager, titles);
        // Turns the 1-based position into a 0-based tab index. For example, 3 selects tab 2.
        slidingTabLayout.setCurrentTab(position - 1);
        iv_back.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail;
    }
}
