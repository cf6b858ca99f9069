// Stand-in for TRecyclerView (com.trecyclerview): DelegateAdapter, a RecyclerView adapter over items
// of several classes, each class drawn by the AbsItemHolder bound to it in the Builder. Data rows
// deliver clicks to the Builder's OnItemClickListener.
package com.trecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.pojo.FootVo;
import com.trecyclerview.pojo.HeaderVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class Builder<T> {
        private final List<Class<?>> classes = new ArrayList<>();
        private final List<AbsItemHolder> holders = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public Builder<T> bind(Class<? extends T> clazz, AbsItemHolder holder) {
            int index = classes.indexOf(clazz);
            if (index >= 0) {
                holders.set(index, holder);
            } else {
                classes.add(clazz);
                holders.add(holder);
            }
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
            return this;
        }

        public DelegateAdapter build() {
            return new DelegateAdapter(this);
        }
    }

    private final List<Class<?>> classes;
    private final List<AbsItemHolder> holders;
    private final OnItemClickListener onItemClickListener;
    private final List<Object> items = new ArrayList<>();
    private final HeaderVo headerVo = new HeaderVo();
    private final FootVo footVo = new FootVo();

    private DelegateAdapter(Builder<?> builder) {
        classes = new ArrayList<>(builder.classes);
        holders = new ArrayList<>(builder.holders);
        onItemClickListener = builder.onItemClickListener;
    }

    public boolean isBound(Class<?> clazz) {
        return classes.contains(clazz);
    }

    /** 1 while the refresh row leads the rows. */
    public int getHeaderCount() {
        return !items.isEmpty() && items.get(0) == headerVo ? 1 : 0;
    }

    private int getFootCount() {
        return !items.isEmpty() && items.get(items.size() - 1) == footVo ? 1 : 0;
    }

    /** The rows: the refresh row, the data, the load-more row (each row kind only if bound). */
    public void setItems(Collection<?> data, boolean noMore) {
        items.clear();
        if (isBound(HeaderVo.class)) {
            items.add(headerVo);
        }
        items.addAll(data);
        footVo.noMore = noMore;
        footVo.dataCount = data.size();
        if (isBound(FootVo.class)) {
            items.add(footVo);
        }
        notifyDataSetChanged();
    }

    /** Adds a page of data above the load-more row. */
    public void addItems(Collection<?> data, boolean noMore) {
        int at = items.size() - getFootCount();
        items.addAll(at, data);
        notifyItemRangeInserted(at, data.size());
        footVo.noMore = noMore;
        footVo.dataCount += data.size();
        if (getFootCount() == 1) {
            notifyItemChanged(items.size() - 1);
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> clazz = items.get(position).getClass();
        int index = classes.indexOf(clazz);
        if (index < 0) {
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(clazz)) {
                    return i;
                }
            }
            throw new IllegalStateException("no AbsItemHolder bound for " + clazz.getName());
        }
        return index;
    }

    private boolean isFixedRow(Object item) {
        return item == headerVo || item == footVo;
    }

    /** The refresh and load-more rows, which take a whole row in a grid. */
    public boolean isFixedRow(int position) {
        return position >= 0 && position < items.size() && isFixedRow(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.get(viewType).createHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        holders.get(holder.getItemViewType()).bindHolder(this, (AbsHolder) holder, item);
        if (onItemClickListener != null && !isFixedRow(item)) {
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at >= 0 && at < items.size() && onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, at - getHeaderCount(), items.get(at));
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < items.size() && isFixedRow(items.get(position))) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
        holders.get(holder.getItemViewType()).attachHolder((AbsHolder) holder);
    }
}
