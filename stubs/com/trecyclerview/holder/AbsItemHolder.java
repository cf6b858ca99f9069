// Stand-in for TRecyclerView (com.trecyclerview): AbsItemHolder, the row kind bound to one item class
// in a DelegateAdapter: it inflates its layout, makes its AbsHolder and binds items into it.
package com.trecyclerview.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trecyclerview.adapter.DelegateAdapter;

public abstract class AbsItemHolder<T, VH extends AbsHolder> {

    protected Context mContext;
    private DelegateAdapter adapter;

    public AbsItemHolder(Context context) {
        mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract VH createViewHolder(View view);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    protected void onViewAttachedToWindow(@NonNull VH holder) {
    }

    /** The row's index in the list handed to TRecyclerView (the refresh row not counted). */
    public int getPosition(@NonNull VH holder) {
        int position = holder.getAdapterPosition();
        return adapter == null ? position : position - adapter.getHeaderCount();
    }

    // Entry points of DelegateAdapter.

    public final VH createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        return createViewHolder(view);
    }

    public final void bindHolder(DelegateAdapter adapter, VH holder, T item) {
        this.adapter = adapter;
        onBindViewHolder(holder, item);
    }

    public final void attachHolder(VH holder) {
        onViewAttachedToWindow(holder);
    }
}
