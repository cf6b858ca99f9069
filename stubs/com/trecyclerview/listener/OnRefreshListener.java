// Stand-in for TRecyclerView (com.trecyclerview): OnRefreshListener, called when the list is pulled
// to refresh and when it reaches its end and wants more rows.
package com.trecyclerview.listener;

public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
