/*
 * Binds a StoreTitleVo's title into a row inflated from item_home_type, the layout TypeItemView
 * also uses, and hides the second label. On attach, it stretches the row across every column of a
 * StaggeredGridLayoutManager, so the title heads its section instead of filling a single column.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTitleVo;

/**
 * A store page's plate title, across the whole row; the "all" label stays hidden.
 */
public class StoreTitleView extends AbsItemHolder<StoreTitleVo, StoreTitleView.ViewHolder> {

    public StoreTitleView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreTitleVo storeTitleVo) {
        holder.title.setText(storeTitleVo.title);
        // The label is set to GONE on every bind, so a reused holder always shows the title alone.
        holder.all.setVisibility(View.GONE);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is applied only when the params belong to a StaggeredGridLayoutManager. With a
        // linear or plain grid manager the row is left as laid out.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_type;
    }

    static class ViewHolder extends AbsHolder {
        private TextView title, all;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) getViewById(R.id.title);
            all = (TextView) getViewById(R.id.all);
        }
    }
}
