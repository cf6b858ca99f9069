package melrivel.shichao.wenle.pro_v4.ui.fragment.home.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BindIdentifyActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.StoreAvatarActivity;

/**
 * 店铺信息: one of the four management tabs under the merchant home (BHomeFragment). Each row opens
 * the merchant screen of that job: 店铺头像 (StoreAvatarActivity)、身份绑定 (BindIdentifyActivity).
 */
public class StoreInfoManagerFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_FLAG = "arg_flag";
    private TextView tv_store_avatar, tv_bind_identify;

    /**
     * @param flag BHomeFragment passes false; it is kept in the arguments as given, and nothing
     *             here reads it
     */
    public static StoreInfoManagerFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag);
        StoreInfoManagerFragment fragment = new StoreInfoManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_info_manager;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tv_store_avatar = getViewById(R.id.tv_store_avatar);
        tv_store_avatar.setOnClickListener(this);
        tv_bind_identify = getViewById(R.id.tv_bind_identify);
        tv_bind_identify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_store_avatar:
                startActivity(new Intent(activity, StoreAvatarActivity.class));
                break;
            case R.id.tv_bind_identify:
                startActivity(new Intent(activity, BindIdentifyActivity.class));
                break;
            default:
                break;
        }
    }
}
