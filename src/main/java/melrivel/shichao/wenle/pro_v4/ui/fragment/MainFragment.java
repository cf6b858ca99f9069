/*
 * Hosts the app's four bottom tabs as child fragments and switches between them by showing one and
 * hiding the one before. onCreateView builds the BottomBar, whose tab positions must match the
 * HOME, CRICLE, IM and ME indices. onActivityCreated then either creates and loads the four
 * children or, when they were restored along with this fragment, finds them again and stores them
 * in mFragments. The tab listener reads mFragments, so the array must be filled before a tab is
 * tapped.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.fragment.circle.CricleFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.home.HomeFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.im.IMFragment;
import melrivel.shichao.wenle.pro_v4.ui.fragment.me.MeFragment;
import melrivel.shichao.wenle.pro_v4.view.BottomBar;
import melrivel.shichao.wenle.pro_v4.view.BottomBarTab;

/**
 * 首页
 */
public class MainFragment extends SupportFragment {
    private static final int REQ_MSG = 10;

    public static final int HOME = 0;
    public static final int CRICLE = 1;
    public static final int IM = 2;
    public static final int ME = 3;

    /**
     * Indexed by the tab constants above; slot order must equal the order in which tabs are added
     * to the bottom bar.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    private BottomBar mBottomBar;

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A HomeFragment already attached as a child means the children were restored with this
        // fragment, so new instances are created only when this lookup returns null.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[HOME] = HomeFragment.newInstance();
            mFragments[CRICLE] = CricleFragment.newInstance();
            mFragments[IM] = IMFragment.newInstance();
            mFragments[ME] = MeFragment.newInstance();

            // All four are added to fl_tab_container in one call, with index HOME shown and the
            // others hidden, so later tab switches only toggle visibility.
            loadMultipleRootFragment(R.id.fl_tab_container, HOME, mFragments[HOME], mFragments[CRICLE],
                    mFragments[IM], mFragments[ME]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[HOME] = firstFragment;
            // Each lookup goes by class, which relies on there being one child per tab class.
            mFragments[CRICLE] = findChildFragment(CricleFragment.class);
            mFragments[IM] = findChildFragment(IMFragment.class);
            mFragments[ME] = findChildFragment(MeFragment.class);
        }
    }
    private void initView(View view) {
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBar);

        // Adding order fixes tab positions 0 to 3, which the listener uses directly as indices
        // into mFragments.
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.mipmap.main_home_n, R.mipmap.main_home_y, "首页"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.main_pal_n, R.mipmap.main_pal_y, "圈子"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.main_info_n, R.mipmap.main_info_y, "消息"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.main_me_n, R.mipmap.main_me_y, "我的"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // For example, moving from the first tab to the third shows mFragments[2], the
                // IMFragment, and hides mFragments[0].
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }
    // startForResult
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }
    /**
     * start 接收的是SupportFragment
     *
     * @param targetFragment
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        // Started from this fragment rather than from a tab child, so the target opens at
        // MainFragment's level instead of inside the tab container.
        start(targetFragment);
    }

}
