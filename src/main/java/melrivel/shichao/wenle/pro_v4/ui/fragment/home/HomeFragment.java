/*
 * Inflates fragment_tab_home as the fragment's view and passes it through initView before
 * returning it. onCreate and onLazyInitView only forward to BaseMainFragment, and newInstance
 * builds an instance with no arguments set.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.base.BaseMainFragment;

public class HomeFragment extends BaseMainFragment {
    private static final String ARG_MSG = "arg_msg";

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the returned view to the
        // container; adding it here would attach it twice.
        View convertView = inflater.inflate(R.layout.fragment_tab_home, container, false);
        initView(convertView);
        return convertView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initView(View convertView) {

    }
}
