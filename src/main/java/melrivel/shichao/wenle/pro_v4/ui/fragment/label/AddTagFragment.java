/*
 * Hosts a tag-image screen: newInstance stores an image path in the fragment's arguments, onCreate
 * reads it back into the path field, and initView looks up the TagImageView from the
 * fragment_add_tag layout.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.label;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvinix.base.BaseFragment;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.fragment.label.views.TagImageView;

public class AddTagFragment extends BaseFragment{

    /**
     * Bundle key shared by newInstance and onCreate; both must use it for the path to round-trip.
     */
    private static final String param = "param";

    public static AddTagFragment newInstance(String path) {
        AddTagFragment fragment = new AddTagFragment();
        Bundle args = new Bundle();
        args.putString(param,path);
        fragment.setArguments(args);
        return fragment;
    }

    private String path;
    private TagImageView tagImageView;

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A fragment built without newInstance has no arguments, so path then stays null.
        if(arguments != null){
            path = arguments.getString(param);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tagImageView = (TagImageView) getViewById(R.id.tagImageView);
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_tag;
    }
}
