/*
 * Supplies the fragments for a two-page pager: page 0 is a NeedCostomFragment and page 1 an
 * OriginalBazaarFragment. Each fragment is told its page index through a "pos" string argument.
 * FragmentStatePagerAdapter calls getItem when a page needs a new fragment, and it calls getCount
 * to bound the positions.
 */
package melrivel.shichao.wenle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import melrivel.shichao.wenle.base.BaseFragment;
import melrivel.shichao.wenle.ui.fragment.NeedCostomFragment;
import melrivel.shichao.wenle.ui.fragment.OriginalBazaarFragment;

public class HandViewPagerAdapter extends FragmentStatePagerAdapter {


    public HandViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment = null;
        NeedCostomFragment needCostomFragment = new NeedCostomFragment();

        OriginalBazaarFragment originalBazaarFragment = new OriginalBazaarFragment();

        // Any position other than 0 or 1 returns null, so getCount has to keep matching these two
        // branches.
        if (position == 0) {
            Bundle my = new Bundle();
            my.putString("pos","0");
            baseFragment = needCostomFragment;
             baseFragment.setArguments(my);
        } else if (position == 1) {
            Bundle my = new Bundle();
            my.putString("pos","1");
            baseFragment = originalBazaarFragment;

            baseFragment.setArguments(my);
        }


        return baseFragment;
    }

    @Override
    public int getCount() {
        return  2;
    }


}
