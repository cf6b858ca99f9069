package melrivel.shichao.wenle.pro_v4.ui.fragment.home.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.ConfigureGoodActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.UploadGoodActivity;

/**
 * 商品管理: one of the four management tabs under the merchant home (BHomeFragment). Each row opens
 * the merchant screen of that job: 上传商品 (UploadGoodActivity)、配置商品 (ConfigureGoodActivity).
 */
public class GoodManagerFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_FLAG = "arg_flag";
    private TextView tv_upload_good, tv_configure_good;

    /**
     * @param flag BHomeFragment passes false; it is kept in the arguments as given, and nothing
     *             here reads it
     */
    public static GoodManagerFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag);
        GoodManagerFragment fragment = new GoodManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_good_manager;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tv_upload_good = getViewById(R.id.tv_upload_good);
        tv_upload_good.setOnClickListener(this);
        tv_configure_good = getViewById(R.id.tv_configure_good);
        tv_configure_good.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload_good:
                startActivity(new Intent(activity, UploadGoodActivity.class));
                break;
            case R.id.tv_configure_good:
                startActivity(new Intent(activity, ConfigureGoodActivity.class));
                break;
            default:
                break;
        }
    }
}
