/*
 * Hosts the phone-binding flow after a social login. onCreate puts BindingFragment in as the root
 * fragment only on first creation, passing the socialId and socialType extras. It then wires the
 * back arrow. The activity registers with EventBus in onCreate and unregisters in onDestroy, and
 * closes itself when a CLOSE_LOGIN_ACTIVITY notice arrives.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.base.MySupportActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.event.NotificationPageEvent;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.fragment.BindingFragment;

/**
 * A social login without a phone lands here: BindingFragment in mode 1 (phone, protocol, SMS
 * code), then VerifyFragment binds the phone to socialId / socialType and logs in. The screen
 * closes on the CLOSE_LOGIN_ACTIVITY notice that follows.
 */
public class BindingMobilePhoneActivity extends MySupportActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_mobile_phone);
        // Registration comes before the fragment is loaded, so a close notice sent during the flow
        // is not missed.
        EventBus.getDefault().register(this);
        BindingFragment fragment = findFragment(BindingFragment.class);
        // After a recreation the fragment manager restores BindingFragment itself. This check
        // stops a second root fragment from being stacked on top of it.
        if (fragment == null) {
            // 1: 绑定手机号模式
            loadRootFragment(R.id.fl_container, BindingFragment.newInstance(
                    getIntent().getStringExtra("socialId"), getIntent().getStringExtra("socialType"), 1));
        }
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("绑定手机号");
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Notices are delivered on the main thread, so finish() runs there. Any other notice type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPageEvent event) {
        if (NotificationPageEvent.CLOSE_LOGIN_ACTIVITY.equals(event.noticeType)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
