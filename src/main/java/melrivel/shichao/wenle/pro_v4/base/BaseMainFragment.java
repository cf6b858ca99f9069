package melrivel.shichao.wenle.pro_v4.base;

import android.widget.Toast;

/**
 * Base of the main tabs: Back leaves the app only when pressed twice within two seconds.
 */
public class BaseMainFragment extends MySupportFragment {

    private static final long WAIT_TIME = 2000L;
    private long mTouchTime;

    @Override
    public boolean onBackPressedSupport() {
        if (System.currentTimeMillis() - mTouchTime < WAIT_TIME) {
            _mActivity.finish();
        } else {
            mTouchTime = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
