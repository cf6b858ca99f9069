package com.lorvinix.base;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.event.LiveBus;
import com.lorvinix.stateview.ErrorState;
import com.lorvinix.stateview.LoadingState;
import com.lorvinix.stateview.LoginState;
import com.tqzhang.stateview.core.LoadManager;
import com.tqzhang.stateview.stateview.BaseStateControl;

import trecyclerview.com.mvvm.R;

/**
 * Fragment counterpart of BaseActivity. onCreateView inflates getLayoutResId(), puts the state
 * views (LoadManager) over the view of getContentResId() (or over the whole layout when that id is
 * not in it), prepares the empty view and then calls initView.
 * <p>
 * Lazy loading: lazyLoad() runs once the view exists and the fragment is visible to the user
 * (user-visible hint, not hidden); again on each later showing only when isMoreVisible() is true.
 * onVisible() and onInVisible() follow each change of visibility.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    protected View rootView;
    protected LoadManager loadManager;
    protected View emptyView;
    protected ImageView iv_error;
    protected TextView tv_des, tv_title;

    private boolean isPrepared;
    private boolean isLoaded;
    private boolean isVisibleToUser;

    public abstract int getLayoutResId();

    public abstract int getContentResId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //订阅登录事件
        LiveBus.getDefault().subscribe("EVENT_LOGIN_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                loginUpdata();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        View content = getContentResId() == 0 || getContentResId() == -1 ? null : rootView.findViewById(getContentResId());
        View root = rootView;
        if (content == null) {
            // The state views replace their target inside its parent, so the whole layout gets one.
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setLayoutParams(rootView.getLayoutParams() != null ? rootView.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content = rootView;
            root = frame;
        }
        loadManager = initLoadManager(content);
        initEmptyView();
        initView(savedInstanceState);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        isVisibleToUser = getUserVisibleHint() && !isHidden();
        if (isVisibleToUser) {
            onVisible();
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden && getUserVisibleHint());
    }

    private void visibilityChanged(boolean visible) {
        if (!isPrepared || visible == isVisibleToUser) {
            isVisibleToUser = visible;
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
            tryLazyLoad();
        } else {
            onInVisible();
        }
    }

    private void tryLazyLoad() {
        if (isPrepared && isVisibleToUser && (!isLoaded || isMoreVisible())) {
            isLoaded = true;
            lazyLoad();
        }
    }

    private void initEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_status, null);
        iv_error = emptyView.findViewById(R.id.iv_error);
        tv_title = emptyView.findViewById(R.id.tv_title);
        tv_des = emptyView.findViewById(R.id.tv_des);
    }

    private LoadManager initLoadManager(View content) {
        return new LoadManager.Builder()
                .setViewParams(content)
                .setListener(new BaseStateControl.OnRefreshListener() {
                    @Override
                    public void onRefresh(View v) {
                        if (loadManager.getCurrentStateView() == ErrorState.class) {
                            loadManager.showStateView(LoadingState.class);
                            onStateRefresh();
                        } else if (loadManager.getCurrentStateView() == LoginState.class) {
                            onStateLogin();
                        }
                    }
                })
                .build();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * Loads the page's data; see the class comment for when it runs.
     */
    protected void lazyLoad() {
    }

    /**
     * True to run lazyLoad each time the fragment is shown again, not only the first time.
     */
    protected boolean isMoreVisible() {
        return false;
    }

    protected void onVisible() {
    }

    protected void onInVisible() {
    }

    /**
     * The error view was tapped: the page shows loading and should load again.
     */
    protected void onStateRefresh() {
    }

    /**
     * The login state view was tapped.
     */
    protected void onStateLogin() {
    }

    /**
     * 接收到登录成功后需要刷新的界面重写此方法
     */
    protected void loginUpdata() {
    }
}
