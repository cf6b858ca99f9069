/*
 * Provides a tab fragment that inflates the fragment_tab_im layout and otherwise leaves its setup
 * hooks to BaseMainFragment, adding no behaviour of its own.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.im;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.base.BaseMainFragment;

public class IMFragment extends BaseMainFragment {
    private static final String ARG_MSG = "arg_msg";

    public IMFragment() {
    }

    /**
     * Builds the fragment through a static factory, so callers never use the constructor directly
     * and no arguments are set on the instance.
     */
    public static IMFragment newInstance() {
        Bundle args = new Bundle();
        IMFragment fragment = new IMFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment machinery adds the returned view
        // to the container itself; initView then receives that inflated root.
        View rootView = inflater.inflate(R.layout.fragment_tab_im, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
}
