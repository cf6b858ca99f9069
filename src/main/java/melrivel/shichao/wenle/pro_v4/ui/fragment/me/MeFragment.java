package melrivel.shichao.wenle.pro_v4.ui.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.base.BaseMainFragment;

/**
 * The "我的" tab of MainFragment, beside HomeFragment, CricleFragment and IMFragment: it inflates
 * fragment_tab_me as its view, as they inflate theirs.
 */
public class MeFragment extends BaseMainFragment {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_me, container, false);
    }
}
