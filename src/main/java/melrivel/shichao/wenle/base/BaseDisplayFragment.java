/*
 * Lazy-loading base for pager fragments that drive a BaseViewModule; onVisible builds the module
 * only when the fragment is visible to the user and attached to a context. Unlike BaseFragment,
 * the subclass's initData and initListener run in onViewCreated before the module is built. The
 * module then receives resume, pause, destroy and activity results, and goTo overloads start
 * BaseActivity screens.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 配合FragmentPagerAdapter使用的懒加载基类
 */

public abstract class BaseDisplayFragment extends Fragment {
    protected  ResponseStateLayout responseStateLayout;
    private BaseViewModule viewModule;
    protected Gson gson;
    protected  Context context;
    private ViewDataBinding viewDataBinding;
    /**
     * Cleared each time a view is created, and set again after onVisible has run for a visible
     * fragment.
     */
    public boolean isPrepared = false;//标志位，标志已经初始化完成。
    protected boolean isVisble;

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace: visible before attach skips the build (no context) but sets both flags, and
        // onViewCreated later builds the module. Visible after the view exists, with flags still
        // false, builds at once. Later visible hints with both flags true build nothing.
        if(getUserVisibleHint()){
            onVisible();
            isVisble = true;
            isPrepared = true;
        }else{
            onInVisible();
        }
    }


    protected void onVisible(){

        // Any existing module is destroyed first, so only the newest one receives lifecycle calls.
        if (context != null && (!isPrepared || !isVisble)){
            if (viewModule != null) {
                viewModule.onDestroy();
            }
            viewModule = getViewModel();
            viewModule.init(context);
        }
    }

    protected void onInVisible(){
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding=getViewDataBinding(inflater, container);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        responseStateLayout = new ResponseStateLayout(context);
        gson = new Gson();
        // Because isPrepared is cleared here, a view recreated while visible destroys the old
        // module and builds a new one below.
        isPrepared = false;

        // These run before the module is built, so they must not depend on it being created yet.
        initData();
        initListener();
        if (getUserVisibleHint()) {
            onVisible();
            isVisble = true;
            isPrepared = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics use this fixed name for all subclasses.
        MobclickAgent.onPageStart("BaseDisplayFragment");
        if (viewModule != null){
            viewModule.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BaseDisplayFragment");
        if (viewModule != null){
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
        // The module stays null until the fragment is first visible, so earlier results are
        // dropped.
        if (viewModule != null) {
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
        // Starts the target with the bundle's entries as extras.
        intent.putExtras(bundle);
        startActivity(intent);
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
        // Uses the fragment's own startActivityForResult, so the result returns to this fragment's
        // onActivityResult and then to the module.
        startActivityForResult(new Intent(context, target), requestCode);
    }
}
