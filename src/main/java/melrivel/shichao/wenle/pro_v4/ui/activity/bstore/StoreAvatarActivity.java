/*
 * Store avatar screen on activity_store_avatar. It looks up the back button, title, rounded avatar
 * image and two submit texts, then marks the load state as shown without any request.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.BaseActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class StoreAvatarActivity extends BaseActivity {


    private ImageView iv_back;
    private TextView tv_title;
    private RoundAngleImageView riv_store_avatar;
    private TextView tv_submit_avatar;
    private TextView tv_submit;

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        riv_store_avatar = findViewById(R.id.riv_store_avatar);
        tv_submit_avatar = findViewById(R.id.tv_submit_avatar);
        tv_submit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Called without a preceding request, so the content state is set as soon as initViews
        // runs.
        loadManager.showSuccess();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_avatar;
    }
}
