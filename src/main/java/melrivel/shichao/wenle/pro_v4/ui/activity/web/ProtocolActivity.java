package melrivel.shichao.wenle.pro_v4.ui.activity.web;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.BaseActivity;

import melrivel.shichao.wenle.R;

/**
 * The service agreement. It shows the agreement text the app holds in ac_agree_on (one_tv, the
 * text the legacy AgreeOnActivity shows as 服务协议) under the title the caller asks for:
 * protocolType 1 from the refund pages, none from the login and phone-binding pages.
 */
public class ProtocolActivity extends BaseActivity {
    private ImageView finish_iv;
    private TextView base_title_tv;
    private TextView one_tv;
    private int protocolType;

    @Override
    protected void initIntent() {
        super.initIntent();
        protocolType = getIntent().getIntExtra("protocolType", 0);
    }

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        finish_iv = findViewById(R.id.finish_iv);
        base_title_tv = findViewById(R.id.base_title_tv);
        one_tv = findViewById(R.id.one_tv);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        base_title_tv.setText(protocolType == 1 ? "纹乐服务条款" : "用户使用协议");
        one_tv.setVisibility(View.VISIBLE);
        finish_iv.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_agree_on;
    }
}
