/*
 * Eager base for fragments. As soon as the view is inflated, onViewCreated creates a
 * BaseViewModule, initialises it with the attached context, and then runs the subclass's initData
 * and initListener. The module receives resume, pause, destroy and activity results from the
 * fragment. goTo overloads start BaseActivity screens, some for a result that comes back through
 * onActivityResult.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 说明：Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    protected  ResponseStateLayout responseStateLayout;
    private BaseViewModule viewModule;
    protected Gson gson;
    /**
     * Set in onAttach; the intents in goTo and the module's init both use it.
     */
    public  Context context;
    private ViewDataBinding viewDataBinding;

    /**
     * 绑定视图
     */
    protected abstract ViewDataBinding getViewDataBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract BaseViewModule getViewModel();
    /**
     * 初始化事件
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();
    @Override
    public void onAttach(Context context) {
        this.context=context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The subclass's binding must be non-null, because its root becomes the fragment's view.
    viewDataBinding=getViewDataBinding(inflater, container);
    return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        responseStateLayout = new ResponseStateLayout(context);
        gson = new Gson();
        // getViewModel must return a non-null module, since init is called on it at once; a
        // recreated view builds a new module.
        viewModule = getViewModel();
        viewModule.init(context);

        // These run after the module's init, so they may use what it set up.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the fixed names given here.
        MobclickAgent.onPageStart("SplashScreen"); //统计页面，"SplashScreen"为页面名称

        if(viewModule != null){
            viewModule.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BaseFragment");
        if (viewModule != null) {
            viewModule.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModule != null) {
            viewModule.onDestroy();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (viewModule != null) {
            // Results from the requestCode overloads below reach the module here.
            viewModule.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param target
     */
    protected void goTo(Class<? extends BaseActivity> target) {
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
     * 跳转到另外一个Activity,同时保存数据到Bundle中
     *
     * @param target
     * @param bundle
     */
    protected void goTo(Class<? extends BaseActivity> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        // Starts the target with the bundle's entries as extras.
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity,同时保存数据到Bundle中
     * @param target
     * @param bundle
     */
    protected void goTo(Class<? extends BaseActivity> target,Bundle bundle,int requestCode) {
        Intent intent = new Intent(context, target);
        // Uses the fragment's own startActivityForResult, so the result returns to this fragment
        // and then to the module.
        intent.putExtras(bundle);
        startActivityForResult(intent ,requestCode);
    }

    /**
     * 跳转到另外一个Activity,同时保存数据到Bundle中
     *
     * @param target
     * @param key
     * @param value
     * @param bundle
     */
    protected void goTo(Class<? extends BaseActivity> target, String key, String value, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        // The key/value extra is put first, so an equal key in the bundle replaces it.
        intent.putExtras(bundle);
        startActivity(intent);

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
}
