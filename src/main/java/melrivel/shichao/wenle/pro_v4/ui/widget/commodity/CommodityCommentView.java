/*
 * Renders one commodity comment: avatar, nickname, a two-way type label, formatted time and
 * comment text. onViewAttachedToWindow makes the row span the full width when the list is a
 * staggered grid.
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
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityCommentsVo;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

public class CommodityCommentView extends AbsItemHolder<CommodityCommentsVo, CommodityCommentView.ViewHolder> {

    public CommodityCommentView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CommodityCommentsVo item) {
        ImageLoaderV4.getInstance().displayImage(mContext, item.avatar, holder.civ_head);
        holder.tv_name.setText(item.nickname);
        // commentType is a string converted by StrxfrmUtils.stoi. Only a result of 1 selects the
        // first label, and every other result selects the second.
        if (StrxfrmUtils.stoi(item.commentType) == 1) {
            holder.tv_type.setText("拜拜了您");
        } else {
            holder.tv_type.setText("嘿嘿称赞");
        }
        // The created value is passed unchanged to DateUtil.formatDateTime, and its return value
        // is shown as is.
        holder.tv_time.setText(DateUtil.formatDateTime(item.created));
        holder.txt_content.setText(item.comment);
    }

    @Override
    protected void onViewAttachedToWindow(@android.support.annotation.NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The cast assumes RecyclerView-owned layout params. Under a StaggeredGridLayoutManager
        // the row is marked full-span so it stretches across every column instead of filling one
        // cell. Under any other manager the params are left untouched.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_comment;
    }


    /**
     * Holds the five views the bind step writes, found once when the holder is built.
     */
    static class ViewHolder extends AbsHolder {
        private CircleImageView civ_head = getViewById(R.id.civ_head);
        private TextView tv_name = getViewById(R.id.tv_name);
        private TextView tv_type = getViewById(R.id.tv_type);
        private TextView tv_time = getViewById(R.id.tv_time);
        private TextView txt_content = getViewById(R.id.txt_content);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
