// Stand-in for DelegationAdapter (com.kevin.delegationadapter): DelegationAdapter, a RecyclerView
// adapter whose rows are drawn by the AdapterDelegate that takes each item. (Java, so that subclasses
// may take the RecyclerView of onAttachedToRecyclerView as nullable.)
package com.kevin.delegationadapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final AdapterDelegatesManager delegatesManager = new AdapterDelegatesManager();
    private final List<Object> dataItems = new ArrayList<>();

    public DelegationAdapter addDelegate(AdapterDelegate<?, ?> delegate) {
        delegatesManager.addDelegate(delegate);
        return this;
    }

    public void setDataItems(List<?> items) {
        dataItems.clear();
        dataItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(dataItems.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.getDelegate(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.getDelegate(holder.getItemViewType()).onBindViewHolder(holder, position, dataItems.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            super.onAttachedToRecyclerView(recyclerView);
        }
    }
}
