/*
 * Shows recommended works as a horizontal strip inside one outer list item, and opens the work's
 * detail page when an entry is tapped. Each instance owns one RecommendWorkAdapter. Every bind
 * attaches it to the holder's inner RecyclerView and loads it with the incoming data. Clicks reach
 * onItemClick only after a bind with non-null data has registered this instance as the listener.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.RecommendWorkAdapter;

/**
 * 推荐作品
 */
public class RecommendWorkListView extends AbsItemHolder<HomeRecommendWorkListVo, RecommendWorkListView.ViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    private Context mContext;
    private RecommendWorkAdapter mAdapter;
    /**
     * Serves only as the adapter's initial empty data; binds hand the incoming list straight to
     * the adapter instead of copying it into this one.
     */
    private List<HomeRecommendWorkVo> mRecommendVos = new ArrayList<>();
    public RecommendWorkListView(Context context) {
        super(context);
        mContext = context;
        mAdapter = new RecommendWorkAdapter(R.layout.item_home_recommend_work, mRecommendVos);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeRecommendWorkListVo homeRecommendListVo) {
        // A new horizontal layout manager is set on every bind, so a reused holder scrolls
        // sideways with this adapter.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        holder.mRecyclerView.setAdapter(mAdapter);
        // With null data, the adapter keeps whatever an earlier bind gave it, and no click
        // listener is registered by this bind.
        if (homeRecommendListVo.data != null){
            mAdapter.setNewData(homeRecommendListVo.data);
            mAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_work;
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
        // Reads the entry at the tapped position from the adapter's current data, with no empty
        // check. It passes the entry's id as workId and its storeId as storeId.
        List data = adapter.getData();
        Intent intent = new Intent(mContext, CommodityDetailActivity.class);
        intent.putExtra("workId", ((HomeRecommendWorkVo)data.get(position)).id);
        intent.putExtra("storeId", ((HomeRecommendWorkVo)data.get(position)).storeId);
        mContext.startActivity(intent);
    }

}
