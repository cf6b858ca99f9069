/*
 * Binds a store introduction item in a RecyclerView list. The holder looks up a name text and four
 * image views once; each bind sets the text from the item's plateVo and then fills the images from
 * its file list according to how many files there are. When the list is laid out by a staggered
 * grid, each attach makes the item span every column.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreOfficeInfoVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

/**
 * className     StoreInfoView
 * describe      门店信息
 */
public class StoreInfoView extends AbsItemHolder<StoreOfficeInfoVo, StoreInfoView.ViewHolder> {


    public StoreInfoView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Both the text and the file list are read from plateVo, so plateVo and its list must be
     * non-null. The list size alone chooses the image layout in showImage.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder vh, @NonNull StoreOfficeInfoVo item) {
        vh.tv_name.setText(item.plateVo.introduceText);
        showImage(vh, item, item.plateVo.storeIntroduceFileList.size());

    }

    /**
     * Maps list entries in order to the large rounded avatar and then to the left, centre and
     * right slots, showing at most four. For size 3, entries 0, 1 and 2 go to the avatar, left and
     * centre, and the right slot becomes INVISIBLE. For size 0 no branch runs, so the views keep
     * whatever state the recycled holder last had.
     */
    private void showImage(ViewHolder vh, StoreOfficeInfoVo item, int size) {

        // A single image collapses the three side slots with GONE, freeing their space. The two-
        // and three-image cases use INVISIBLE instead, so unused slots still hold their place.
        if (size == 1) {
            vh.iv_head_left.setVisibility(View.GONE);
            vh.iv_head_centre.setVisibility(View.GONE);
            vh.iv_head_right.setVisibility(View.GONE);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(0).fileUrl, vh.riv_avatar);
        }
        if (size == 2) {
            vh.iv_head_left.setVisibility(View.VISIBLE);
            vh.iv_head_centre.setVisibility(View.INVISIBLE);
            vh.iv_head_right.setVisibility(View.INVISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(0).fileUrl, vh.riv_avatar);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(1).fileUrl, vh.iv_head_left);
        }
        if (size == 3) {
            vh.iv_head_left.setVisibility(View.VISIBLE);
            vh.iv_head_centre.setVisibility(View.VISIBLE);
            vh.iv_head_right.setVisibility(View.INVISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(0).fileUrl, vh.riv_avatar);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(1).fileUrl, vh.iv_head_left);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(2).fileUrl, vh.iv_head_centre);
        }
        // Any count above four shows only the first four entries; later entries are not displayed.
        if (size >= 4) {
            vh.iv_head_left.setVisibility(View.VISIBLE);
            vh.iv_head_centre.setVisibility(View.VISIBLE);
            vh.iv_head_right.setVisibility(View.VISIBLE);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(0).fileUrl, vh.riv_avatar);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(1).fileUrl, vh.iv_head_left);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(2).fileUrl, vh.iv_head_centre);
            ImageLoaderV4.getInstance().displayImage(mContext, item.plateVo.storeIntroduceFileList.get(3).fileUrl, vh.iv_head_right);

        }
    }

    /**
     * Only staggered grid params are changed. Under other layout managers the instanceof check
     * fails and the item keeps its params.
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
        return R.layout.item_store_info;
    }

    /**
     * Child views are looked up once when the holder is created, so every later bind reuses the
     * same references.
     */
    static class ViewHolder extends AbsHolder {
        private TextView tv_name;
        private RoundAngleImageView riv_avatar;
        private ImageView iv_head_left, iv_head_centre, iv_head_right;

        public ViewHolder(View item) {
            super(item);
            tv_name = getViewById(R.id.tv_name);
            riv_avatar = getViewById(R.id.riv_avatar);
            iv_head_left = getViewById(R.id.iv_head_left);
            iv_head_centre = getViewById(R.id.iv_head_centre);
            iv_head_right = getViewById(R.id.iv_head_right);
        }
    }
}
