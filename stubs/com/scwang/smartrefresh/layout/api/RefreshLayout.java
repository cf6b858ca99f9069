// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): RefreshLayout, the refresh layout
// as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    void setEnableRefresh(boolean enable);

    boolean isEnableRefresh();

    void setEnableLoadmore(boolean enable);

    boolean isEnableLoadmore();

    boolean isRefreshing();

    /** Starts a refresh as if pulled: the refresh listener is called. */
    boolean autoRefresh();

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadmore();
}
