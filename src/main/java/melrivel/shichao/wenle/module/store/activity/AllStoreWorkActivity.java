/*
 * Shows a store's works as swipeable tabs. The store id from the intent drives a plate request
 * through the view model, which answers through getWorkPlate because dataObserver registers this
 * activity as its view. The reply becomes a "全部作品" tab followed by one tab per plate name.
 * bindTabLayout then builds one AllWorkFragment per title and ties the pager to the sliding tab
 * strip.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.adapter.MyViewPagerAdapter;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.fragment.AllWorkFragment;
import melrivel.shichao.wenle.module.store.view.AllStoreWorkIView;
import melrivel.shichao.wenle.module.store.vm.AllStoreWorkViewModel;

public class AllStoreWorkActivity extends AbsLifecycleActivity<AllStoreWorkViewModel> implements AllStoreWorkIView {
    private SlidingTabLayout tab_layout;
    private ViewPager viewpager;
    private String[] mTitle = null;
    private String storeId;
    private MyViewPagerAdapter  mMyViewPagerAdapter;
    private List<Fragment> allWorkFragments = new ArrayList<>();
    /**
     * Plate list from the last non-empty reply. It stays null when the reply had no plates, and
     * that null is what each fragment then receives.
     */
    private List<GetWorkPlateVo.GetWorkPlate> getWorkPlate;

    @Override
    protected void initIntent() {
        super.initIntent();
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        tab_layout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // storeId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException when the extra is absent or not numeric.
        mViewModel.getWorkPlate(Integer.parseInt(storeId));
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setAllStoreWorkIView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_work;
    }

    @Override
    public void getWorkPlate(GetWorkPlateVo getWorkPlateVo) {
        List<String> newList = new ArrayList<>();
        newList.add("全部作品");
        // Example: plates named A and B give titles ["全部作品", "A", "B"], so three tabs.
        if (getWorkPlateVo.getData() != null && getWorkPlateVo.getData().size() > 0) {
            getWorkPlate = getWorkPlateVo.getData();
            if (getWorkPlate != null && getWorkPlate.size() > 0) {
                for (int i = 0; i < getWorkPlate.size(); i++) {
                    newList.add(getWorkPlate.get(i).getPlateName());
                }
            }
            mTitle = newList.toArray(new String[newList.size()]);
        }
        if (mTitle != null && mTitle.length > 0){
            bindTabLayout();
        }else{
            // With no plates, a single "全部作品" tab is still shown.
            mTitle = new String[]{"全部作品"};
            bindTabLayout();
        }
    }

    private void bindTabLayout() {
        for (String title : mTitle) {
            // Every fragment gets the same store id, the values 0 and 10, and the full plate list;
            // only the title differs.
            allWorkFragments.add(AllWorkFragment.newInstance(title,Integer.parseInt(storeId),0,10, getWorkPlate));
        }
        mMyViewPagerAdapter = new MyViewPagerAdapter(this.getSupportFragmentManager(),allWorkFragments);
        viewpager.setAdapter(mMyViewPagerAdapter);
        // The limit equals the page count, so each tab's fragment stays alive once created instead
        // of being rebuilt on swipe.
        viewpager.setOffscreenPageLimit(allWorkFragments.size());
        tab_layout.setViewPager(viewpager, mTitle);
    }
}
