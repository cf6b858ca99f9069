/*
 * Base for screen modules. init stores the context and creates three helpers: a response-state
 * layout, a loading dialog, and a shape loading dialog that can be cancelled by back or an outside
 * touch. It then calls initView, initData and initListener in that order. The lifecycle and result
 * hooks do nothing by default, and subclasses supply refresh and load-more.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import melrivel.shichao.wenle.view.LoadingDialog;
import melrivel.shichao.wenle.view.loading.ShapeLoadingDialog;

/**
 * 说明：MVP基类的实现
 * <p>
 * 详解：包含了基本的生命周期
 */
public abstract class BaseViewModule{

    public Context context;
    public LoadingDialog loadingDialog;
    protected  ResponseStateLayout responseStateLayout;
    protected ShapeLoadingDialog shapeLoadingDialog;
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
        // Each helper is built only when absent, so a second init replaces the context but keeps
        // the helpers built with the first one.
        if (responseStateLayout == null) {
            responseStateLayout = new ResponseStateLayout(context);
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (shapeLoadingDialog == null){
            shapeLoadingDialog = new ShapeLoadingDialog.Builder(context)
                    .loadText("加载中...")
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
        }
        // Views first, then data, then listeners, so the data and listener code can use the views.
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void startActivityForResult() {

    }
}
