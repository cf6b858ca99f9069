/*
 * Binds a StoreEmpty16Vo to a blank row inflated from item_store_empty_16dp. It either paints the
 * row or clears its background. When the row is attached to a staggered grid, it also makes the
 * row span every column.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreEmpty16Vo;

/**
 * A 16dp gap across the whole row, filled with the item's colour when it has one (non-zero).
 */
public class StoreEmpty16View extends AbsItemHolder<StoreEmpty16Vo, StoreEmpty16View.ViewHolder> {

    public StoreEmpty16View(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreEmpty16Vo vo) {
        // Zero counts as no colour. The else branch removes the background so that a recycled row
        // does not keep the colour of the item it showed before.
        if (vo.color != 0) {
            holder.itemView.setBackgroundColor(vo.color);
        } else {
            holder.itemView.setBackground(null);
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The cast assumes the row sits in a RecyclerView. Full span is set only when the params
        // are a staggered grid's, because other layout managers' params have no such setting. The
        // setting is repeated on every attach.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_empty_16dp;
    }

    static class ViewHolder extends AbsHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
