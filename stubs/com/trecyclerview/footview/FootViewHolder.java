// Stand-in for TRecyclerView (com.trecyclerview): FootViewHolder, the load-more row bound to FootVo:
// "loading" while more pages may come, "no more" after the last one.
package com.trecyclerview.footview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;
import com.trecyclerview.pojo.FootVo;

import trecyclerview.com.mvvm.R;

public class FootViewHolder extends AbsItemHolder<FootVo, FootViewHolder.ViewHolder> {

    /** After the last page the "no more" line shows only below more than this many rows (-1: always). */
    private final int minRows;

    public FootViewHolder(Context context, int minRows) {
        super(context);
        this.minRows = minRows;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_trecycler_footer;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FootVo item) {
        boolean shown = !item.noMore || item.dataCount > minRows;
        // A hidden row keeps no height (RecyclerView lays out GONE rows too).
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        if (lp != null && lp.height != height) {
            lp.height = height;
            holder.itemView.setLayoutParams(lp);
        }
        holder.progress.setVisibility(item.noMore ? View.GONE : View.VISIBLE);
        holder.text.setText(item.noMore ? R.string.stub_trecycler_no_more : R.string.stub_trecycler_loading);
    }

    static class ViewHolder extends AbsHolder {
        final ProgressBar progress;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            progress = getViewById(R.id.stub_trecycler_progress);
            text = getViewById(R.id.stub_trecycler_text);
        }
    }
}
