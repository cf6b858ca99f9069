/*
 * Base activity that fixes the setup order for subclasses: intent hook, status bar, content view,
 * binding hook, optional content root, state-view manager, the subclass's views, login
 * subscription, empty view, listeners and toolbar. The load manager wraps the content root when
 * getContentResId names one, else the whole activity. Its refresh listener acts only from the
 * error state. Touch dispatch hides the soft keyboard when a press lands outside the focused text
 * field.
 */
package com.lorvinix.base;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lorvinix.event.LiveBus;
import com.lorvinix.stateview.ErrorState;
import com.lorvinix.stateview.LoadingState;
import com.tqzhang.stateview.core.LoadManager;
import com.tqzhang.stateview.stateview.BaseStateControl;

import trecyclerview.com.mvvm.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected LoadManager loadManager;
    protected View emptyView;
    protected ImageView iv_error;
    protected TextView tv_des, tv_title;
    private View rootView;

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initStatusBar();
        // Content must be set before the root lookup, since findViewById needs the inflated
        // layout; the two earlier hooks run before any view exists.
        setContentView(getLayoutId());
        initButterKnife();
        if (getContentResId() != 0) {
            rootView = findViewById(getContentResId());
        }
        // rootView is resolved first because initLoadManager reads it to choose what the manager
        // wraps.
        loadManager = initLoadManager();
        initViews(savedInstanceState);
        //订阅登录事件
        LiveBus.getDefault().subscribe("EVENT_LOGIN_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                loginUpdata();
            }
        });
        // Inflated after initViews, so emptyView, iv_error, tv_title and tv_des are still null
        // inside initViews.
        initEmptyView();
        initListener();
        initToolBar();
    }

    /**
     * 设置Intent参数
     */
    protected void initIntent() {

    }


    /**
     * 初始化toolbar
     */
    protected void initToolBar(){

    }

    /**
     * 初始化监听
     */
    protected void initListener(){

    }

    private void initEmptyView() {
        // Inflated with a null parent and not attached here; callers place it themselves.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_status, null);
        iv_error = emptyView.findViewById(R.id.iv_error);
        tv_title = emptyView.findViewById(R.id.tv_title);
        tv_des = emptyView.findViewById(R.id.tv_des);
    }

    protected LoadManager initLoadManager() {
        // 构建者模式
        LoadManager.Builder builder = new LoadManager.Builder()
                .setViewParams(rootView == null ? this : rootView)
                .setListener(new BaseStateControl.OnRefreshListener() {
                    @Override
                    public void onRefresh(View v) {
                        // loadManager is read at tap time, after onCreate has set it. Switching to
                        // loading before onStateRefresh means repeated taps during a reload do
                        // nothing.
                        if (loadManager.getCurrentStateView() == ErrorState.class) {
                            loadManager.showStateView(LoadingState.class);
                            onStateRefresh();
                        }
                    }
                });

        return builder.build();
    }

    protected int getContentResId() {
        return 0;
    }

    protected void onStateRefresh() {

    }

    /**
     * 显示进度条
     */
    public void showProgressBar() {

    }

    /**
     * 隐藏进度条
     */
    public void hideProgressBar() {

    }

    /**
     * 接收到登录成功后需要刷新的界面重写此方法
     */
    protected void loginUpdata() {

    }

    /**
     * 初始化黄油刀
     */
    protected void initButterKnife() {

    }

    /**
     * 是否启用沉浸式状态栏
     */
    protected boolean isShowStatusChange() {
        return true;
    }


    protected void initStatusBar() {
        // Subclasses return false to skip styling, yet onDestroy still calls destroy.
        if (isShowStatusChange()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .keyboardEnable(true)
                    .init();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press hides the keyboard when needed, then dispatches normally; other actions go to
        // the window first and fall back to onTouchEvent if unhandled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Comparisons are strict, so a press exactly on an edge counts as outside: a field at
            // left 100 with width 200 hides the keyboard for x of 100 or 300.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
