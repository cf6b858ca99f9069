/*
 * Supplies the section header row of a commodity list from the item_commodity_type layout. The
 * bind step writes nothing, so the header shows only what the layout itself defines. Like the
 * other commodity rows, it stretches across all columns when the outer list is a staggered grid.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTypeTitleVo;

public class CommodityTypeView extends AbsItemHolder<CommodityTypeTitleVo, CommodityTypeView.ViewHolder> {


    public CommodityTypeView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommodityTypeTitleVo commodityTypeVo) {

    }


    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Full span makes the header take a whole row of a staggered grid instead of a single
        // column cell; other layout managers skip this step.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (itemLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemLayoutParams).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_type;
    }

    static class ViewHolder extends AbsHolder {

        private TextView title, tv_all;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and kept for reuse; the bind step in this
            // class does not write to them.
            title = (TextView) getViewById(R.id.title);
            tv_all = (TextView) getViewById(R.id.tv_all);
        }

    }
}
