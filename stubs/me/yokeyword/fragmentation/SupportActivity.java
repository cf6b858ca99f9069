// Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportActivity, an AppCompatActivity that
// loads a root SupportFragment, finds fragments by class, and gives the back key to the top fragment
// first, then pops the fragment back stack, then finishes.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.putContainer(toFragment, containerId);
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Asks only fragments of the activity's own manager; children loaded inside them never get
        // onBackPressedSupport here, whereas Fragmentation passes the back key to the innermost
        // active child first.
        SupportFragment top = topFragment(manager);
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private static SupportFragment topFragment(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }
}
