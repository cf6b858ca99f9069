/*
 * Shows a horizontal strip of recommended stores as one item of an outer list, and opens a store
 * page when an entry is tapped. Each instance owns one RecommendTattooAdapter backed by
 * mHomeRecommendListVo. Every bind refills that list and attaches the same adapter to the holder's
 * inner RecyclerView. The instance itself is the adapter's click listener, registered once in the
 * constructor. When the outer list uses a staggered grid, attaching the item makes it span every
 * column.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.RecommendTattooAdapter;

public class RecommendTattooistView extends AbsItemHolder<HomeRecommendListVo,RecommendTattooistView.ViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    private Context mContext;
    private RecommendTattooAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; binds replace its contents instead of passing the
     * incoming list to the adapter.
     */
    private List<HomeRecommendVo> mHomeRecommendListVo=new ArrayList<>();
    public RecommendTattooistView(Context context) {
        super(context);
        mContext=context;
        mAdapter = new RecommendTattooAdapter(R.layout.item_home_recommend, mHomeRecommendListVo);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommendListVo homeRecommendListVo) {
        // A new horizontal layout manager is set on every bind, so a reused holder always scrolls
        // sideways with this adapter.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        holder.mRecyclerView.setAdapter(mAdapter);
        if (homeRecommendListVo.data !=null ){
            // Clearing first keeps repeated binds from appending duplicates; when data is null,
            // the entries from the previous bind stay shown.
            mHomeRecommendListVo.clear();
            mHomeRecommendListVo.addAll(homeRecommendListVo.data);
            mAdapter.setNewData(mHomeRecommendListVo);
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only a staggered grid's layout params are changed; in other layout managers the item
        // keeps its normal span.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_recommend_tattooist_view;
    }

    static class ViewHolder extends AbsHolder {
        private RecyclerView mRecyclerView;
        public ViewHolder(View viewById) {
            super(viewById);
            mRecyclerView = getViewById(R.id.recyclerview);

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        // Skips the launch when the adapter holds no entries. Otherwise the position is used as
        // given, and that entry's storeId is sent under the extra key storeId.
        if (data.size()>0) {
            Intent intent = new Intent(mContext, BStoreActivityV4.class);
            intent.putExtra("storeId",  ((HomeRecommendVo) data.get(position)).storeId);
            mContext.startActivity(intent);
        }
    }
}
