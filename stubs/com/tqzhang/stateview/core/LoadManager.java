// Stand-in for the state-view library (com.tqzhang.stateview): LoadManager, which wraps a page's
// content (an Activity's content view or a given View) so that a BaseStateControl state (loading,
// error, ...) can be shown in its place, and the content again with showSuccess().
package com.tqzhang.stateview.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tqzhang.stateview.stateview.BaseStateControl;

import java.util.HashMap;
import java.util.Map;

public class LoadManager {

    public static class Builder {
        private Object target;
        private BaseStateControl.OnRefreshListener listener;

        /** The Activity (its content view) or the View to wrap. */
        public Builder setViewParams(Object target) {
            this.target = target;
            return this;
        }

        /** Hears taps on the state views. */
        public Builder setListener(BaseStateControl.OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadManager build() {
            return new LoadManager(this);
        }
    }

    private final Context context;
    private final FrameLayout container;
    private final View content;
    private final BaseStateControl.OnRefreshListener listener;
    private final Map<Class<? extends BaseStateControl>, BaseStateControl> states = new HashMap<>();
    private Class<? extends BaseStateControl> current;

    private LoadManager(Builder builder) {
        listener = builder.listener;
        if (builder.target instanceof Activity) {
            ViewGroup root = ((Activity) builder.target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
            context = (Activity) builder.target;
        } else if (builder.target instanceof View) {
            content = (View) builder.target;
            context = content.getContext();
        } else {
            throw new IllegalArgumentException("setViewParams takes an Activity or a View");
        }
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, lp);
        }
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the state in place of the content (and of any other state). */
    public void showStateView(Class<? extends BaseStateControl> stateClass) {
        showStateView(stateClass, null);
    }

    /** Shows the state with a tag that tells it what to show (e.g. which error). */
    public void showStateView(Class<? extends BaseStateControl> stateClass, Object tag) {
        BaseStateControl state = states.get(stateClass);
        if (state == null) {
            try {
                state = stateClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("cannot create " + stateClass.getName(), e);
            }
            states.put(stateClass, state);
        }
        detachCurrent();
        View view = state.obtainRootView(context, container, listener);
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.bringToFront();
        content.setVisibility(View.INVISIBLE);
        current = stateClass;
        state.attach(context, tag);
    }

    /** Shows the content again. */
    public void showSuccess() {
        detachCurrent();
        content.setVisibility(View.VISIBLE);
        current = null;
    }

    /** The state shown, or null while the content shows. */
    public Class<? extends BaseStateControl> getCurrentStateView() {
        return current;
    }

    private void detachCurrent() {
        if (current == null) {
            return;
        }
        states.get(current).detach();
    }
}
