// Stand-in for TRecyclerView (com.trecyclerview): OnScrollStateListener, told of each change of the
// list's scroll state (RecyclerView.SCROLL_STATE_*).
package com.trecyclerview.listener;

public interface OnScrollStateListener {
    void onScrollStateChanged(int state);
}
