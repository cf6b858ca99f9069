// Stand-in for TRecyclerView (com.trecyclerview): AbsHolder, the view holder of an AbsItemHolder row.
package com.trecyclerview.holder;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbsHolder extends RecyclerView.ViewHolder {

    public AbsHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }
}
