/*
 * Adds a full-width row whose content comes entirely from the layout named by getLayoutResId.
 * onBindViewHolder reads nothing from the CommodityLine16Vo. onViewAttachedToWindow makes the row
 * span every column when the list is a staggered grid.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityLine16Vo;

public class CommodityLine16View extends AbsItemHolder<CommodityLine16Vo,CommodityLine16View.ViewHolder> {

    public CommodityLine16View(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Nothing to bind: the item's fields are never read, and the row looks the same for every
     * item.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommodityLine16Vo item) {

    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span stops the row from taking a single column cell in a
        // StaggeredGridLayoutManager. Other managers leave the params unchanged.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_line_10;
    }


    /**
     * Holds no view references, because nothing in the row is changed after inflation.
     */
    static class ViewHolder extends AbsHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
