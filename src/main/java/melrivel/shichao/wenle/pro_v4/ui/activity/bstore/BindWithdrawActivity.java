/*
 * Account binding screen on activity_bind_withdraw, typed to PayOperationViewModel. After the
 * views are looked up and the title is set, initListener routes the back button and the bind-state
 * text to onClick, which either closes the screen or opens AliPayBindActivity. dataObserver and
 * onStateRefresh only defer to the base class.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.capital.PayOperationViewModel;

public class BindWithdrawActivity extends AbsLifecycleActivity<PayOperationViewModel> implements View.OnClickListener {


    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_bind_state;
    /**
     * Holds the last launch intent; each tap on the bind-state text replaces it with a new one.
     */
    private Intent intent;

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_bind_state = findViewById(R.id.tv_bind_state);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        tv_title.setText("账号绑定");
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_bind_state.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so only the two views registered in initListener reach a branch;
        // any other id falls through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_state:
                //绑定支付宝
                intent = new Intent(this, AliPayBindActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_withdraw;
    }
}
