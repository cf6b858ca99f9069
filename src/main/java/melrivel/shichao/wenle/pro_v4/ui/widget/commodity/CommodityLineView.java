/*
 * Adds a full-width row drawn entirely by its layout resource. onBindViewHolder leaves the
 * CommodityLineVo unread. onViewAttachedToWindow makes the row span every column of a staggered
 * grid.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityLineVo;

public class CommodityLineView extends AbsItemHolder<CommodityLineVo,CommodityLineView.ViewHolder> {

    public CommodityLineView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Empty on purpose for this type: no field of the item affects the row.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommodityLineVo item) {

    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the params belong to a StaggeredGridLayoutManager, full span makes the row cross
        // all columns. Otherwise they are not modified.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_line;
    }


    /**
     * Needs no view fields, since bind writes nothing.
     */
    static class ViewHolder extends AbsHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
