/*
 * Base class for screens. onCreate runs the binding hook, creates the view module and calls its
 * init, then sets up the immersive status bar and left-edge swipe-to-close. After that it runs the
 * subclass's init, initData and initListener in that order. The module then follows the screen's
 * lifecycle, since resume, pause, destroy and activity results are passed on to it. A family of
 * goTo overloads starts other BaseActivity screens with extras; those taking a requestCode get
 * their result back through onActivityResult.
 */
package melrivel.shichao.wenle.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONObject;

import melrivel.shichao.wenle.R;

/**
 * 说明：SwipeBackActivity实现右滑退出
 */

public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Taken from the swipe-back parent in onCreate.
     */
    private SwipeBackLayout mSwipeBackLayout;
    /**
     * Shared helpers for subclasses; each activity instance gets its own.
     */
    protected  Gson gson = new Gson();
    protected JSONObject jsonObject = new JSONObject();
    /**
     * Set to this in onCreate, so it is null before then; all goTo overloads build their intents
     * from it.
     */
    public Context context;
    protected  ResponseStateLayout responseStateLayout;
    /**
     * Resume, pause and destroy call this without a null check, so it must be non-null once
     * onCreate has run.
     */
    private BaseViewModule viewModule;
    protected ImmersionBar mImmersionBar;
    protected boolean isImmerse;

    /**
     * onCreate calls this only for its side effects; the returned binding is not kept.
     * Screens of another version name this hook setupBinding or initBinding.
     */
    protected ViewDataBinding getViewDataBinding() {
        return setupBinding();
    }

    protected ViewDataBinding setupBinding() {
        return initBinding();
    }

    /**
     * Default binding is null. onCreate ignores the returned binding, so only what an override
     * does while running has any effect.
     */
    protected ViewDataBinding initBinding() {
        return null;
    }

    /**
     * onCreate calls init on the returned module at once. A subclass must therefore override this
     * or one of the hooks it delegates to, because the innermost default returns null.
     */
    protected BaseViewModule getViewModel() {
        return createViewModel();
    }

    /**
     * Screens of another version name getViewModel createViewModel or initViewModel.
     */
    protected BaseViewModel createViewModel() {
        return initViewModel();
    }

    protected BaseViewModel initViewModel() {
        return null;
    }

    /**
     * 初始化视图
     * Screens of another version name this hook initViews or initView.
     */
    protected void init() {
        // Delegates through initViews to initView, so a subclass may override either level;
        // overriding init itself skips both.
        initViews();
    }

    protected void initViews() {
        initView();
    }

    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化事件
     * Screens of another version name this hook bindClickListeners or initListeners.
     */
    protected void initListener() {
        // Delegates through bindClickListeners to initListeners; overriding initListener itself
        // skips both.
        bindClickListeners();
    }

    protected void bindClickListeners() {
        initListeners();
    }

    protected void initListeners() {
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built first, so it already exists when the hooks below run.
        responseStateLayout = new ResponseStateLayout(this);

        // Must be set before the module's init, which receives it.
        context = this;

        // Order: binding hook, then module creation and init with the context, and only after that
        // the subclass's init, initData and initListener.
        getViewDataBinding();
        viewModule = getViewModel();
        viewModule.init(context);
        initImmersionBar();

        //设置右滑退出
        mSwipeBackLayout = getSwipeBackLayout();
        // Only swipes starting at the left edge close the screen; setCanSwipeBack can switch this
        // off.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        init();
        initData();
        initListener();

        //融云未读消息数字显示
        RongIM.getInstance().enableUnreadMessageIcon(true);


        // Reports an app start to the Umeng push agent on each screen creation.
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.colorAccent)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The chained settings take effect only when init is called. Of the two statusBarDarkFont
        // calls the later true wins, and the keyboard mode resizes the window when the soft
        // keyboard opens.
        mImmersionBar.init();
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, scrollToFinishActivity plays the swipe-out animation.
        super.onBackPressed();
        //返回时出退出动画效果
        scrollToFinishActivity();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key's down event the screen finishes, and the key is still passed on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause below.
        MobclickAgent.onResume(context);
        viewModule.onResume();
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
        viewModule.onPause();

    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModule.onDestroy();
        // Clears Glide's in-memory image cache on each screen destroy, then releases this screen's
        // immersion bar.
        Glide.get(context).clearMemory();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the goTo overloads that take a requestCode arrive here and are handed to
        // the module.
        if (viewModule != null) {
            viewModule.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Right-swipe closing on or off.
     */
    protected void setCanSwipeBack(boolean canSwipeBack) {
        setSwipeBackEnable(canSwipeBack);
    }

    /**
     * goTo, as screens of another version name it.
     */
    protected void openActivity(Class<? extends BaseActivity> target) {
        // Same as goTo(target): starts the target with no extras.
        goTo(target);
    }

    protected void openActivityWithBundle(Class<? extends BaseActivity> target, Bundle bundle) {
        goTo(target, bundle);
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     */
    protected void goTo(Class<? extends BaseActivity> target) {
        // Explicit intent from this screen's context, with no extras or flags.
        startActivity(new Intent(context, target));
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, String value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, int value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity,需要获取返回值
     *
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, int value, int requestCode) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        // The result comes back to onActivityResult under this requestCode and is passed on to the
        // module.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, boolean value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, Bitmap value) {
        Intent intent = new Intent(context, target);
        // The Bitmap travels in the intent as a Parcelable extra.
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, int value, String key2, int value2) {
        Intent intent = new Intent(context, target);
        // If both keys are equal, the second value replaces the first.
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity
     * @param target
     * @param key
     * @param value
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, String value, String key2, int value2) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     * @param bundle
     */
    public void goTo(Class<? extends BaseActivity> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        // Unlike the other overloads this one is public, so code outside subclasses can start
        // screens with a bundle.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity,同时获取返回值
     *
     * @param target
     * @param requestCode
     */
    protected void goTo(Class<? extends BaseActivity> target,Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        // The bundle's entries become the intent's extras, and the result returns under
        // requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到另外一个Activity,同时获取返回值
     *
     * @param target
     * @param requestCode
     */
    protected void goTo(Class<? extends BaseActivity> target, int requestCode) {
        startActivityForResult(new Intent(context, target), requestCode);
    }

    /**
     * 跳转到另外一个Activity,同时获取返回值
     *
     * @param target
     * @param requestCode
     */
    protected void goTo(Class<? extends BaseActivity> target, int requestCode, String key, String value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Two int extras plus a requestCode; an equal key2 overwrites the first value.
     */
    protected void goTo(Class<? extends BaseActivity> target, int requestCode, String key, int value, String key2, int value2) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivityForResult(intent, requestCode);
    }
}
