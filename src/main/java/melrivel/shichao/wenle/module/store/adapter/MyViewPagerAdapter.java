/*
 * Pages a list of fragments in a ViewPager, using the state-saving pager adapter so pages that go
 * off screen can be destroyed and have their state kept. The fragment list is held by reference.
 * getItem returns the stored instance at each position, and getCount treats a null list as empty.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> workFragments;

    public MyViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> workFragments) {
        super(fragmentManager);
        this.workFragments = workFragments;
    }
    @Override
    public Fragment getItem(int position) {
        return workFragments.get(position);
    }

    @Override
    public int getCount() {
        return workFragments==null?0:workFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as POSITION_NONE makes the ViewPager drop and rebuild all pages on
        // notifyDataSetChanged. Without it, changes to the fragment list would not be shown for
        // pages already created.
        return POSITION_NONE;
    }
}
