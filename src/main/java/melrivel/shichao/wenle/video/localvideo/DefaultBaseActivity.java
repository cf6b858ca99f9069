package melrivel.shichao.wenle.video.localvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 功能  : BaseActivity 加上本页的 context / activity, 供子类的线程和适配器使用
 */
public abstract class DefaultBaseActivity extends BaseActivity {

    protected Context context;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which runs initialize, initView and initData.
        context = this;
        activity = this;
        super.onCreate(savedInstanceState);
    }
}
