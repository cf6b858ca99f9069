/*
 * Presents a store's images in three fixed tabs. Each tab is an AllStoreImageFragment built from
 * its title, placed in a ViewPager tied to a SlidingTabLayout. The selected title is drawn large
 * and black and the others small and gray. onTabSelect and onPageSelected apply the same styling,
 * so tab taps and swipes stay in step. initTabLayout recentres every title after the strip is
 * bound to the pager.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.adapter.MyViewPagerAdapter;
import melrivel.shichao.wenle.module.store.fragment.AllStoreImageFragment;
import melrivel.shichao.wenle.module.store.vm.StoreAllImageViewModel;

public class StoreAllImageActivity extends AbsLifecycleActivity<StoreAllImageViewModel> implements View.OnClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener {

    private ViewPager mViewpager;
    private EditText mEd_search;
    private TextView mTv_back;
    private SlidingTabLayout mSlidingTabLayout;
    private MyViewPagerAdapter mMyViewPagerAdapter;
    /**
     * This order fixes both the fragment order and the tab order; adding a title adds a page.
     */
    private String[] titles = {"全部狠图", "精选图片", "作品板块"};
    /**
     * Initial page; the styling applied in initViews assumes it is 0.
     */
    private int mPosition = 0;
    private ImageView mIv_back_top;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        mTv_back = (TextView) findViewById(R.id.tv_back);
        mEd_search = (EditText) findViewById(R.id.ed_search);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        mIv_back_top = (ImageView) findViewById(R.id.iv_back_top);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(AllStoreImageFragment.newInstance(titles[i]));
        }
        mMyViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments);
        //setAdapter
        mViewpager.setAdapter(mMyViewPagerAdapter);
        mViewpager.setCurrentItem(mPosition);
        mViewpager.addOnPageChangeListener(this);
        // The limit equals the page count, so all three fragments stay in memory.
        mViewpager.setOffscreenPageLimit(titles.length);
        // Title views exist only after setViewPager, so every getTitleView call must follow it.
        mSlidingTabLayout.setViewPager(mViewpager, titles);
        mSlidingTabLayout.setCurrentTab(0);
        mSlidingTabLayout.setOnTabSelectListener(this);
        // Only tab 0 is styled here; the others keep their default look until the first selection
        // event.
        TextView titleView = mSlidingTabLayout.getTitleView(0);
        // setTextSize with a single float takes scaled pixels, so 17 and 12 follow the user's font
        // scale.
        titleView.setTextSize(17);
        titleView.setTextColor(getResources().getColor(R.color.black_text));
        initTabLayout();
    }

    private void initTabLayout() {
        for(int i=0;i<titles.length;i++){
            TextView titleView = mSlidingTabLayout.getTitleView(i);
            // The new params copy the title's current width and height and add centring. This
            // relies on the title's parent being a RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleView.getLayoutParams());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleView.setLayoutParams(params);
        }
    }

    @Override
    protected int getContentResId() {
        return -1;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTv_back.setOnClickListener(this);
        mEd_search.setOnClickListener(this);
        mIv_back_top.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_search:
                break;
            case R.id.tv_back:
                // The back text closes the screen.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_all_image;
    }

    @Override
    public void onTabSelect(int position) {
        // Example: selecting position 1 makes title 1 17sp black and titles 0 and 2 12sp gray.
        for(int i=0;i<titles.length;i++){
            TextView titleView = mSlidingTabLayout.getTitleView(i);
            if (i == position){
                titleView.setTextSize(17);
                titleView.setTextColor(getResources().getColor(R.color.black_text));
            }else{
                titleView.setTextSize(12);
                titleView.setTextColor(getResources().getColor(R.color.gray_text));
            }
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same restyling as onTabSelect, run when the page changes by swipe.
        for(int i=0;i<titles.length;i++){
            TextView titleView = mSlidingTabLayout.getTitleView(i);
            if (i == position){
                titleView.setTextSize(17);
                titleView.setTextColor(getResources().getColor(R.color.black_text));
            }else{
                titleView.setTextSize(12);
                titleView.setTextColor(getResources().getColor(R.color.gray_text));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
