/*
 * Connects the activity_alipay_bind layout to PayOperationViewModel through the lifecycle base
 * activity. initButterKnife looks up the screen's views, and initListener then makes the activity
 * the submit view's click listener. The other hooks only pass through to the base class.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.capital.PayOperationViewModel;

public class AliPayBindActivity extends AbsLifecycleActivity<PayOperationViewModel> implements View.OnClickListener {

    private TextView tv_already;
    private EditText ed_account;
    private ImageView iv_back;
    private TextView tv_title;
    private ImageView iv_alpay;
    private TextView tv_submit;

    /**
     * Each findViewById result is cast to the declared widget type, so a layout id bound to a
     * different view class throws ClassCastException, and an id missing from the layout leaves the
     * field null.
     */
    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        tv_title = (TextView) this.findViewById(io.rong.imkit.R.id.tv_title);
        iv_alpay = (ImageView) this.findViewById(R.id.iv_alpay);
        tv_already = (TextView) this.findViewById(R.id.tv_already);
        ed_account = (EditText) this.findViewById(R.id.ed_account);
        tv_submit = (TextView) this.findViewById(R.id.tv_submit);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    /**
     * tv_submit must already be assigned by initButterKnife, or setOnClickListener throws
     * NullPointerException.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    /**
     * Clicks are dispatched by view id, and tv_submit is the only view registered with this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    /**
     * The views fetched in initButterKnife must exist in this layout resource.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_bind;
    }
}
