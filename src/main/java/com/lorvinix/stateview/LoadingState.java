/*
 * Reuses the shared state layout for loading: the image is hidden and a spinner is inserted at
 * index 0, ahead of the title and description that onShow fills.
 */
package com.lorvinix.stateview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The page is loading: a spinner and "加载中...".
 */
public class LoadingState extends TagStateControl {

    @Override
    protected void onViewCreate(Context context, View view) {
        // The super call binds iv_error and the text views, which the lines below rely on.
        super.onViewCreate(context, view);
        ((ViewGroup) view).addView(new ProgressBar(context), 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_error.setVisibility(View.GONE);
    }

    @Override
    protected void onShow(Object tag) {
        tv_title.setText("加载中...");
        tv_des.setText("");
    }

    /**
     * A tap while loading does nothing.
     */
    @Override
    protected boolean onRetry(Context context, View view) {
        return true;
    }
}
