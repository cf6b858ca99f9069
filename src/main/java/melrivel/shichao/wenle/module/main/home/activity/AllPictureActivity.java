/*
 * Shows a tabbed gallery screen with four picture categories. Each category is a
 * TattooistPictureFragment paged by a WrapContentViewPager and switched from a SlidingTabLayout.
 * initViews finds the views and calls initAdapter. initAdapter builds one fragment per title,
 * binds the pager to the tabs, and then calls setTitleAndBg to resize each tab and give it an
 * image background. setViewPager must run before setTitleAndBg, because setTitleAndBg reads the
 * title views that the tab layout creates from that binding.
 */
package melrivel.shichao.wenle.module.main.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.main.home.fragment.TattooistPictureFragment;
import melrivel.shichao.wenle.module.main.home.vm.TattooistPictureViewModel;
import melrivel.shichao.wenle.module.main.home.widget.WrapContentViewPager;
import melrivel.shichao.wenle.module.store.adapter.MyViewPagerAdapter;
import melrivel.shichao.wenle.module.utils.DisplayUtil;

public class AllPictureActivity extends AbsLifecycleActivity<TattooistPictureViewModel> {

    private SlidingTabLayout slidingTabLayout;
    private WrapContentViewPager viewPager;
    private MyViewPagerAdapter myAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled in the same order as mTitles, so page i matches tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {"推荐","传统","School","写实"};
    /**
     * Parallel to mTitles: background i is drawn behind tab title i, so both arrays need the same
     * length.
     */
    private int[] mTitleBg = {R.mipmap.tuijain,R.mipmap.chuantong,R.mipmap.school,R.mipmap.xieshi};
    private TextView titleView;



    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh is turned off; nothing on this screen reloads the pages.
        smartRefreshLayout.setEnableRefresh(false);
        viewPager = findViewById(R.id.viewpager);
        initAdapter();
    }

    private void initAdapter() {
        // Clearing first keeps a repeat call from stacking a second set of fragments.
        fragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            fragments.add(TattooistPictureFragment.newInstance(mTitles[i]));
        }
        myAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myAdapter);
        // The limit equals the page count, so all four fragments stay alive while swiping instead
        // of being destroyed and recreated.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTabLayout.setViewPager(viewPager, mTitles);
        setTitleAndBg();
    }

    private void setTitleAndBg() {
        for (int i = 0;i<mTitles.length;i++){
            titleView = slidingTabLayout.getTitleView(i);
            // Gives each tab about a quarter of the screen width. With a 1080 px screen and
            // density 3.0, the width is (1080 - 3) / 4.125 = 261 px and the height is 261 * 90 /
            // 164 = 143 px, keeping a 164:90 ratio.
            int width = (int) ((DisplayUtil.getScreenWidth(this) - DisplayUtil.getDisplayDensity(this)) / 4.125);
            int height = width * 90 / 164;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            // Margins on LayoutParams are in pixels, not dp.
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            titleView.setLayoutParams(layoutParams);

            titleView.setBackground(getDrawable(mTitleBg[i]));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pic;
    }
}
