package com.lorvinix.stateview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tqzhang.stateview.stateview.BaseStateControl;

import trecyclerview.com.mvvm.R;

/**
 * A page state on the view_empty_status layout (image, title, description) that can be shown with
 * a tag: LoadManager shows a state by its class, so the tag for the state shown next is handed
 * over with {@link #setNextTag} just before.
 */
public abstract class TagStateControl extends BaseStateControl {

    private static Object sNextTag;
    private Object mTag;
    protected ImageView iv_error;
    protected TextView tv_title, tv_des;

    public static void setNextTag(Object tag) {
        sNextTag = tag;
    }

    @Override
    protected int onCreateView() {
        return R.layout.view_empty_status;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        iv_error = view.findViewById(R.id.iv_error);
        tv_title = view.findViewById(R.id.tv_title);
        tv_des = view.findViewById(R.id.tv_des);
    }

    @Override
    protected void onAttach(Context context, View view) {
        mTag = sNextTag;
        sNextTag = null;
        onShow(mTag);
    }

    /**
     * The state is shown, with the tag it was given (or null).
     */
    protected abstract void onShow(Object tag);

    protected Object getTag() {
        return mTag;
    }
}
