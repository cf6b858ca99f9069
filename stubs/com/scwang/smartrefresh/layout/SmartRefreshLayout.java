// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): SmartRefreshLayout, a layout around
// one content view (its first child). Pulling the content down at its top starts a refresh, pulling it
// up at its end (or scrolling a RecyclerView content to its end) starts a load of more rows; each calls
// its listener, and the layout stays in that state until finishRefresh / finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Share of the finger's travel that moves the content. */
    private static final float DRAG_RATE = 0.5f;
    /** Content offset (dp) past which a released pull starts the refresh or load. */
    private static final int TRIGGER_DP = 60;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int dragDirection;
    private RecyclerView watchedList;

    private final RecyclerView.OnScrollListener autoLoadmore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = content();
        if (content instanceof RecyclerView && content != watchedList) {
            watchedList = (RecyclerView) content;
            watchedList.addOnScrollListener(autoLoadmore);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watchedList != null) {
            watchedList.removeOnScrollListener(autoLoadmore);
            watchedList = null;
        }
        super.onDetachedFromWindow();
    }

    // ---- RefreshLayout ----

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /** The listener is called on the next turn of the main loop, so one set just after still hears it. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            } else {
                refreshing = false;
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        resetContent();
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored in this stub, so a failed refresh ends like a successful
        // one; the library passes the flag on to its header, which can then show a failed state.
        finishRefresh();
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        resetContent();
    }

    private void startRefresh() {
        if (refreshing || loading || !enableRefresh || refreshListener == null) {
            return;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (refreshing || loading || !enableLoadmore || loadmoreListener == null) {
            return;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    private void resetContent() {
        View content = content();
        if (content != null && content.getTranslationY() != 0) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    // ---- pulling ----

    /** Starts a pull once the finger has moved past the slop where the content cannot scroll on. */
    private boolean startDrag(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !content.canScrollVertically(1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDrag(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && !startDrag(dy)) {
                    return true;
                }
                float offset = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                if (content != null) {
                    content.setTranslationY(offset * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (content == null || direction == 0) {
                    return true;
                }
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(content.getTranslationY()) >= triggerDistance;
                resetContent();
                if (trigger) {
                    if (direction > 0) {
                        startRefresh();
                    } else {
                        startLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
