// Stand-in for the state-view library (com.tqzhang.stateview): BaseStateControl, one page state
// (loading, error, empty, ...) that a LoadManager can show over its content. A subclass names the
// state's layout and may bind it; a tap on the state's view goes to the LoadManager's listener.
package com.tqzhang.stateview.stateview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseStateControl {

    public interface OnRefreshListener {
        void onRefresh(View v);
    }

    private View rootView;

    /** Layout of this state's view. */
    @LayoutRes
    protected abstract int onCreateView();

    /** Called once, when the view has been inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time this state is shown. */
    protected void onAttach(Context context, View view) {
    }

    /** Called each time this state is shown with a tag (by default: onAttach without it). */
    protected void onAttach(Context context, View view, Object tag) {
        onAttach(context, view);
    }

    /** Called when another state, or the content, takes its place. */
    protected void onDetach() {
    }

    /** A tap on the state's view; true keeps it from the refresh listener. */
    protected boolean onRetry(Context context, View view) {
        return false;
    }

    /** Shows this state with its tag, null for none (LoadManager calls this). */
    public final void attach(Context context, Object tag) {
        rootView.setVisibility(View.VISIBLE);
        onAttach(context, rootView, tag);
    }

    /** Hides this state (LoadManager calls this). */
    public final void detach() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        onDetach();
    }

    public View getRootView() {
        return rootView;
    }

    /** Inflates the view on first use (LoadManager calls this). */
    public View obtainRootView(Context context, ViewGroup parent, final OnRefreshListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onRetry(v.getContext(), v) && listener != null) {
                    listener.onRefresh(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }
}
