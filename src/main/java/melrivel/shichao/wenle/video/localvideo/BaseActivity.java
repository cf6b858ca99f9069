/*
 * Fixes the creation order for subclasses: onBefore, then the platform onCreate and status-bar
 * styling, then initialize, initView, initData and onAfter. Subclasses must supply initialize and
 * initView, and can claim the back key by overriding onPressBack.
 */
package melrivel.shichao.wenle.video.localvideo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.utils.StatusBarUtils;
import melrivel.shichao.wenle.utils.SystemUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /** 初始化数据 */
    protected abstract void initialize();

    /** 初始化前执行 */
    protected void onBefore() {
    }

    /** 初始化后执行 */
    protected void onAfter() {
    }

    /** 加载控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected void initData() {
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onBefore runs before super.onCreate, so the superclass has not yet restored state or set
        // up the activity.
        onBefore();
        super.onCreate(savedInstanceState);
        // API 23 and up draws behind a light status bar through system UI flags; older devices use
        // ImmersionBar and brand-specific helpers.
        if (Build.VERSION.SDK_INT>=23){
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else {
            ImmersionBar.with(this);
            if (SystemUtil.getDeviceBrand().equals("OPPO")) {
                StatusBarUtils.setStatusBarColor(this, R.color.grey_2);
            } else {
                StatusBarUtils.FlymeSetStatusBarLightMode(getWindow(), true);
            }
        }
        initialize();
        initView();
        initData();
        onAfter();
    }

    /** 返回键是否处理? */
    protected boolean onPressBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && binds tighter than ||, so the back key is consumed only when onPressBack returns
        // true; otherwise the default handling runs.
        return keyCode == KeyEvent.KEYCODE_BACK && onPressBack() || super.onKeyDown(keyCode, event);
    }

}
