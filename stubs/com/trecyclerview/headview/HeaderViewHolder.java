// Stand-in for TRecyclerView (com.trecyclerview): HeaderViewHolder, the pull-to-refresh row bound to
// HeaderVo. TRecyclerView sets its height while it is pulled and while the refresh runs.
package com.trecyclerview.headview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;
import com.trecyclerview.pojo.HeaderVo;

import trecyclerview.com.mvvm.R;

public class HeaderViewHolder extends AbsItemHolder<HeaderVo, HeaderViewHolder.ViewHolder> {

    /** The caller's list style code; the stand-in draws the same row for every code. */
    private final int type;

    public HeaderViewHolder(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_trecycler_header;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HeaderVo item) {
        holder.show(item);
    }

    public static class ViewHolder extends AbsHolder {
        private final ProgressBar progress;
        private final TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            progress = getViewById(R.id.stub_trecycler_progress);
            text = getViewById(R.id.stub_trecycler_text);
        }

        public void show(HeaderVo vo) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp != null && lp.height != vo.height) {
                lp.height = vo.height;
                itemView.setLayoutParams(lp);
            }
            progress.setVisibility(vo.state == HeaderVo.STATE_REFRESHING ? View.VISIBLE : View.GONE);
            text.setText(vo.state == HeaderVo.STATE_REFRESHING ? R.string.stub_trecycler_refreshing
                    : vo.state == HeaderVo.STATE_RELEASE ? R.string.stub_trecycler_release
                    : R.string.stub_trecycler_pull);
        }
    }
}
