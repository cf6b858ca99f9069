/*
 * Supplies a four-page pager in which every page is an InforChildFragment; the pages differ only
 * in a "typeId" argument that is one more than the position.
 */
package melrivel.shichao.wenle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import melrivel.shichao.wenle.ui.fragment.InforChildFragment;

public class InformationAdapter extends FragmentStatePagerAdapter {


    public InformationAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        InforChildFragment indentFragment=new InforChildFragment();

        // Position 0 gets typeId 1, 1 gets 2, 2 gets 3 and 3 gets 4; any other position returns a
        // fragment with no arguments.
        if(position==0){
            Bundle bd=new Bundle();
            bd.putInt("typeId",1);
            indentFragment.setArguments(bd);
        }
        if(position==1){
            Bundle bd=new Bundle();
            bd.putInt("typeId",2);
            indentFragment.setArguments(bd);
        }
        if(position==2){
            Bundle bd=new Bundle();
            bd.putInt("typeId",3);
            indentFragment.setArguments(bd);
        }
        if(position==3){
            Bundle bd=new Bundle();
            bd.putInt("typeId",4);
            indentFragment.setArguments(bd);
        }

        return indentFragment;
    }

    @Override
    public int getCount() {
        // Has to stay 4 to match the four branches in getItem.
        return  4;
    }


}
