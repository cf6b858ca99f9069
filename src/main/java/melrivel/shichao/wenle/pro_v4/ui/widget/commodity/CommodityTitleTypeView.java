/*
 * Renders a section title row for a multi-type RecyclerView through AbsItemHolder. The item
 * layout's views are cached in a ViewHolder, each bind sets the title text and hides the "all"
 * label, and attaching stretches the row across every column of a staggered grid.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTitleTypeVo;

/**
 * Section title row on the commodity page, such as "其他作品", across the whole row; the "all"
 * label stays hidden.
 */
public class CommodityTitleTypeView extends AbsItemHolder<CommodityTitleTypeVo, CommodityTitleTypeView.ViewHolder> {

    public CommodityTitleTypeView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommodityTitleTypeVo vo) {
        holder.title.setText(vo.typeName);
        // The label is hidden on every bind, so a reused row never shows it.
        holder.tv_all.setVisibility(View.GONE);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Full span is set only under a StaggeredGridLayoutManager; with other layout managers the
        // params are left unchanged.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_type;
    }

    /**
     * This holder looks up the title and "all" views once, when it is created, so binds do not
     * search the view tree again.
     */
    static class ViewHolder extends AbsHolder {
        private TextView title, tv_all;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) getViewById(R.id.title);
            tv_all = (TextView) getViewById(R.id.tv_all);
        }
    }
}
