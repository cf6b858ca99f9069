/*
 * Lazy-loading base for fragments shown in a pager. The BaseCricleModule is created and
 * initialised only once the fragment is visible to the user and has a context, not when its view
 * is made. setUserVisibleHint and onViewCreated share the isPrepared and isVisble flags to decide
 * when onVisible should build the module. After that, the module follows resume, pause and
 * destroy.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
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

public abstract class BaseCricleFragment extends Fragment {
    protected  ResponseStateLayout responseStateLayout;
    private BaseCricleModule viewModule;
    protected Gson gson;
    protected  Context context;
    private ViewDataBinding viewDataBinding;
    /**
     * Cleared each time a view is created, and set again once onVisible has run for a visible
     * fragment.
     */
    public boolean isPrepared = false;//标志位，标志已经初始化完成。
    /**
     * Set true on the first visible hint; this class never clears it.
     */
    protected boolean isVisble;

    protected abstract ViewDataBinding getViewDataBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract BaseCricleModule getViewModel();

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
        // onVisible runs before the flags are set, so the first visible call sees isPrepared false
        // and builds the module once a context is attached.
        if(getUserVisibleHint()){
            onVisible();
            isVisble = true;
            isPrepared = true;
        }else{
            onInVisible();
        }
    }


    protected void onVisible(){

        // Builds only while unprepared or never visible and with a context; any existing module is
        // destroyed before being replaced.
        if ((!isPrepared || !isVisble) && context != null){
            if (viewModule != null){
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
        isPrepared = false;
        // Case: the fragment was marked visible before attaching, so the first onVisible had no
        // context. Both flags were still set true, isPrepared was just cleared, and this test
        // passes, so the module is built here.
        if (isVisble && getUserVisibleHint() && viewModule == null){
            onVisible();
            isPrepared = true;
        }

        // Subclass data and listeners run after any module built above.
        initData();
        initListener();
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
}
