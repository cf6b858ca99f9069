/*
 * Supplies a two-page pager: page 0 is a MyWorkShowFragment and page 1 is a MyHomeShowFragment,
 * each given the current storeId under the key "id" in its arguments.
 */
package melrivel.shichao.wenle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import melrivel.shichao.wenle.ui.fragment.MyHomeShowFragment;
import melrivel.shichao.wenle.ui.fragment.MyWorkShowFragment;

public class MyStoreViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read only when a page is built, so setStoreId must be called before the pager first asks for
     * pages; pages already built keep the id they were given.
     */
    private int storeId;

    public MyStoreViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        MyWorkShowFragment myWorkShowFragment = new MyWorkShowFragment();
        MyHomeShowFragment myHomeShowFragment = new MyHomeShowFragment();
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", storeId);
            myWorkShowFragment.setArguments(bundle);
            return myWorkShowFragment;
        } else if (position == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", storeId);
            myHomeShowFragment.setArguments(bundle);
            return myHomeShowFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
