/*
 * Supplies a two-page pager: page 0 is a HisWorksShowFramgent and page 1 a HisHomeShowFragment,
 * and both get the same "id" int argument. setId has to be called before the pager asks for its
 * pages, because getItem copies the current id into each new fragment's Bundle.
 */
package melrivel.shichao.wenle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import melrivel.shichao.wenle.base.BaseFragment;
import melrivel.shichao.wenle.ui.fragment.HisHomeShowFragment;
import melrivel.shichao.wenle.ui.fragment.HisWorksShowFramgent;

public class HisStoreViewPagerAdapter extends FragmentStatePagerAdapter {


    public HisStoreViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * Stays -1 until setId is called, so a fragment created before then receives -1 as its id.
     */
    private int id = -1;
    public void setId(int id) {
        this.id = id;
    }
    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment = null;

        HisWorksShowFramgent hisWorksShowFramgent=new HisWorksShowFramgent();

        HisHomeShowFragment hisHomeShowFragment =new HisHomeShowFragment();

        if (position == 0) {
            Bundle my = new Bundle();
            my.putInt("id",id);
            baseFragment = hisWorksShowFramgent;
            baseFragment.setArguments(my);
        } else if (position == 1) {
            Bundle my = new Bundle();
            my.putInt("id",id);
            baseFragment = hisHomeShowFragment;
            baseFragment.setArguments(my);
        }


        return baseFragment;
    }

    @Override
    public int getCount() {
        return  2;
    }


}
