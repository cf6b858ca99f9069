// Stand-in for TRecyclerView (com.trecyclerview): TRecyclerView, a RecyclerView over a DelegateAdapter
// that takes whole pages of items (refreshComplete / loadMoreComplete), shows a pull-to-refresh row
// first and a load-more row last when the adapter binds HeaderVo / FootVo, and calls its
// OnRefreshListener when pulled past the row's height or scrolled to its end.
package com.trecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.headview.HeaderViewHolder;
import com.trecyclerview.listener.OnRefreshListener;
import com.trecyclerview.listener.OnScrollStateListener;
import com.trecyclerview.pojo.HeaderVo;

import java.util.ArrayList;
import java.util.List;

public class TRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 0.5f;
    /** Height (dp) of the refresh row while refreshing; pulling past it starts the refresh. */
    private static final int REFRESH_DP = 56;

    private final List<OnRefreshListener> refreshListeners = new ArrayList<>();
    private final List<OnScrollStateListener> scrollStateListeners = new ArrayList<>();
    private final int refreshHeight;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;
    private ValueAnimator headerAnimator;

    public TRecyclerView(Context context) {
        this(context, null);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (REFRESH_DP * context.getResources().getDisplayMetrics().density);
    }

    private DelegateAdapter delegateAdapter() {
        Adapter adapter = getAdapter();
        return adapter instanceof DelegateAdapter ? (DelegateAdapter) adapter : null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        fullWidthFixedRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullWidthFixedRows();
    }

    /** In a grid the refresh and load-more rows take the whole width. */
    private void fullWidthFixedRows() {
        final DelegateAdapter adapter = delegateAdapter();
        if (adapter != null && getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.isFixedRow(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void addOnScrollStateListener(OnScrollStateListener listener) {
        scrollStateListeners.add(listener);
    }

    /** Shows this list in place of the rows; noMore: it is the last page. Ends a refresh. */
    public void refreshComplete(List<?> items, boolean noMore) {
        refreshing = false;
        loadingMore = false;
        this.noMore = noMore;
        DelegateAdapter adapter = delegateAdapter();
        if (adapter == null) {
            return;
        }
        HeaderVo header = header();
        if (header != null) {
            cancelHeaderAnimation();
            header.height = 0;
            header.state = HeaderVo.STATE_PULL;
        }
        adapter.setItems(items, noMore);
    }

    /** Adds the next page below the rows; noMore: it is the last page. Ends a load. */
    public void loadMoreComplete(List<?> items, boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        DelegateAdapter adapter = delegateAdapter();
        if (adapter != null) {
            adapter.addItems(items, noMore);
        }
    }

    /** position: index in the list handed to refreshComplete. */
    public void notifyItemChanged(int position) {
        DelegateAdapter adapter = delegateAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position + adapter.getHeaderCount());
        } else if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
    }

    // ---- load more ----

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        for (OnScrollStateListener listener : new ArrayList<>(scrollStateListeners)) {
            listener.onScrollStateChanged(state);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore || noMore || refreshListeners.isEmpty() || delegateAdapter() == null) {
            return;
        }
        loadingMore = true;
        for (OnRefreshListener listener : new ArrayList<>(refreshListeners)) {
            listener.onLoadMore();
        }
    }

    // ---- pull to refresh ----

    private HeaderVo header() {
        DelegateAdapter adapter = delegateAdapter();
        return adapter != null && adapter.getHeaderCount() == 1 ? (HeaderVo) adapter.getItem(0) : null;
    }

    private boolean headerOnScreen() {
        ViewHolder holder = findViewHolderForAdapterPosition(0);
        return holder != null && holder.itemView.getParent() != null && holder.itemView.getTop() >= 0;
    }

    private void showHeader(HeaderVo header) {
        ViewHolder holder = findViewHolderForAdapterPosition(0);
        if (holder instanceof HeaderViewHolder.ViewHolder) {
            ((HeaderViewHolder.ViewHolder) holder).show(header);
        }
    }

    private void setHeaderHeight(HeaderVo header, int height) {
        header.height = Math.max(0, height);
        if (!refreshing) {
            header.state = header.height >= refreshHeight ? HeaderVo.STATE_RELEASE : HeaderVo.STATE_PULL;
        }
        showHeader(header);
    }

    private void animateHeader(final HeaderVo header, int to) {
        cancelHeaderAnimation();
        headerAnimator = ValueAnimator.ofInt(header.height, to).setDuration(200);
        headerAnimator.addUpdateListener(a -> {
            header.height = (int) a.getAnimatedValue();
            showHeader(header);
        });
        headerAnimator.start();
    }

    private void cancelHeaderAnimation() {
        if (headerAnimator != null) {
            headerAnimator.cancel();
            headerAnimator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        HeaderVo header = header();
        boolean canPull = header != null && !refreshing && !refreshListeners.isEmpty();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPull && headerOnScreen() && (dy > 0 || header.height > 0)) {
                    cancelHeaderAnimation();
                    setHeaderHeight(header, (int) (header.height + dy * DRAG_RATE));
                    if (header.height > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPull && header.height > 0) {
                    if (header.height >= refreshHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        header.state = HeaderVo.STATE_REFRESHING;
                        animateHeader(header, refreshHeight);
                        for (OnRefreshListener listener : new ArrayList<>(refreshListeners)) {
                            listener.onRefresh();
                        }
                    } else {
                        animateHeader(header, 0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
