/*
 * Binds a store detail item made of a title, introduction text, a cover image and an optional
 * button label, all read from the item and its plateVo. The holder looks up its four views once.
 * On attach, the item spans every column when the list uses a staggered grid.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreWhatVo;

/**
 * className     StoreWhatView
 * describe      详情
 */
public class StoreWhatView extends AbsItemHolder<StoreWhatVo, StoreWhatView.ViewHolder> {

    public StoreWhatView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder vh, @NonNull StoreWhatVo item) {
        // The button text is set only when the button is shown. When it is hidden it is GONE, so
        // it takes no space and keeps its old text.
        if (item.plateVo.haveButtuon) {
            vh.tv_bt.setText(item.plateVo.buttonName);
            vh.tv_bt.setVisibility(View.VISIBLE);
        } else {
            vh.tv_bt.setVisibility(View.GONE);

        }
        vh.tv_introduce.setText(item.plateVo.tText);
        vh.tv_title.setText(item.plateName);
        // Unlike the image calls in the other store items, this one passes a fourth argument,
        // true, to the shared loader.
        ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.coverUrl, vh.iv_center,true);
    }

    /**
     * Makes the item span all columns of a staggered grid; other layout params are left unchanged.
     */
    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams stagger = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            stagger.setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_what;
    }


    static class ViewHolder extends AbsHolder {
        private TextView tv_title, tv_introduce, tv_bt;
        private ImageView iv_center;

        public ViewHolder(View item) {
            super(item);
            tv_title = getViewById(R.id.tv_title);
            tv_introduce = getViewById(R.id.tv_introduce);
            tv_bt = getViewById(R.id.tv_bt);
            iv_center = getViewById(R.id.iv_center);
        }
    }
}
