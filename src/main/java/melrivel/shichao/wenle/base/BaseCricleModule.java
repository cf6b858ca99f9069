/*
 * Minimal screen module without dialogs: init stores the context, then calls initView, initData
 * and initListener in that order. Refresh and load-more are left to subclasses, and the lifecycle
 * hooks do nothing by default.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 说明：MVP基类的实现
 * <p>
 * 详解：包含了基本的生命周期
 */
public abstract class BaseCricleModule{

    protected Context context;
    protected  Gson gson = new Gson();
    /**
     * 初始化视图
     */
    protected abstract void initView();
    /**
     *初始化事件
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    /**
     * 适配器下拉刷新
     */
    public abstract void onRefresh();
    /**
     * 适配器加载更多
     */
    public abstract void onLoadMore(int page);



    public void init(Context context) {
        this.context = context;
        initView();
        initData();
        initListener();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

}
