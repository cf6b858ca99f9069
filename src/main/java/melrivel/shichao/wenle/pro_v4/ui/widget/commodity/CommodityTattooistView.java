/*
 * Binds a list row that holds a nested two-column grid of tattooist entries. One backing list and
 * one GoodTattooistAdapter are created with this holder and reused for every bind. Each bind
 * replaces the list contents with the item's auths and attaches that same adapter to the row's
 * inner RecyclerView. When the outer list uses a staggered grid, attaching the row makes it span
 * every column.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTattooistVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.good.GoodTattooistAdapter;

public class CommodityTattooistView extends AbsItemHolder<CommodityTattooistListVo, CommodityTattooistView.ViewHolder> {

    /**
     * Owned by this holder and handed to the adapter in the constructor, so the adapter always
     * reads whatever the latest bind placed here.
     */
    private List<CommodityTattooistVo> mCommodityTattooistVos = new ArrayList<>();
    private GoodTattooistAdapter mGoodTattooistAdapter;

    public CommodityTattooistView(Context context) {
        super(context);
        mGoodTattooistAdapter = new GoodTattooistAdapter(R.layout.item_image_depot_tattoo,mCommodityTattooistVos);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommodityTattooistListVo commodityTattooistListVo) {
        // Clearing before adding keeps entries of a previously bound item out of the grid; only
        // this list changes, the adapter itself is not rebuilt.
        mCommodityTattooistVos.clear();
        mCommodityTattooistVos.addAll(commodityTattooistListVo.auths);
        holder.recyclerview.setAdapter(mGoodTattooistAdapter);
        // A new GridLayoutManager on each bind, because a layout manager can be attached to only
        // one RecyclerView at a time and rows may use different inner lists.
        holder.recyclerview.setLayoutManager(new GridLayoutManager(mContext,2));
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Only a StaggeredGridLayoutManager hands out its own LayoutParams subclass; under any
        // other manager the check fails and the row keeps its normal size.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (itemLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemLayoutParams).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_tattooist;
    }

    static class ViewHolder extends AbsHolder {

        private RecyclerView recyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerview = (RecyclerView) getViewById(R.id.recyclerview);
        }

    }
}
