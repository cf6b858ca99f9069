/*
 * Shows a verification-code screen from activity_bind_identify. initButterKnife looks up the back
 * button, title, message, code input, send-code and hint views, and initViews marks the load state
 * as shown without making any request.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.BaseActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.view.VerificationCodeInput;

public class BindIdentifyActivity extends BaseActivity {


    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_message;
    private VerificationCodeInput ver_code;
    private TextView tv_send_code;
    private TextView tv_hint;


    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        // These lookups read the content view, so the layout from getLayoutId must already be set.
        // An id absent from that layout gives null.
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        ver_code = findViewById(R.id.ver_code);
        tv_send_code = findViewById(R.id.tv_send_code);
        tv_hint = findViewById(R.id.tv_hint);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

    }

    @Override
    protected void initIntent() {
        super.initIntent();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_identify;
    }
}
