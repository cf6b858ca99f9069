/*
 * Shows a store section as a titled card: the plate name as title, up to four goods from the
 * plate's work list in a two-column staggered grid, and a bottom link. Each bind builds a fresh
 * GoodAdapter, loads the trimmed list into it and registers this class as its item listener.
 * Tapping a good opens the commodity detail screen. Tapping the bottom link posts the whole
 * section object on LiveBus. Under a staggered-grid parent the card spans every column.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreGoodVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.good.GoodAdapter;

public class StoreGoodView extends AbsItemHolder<StoreGoodVo, StoreGoodView.ViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Starting list handed to each new adapter; the bind replaces the adapter's data right after,
     * so the goods shown come from the bound object.
     */
    private List<StoreGoodVo.PlateVoBean.WorkListBean> mStoreGoodVos = new ArrayList<>();
    private GoodAdapter mAdapter;

    public StoreGoodView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreGoodVo storeHotVo) {
        // Rebuilt on every bind, so mAdapter and its click listener belong to the most recently
        // bound card.
        mAdapter = new GoodAdapter(mContext,R.layout.item_goods_p4 ,mStoreGoodVos,GoodAdapter.DEFAULT_HEIGHT);
        holder.recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        holder.recycler_view.setAdapter(mAdapter);
        holder.tv_tilte.setText(storeHotVo.plateName);
        // Caps the grid at four goods. A work list of 7 shows indices 0 to 3 through subList,
        // which is a view over the original list. A list of 3 is shown whole.
        if (storeHotVo.plateVo.workList.size() <= 4) {
            mAdapter.setNewData(storeHotVo.plateVo.workList);
        }else{
            mAdapter.setNewData(storeHotVo.plateVo.workList.subList(0, 4));
        }
        holder.tv_all.setText(storeHotVo.bottomText);
        holder.tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转全部商品
                LiveBus.getDefault().postEvent(Constants.EVENT_BSTORE_ONCLICK_JUMP,storeHotVo);

            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_hot;
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only a staggered-grid parent supplies full-span params; under other layout managers
        // nothing changes.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    static class ViewHolder extends AbsHolder {
        private RecyclerView recycler_view;
        private TextView tv_all;
        private TextView tv_tilte;
        public ViewHolder(View itemView) {
            super(itemView);
            recycler_view = getViewById(R.id.recycler_view);
            tv_all = getViewById(R.id.tv_all);
            tv_tilte =getViewById(R.id.tv_tilte);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter passed in, which holds the trimmed list, so position points at
        // the tapped good.
        List<StoreGoodVo.PlateVoBean.WorkListBean> mList = adapter.getData();
        Intent intent = new Intent(mContext, CommodityDetailActivity.class);
        // Both IDs pass through StringHxUtils.RemovePoint before going into the intent extras
        // "storeId" and "workId".
        intent.putExtra("storeId", StringHxUtils.RemovePoint(mList.get(position).storeId));
        intent.putExtra("workId", StringHxUtils.RemovePoint(mList.get(position).workId));
        mContext.startActivity(intent);
    }
}
