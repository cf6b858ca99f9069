package melrivel.shichao.wenle.pro_v4.ui.fragment.home.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.base.BaseFragment;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.ui.activity.bstore.BindWithdrawActivity;

/**
 * 资金管理: one of the four management tabs under the merchant home (BHomeFragment). Each row opens
 * the merchant screen of that job: 账号绑定 (BindWithdrawActivity).
 */
public class CapitalManagerFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_FLAG = "arg_flag";
    private TextView tv_bind_withdraw;

    /**
     * @param flag BHomeFragment passes false; it is kept in the arguments as given, and nothing
     *             here reads it
     */
    public static CapitalManagerFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag);
        CapitalManagerFragment fragment = new CapitalManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_capital_manager;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        tv_bind_withdraw = getViewById(R.id.tv_bind_withdraw);
        tv_bind_withdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_withdraw:
                startActivity(new Intent(activity, BindWithdrawActivity.class));
                break;
            default:
                break;
        }
    }
}
