/*
 * Shows the password-recovery flow: a BindingFragment in recovery mode fills the container, while
 * a step indicator in the header follows the StateEvent posts. The activity registers with the
 * event bus in onCreate and unregisters in onDestroy, and it also closes when a
 * NotificationPageEvent asks for the login activity to close.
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
import melrivel.shichao.wenle.pro_v4.datamodel.event.StateEvent;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.fragment.BindingFragment;
import melrivel.shichao.wenle.pro_v4.view.RetrievePasswordStateView;

public class ForgetActivity extends MySupportActivity implements View.OnClickListener {
    private RetrievePasswordStateView view_state;
    private ImageView iv_back;
    private TextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Registered before the fragment is loaded, so state events posted while the fragment
        // starts up reach onEvent.
        EventBus.getDefault().register(this);
        BindingFragment fragment = findFragment(BindingFragment.class);
        // The root fragment is added only when no BindingFragment exists yet, which prevents a
        // second copy when one is already attached.
        if (fragment == null) {
            // 2: 找回密码模式
            loadRootFragment(R.id.fl_container, BindingFragment.newInstance("", "", 2));
        }
        initViewID();
        initListener();
    }

    private void initViewID() {
        iv_back = findViewById(R.id.iv_back);
        // This id is taken from the imkit library's R class, not from the app's own R.
        tv_title = findViewById(io.rong.imkit.R.id.tv_title);
        view_state = findViewById(R.id.view_state);
        tv_title.setText("找回密码");
    }

    private void initListener() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateEvent event) {
        // Each of the three recovery steps maps to one indicator state; any other state value
        // leaves the indicator unchanged.
        if (event.state == StateEvent.INPUT_PHONE) {
            view_state.setState(RetrievePasswordStateView.ENTER_MOBILE);
        }
        if (event.state == StateEvent.INPUT_CODE) {
            view_state.setState(RetrievePasswordStateView.ENTER_CODE);
        }
        if (event.state == StateEvent.INPUT_PWD) {
            view_state.setState(RetrievePasswordStateView.ENTER_PASSWORD);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPageEvent event) {
        // The same close-login notice that ends the login screen also closes this recovery screen.
        if (NotificationPageEvent.CLOSE_LOGIN_ACTIVITY.equals(event.noticeType)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so events are no longer
        // delivered to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
