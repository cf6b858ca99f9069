/*
 * Shows a banner carousel as one item of a RecyclerView list. On bind, it builds one padded,
 * center-cropped ImageView per banner entry, loading each picture with Glide, and passes these
 * views and the entries to the BannerView. It then registers itself as the banner's click
 * listener. The bound BannerListVo is kept so a clicked position can be mapped back to its entry,
 * whose linkType picks a web page, an article detail screen or a store screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.ui.WebViewActivity;
import melrivel.shichao.wenle.ui.activity.WenFastDetailActivity;

public class BannerItemView extends AbsItemHolder<BannerListVo, BannerItemView.ViewHolder> implements BannerView.onBannerItemClickListener {
    private Intent intent;

    /**
     * Replaced on every bind and read by onItemClick, so click positions are resolved against the
     * most recently bound list.
     */
    private BannerListVo bannerListVo;


    public BannerItemView(Context context) {
        super(context);
    }

    @Override
    public BannerItemView.ViewHolder createViewHolder(View view) {
        return new BannerItemView.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BannerListVo dataList) {
        // Stored before the banner is built so that any later click indexes the same data that
        // produced the images.
        bannerListVo = dataList;
        // The view factory creates views in the order of dataList.data, so a banner position of i
        // matches data.get(i) in onItemClick.
        holder.banner.delayTime(3).setBannerView(() -> {
            List list = new ArrayList<>();
            for (int i = 0; i < dataList.data.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Adds 12dp of horizontal padding on each side, converted to pixels for the
                // current screen density, so images are inset from the screen edges.
                imageView.setPadding(DisplayUtil.dp2px(mContext, 12.0F), 0, DisplayUtil.dp2px(mContext, 12.0F), 0);
                imageView.setLayoutParams(ps);
                // DiskCacheStrategy.ALL caches both the source image and the transformed result,
                // and centerCrop fills the view without distortion.
                Glide.with(mContext).load(dataList.data.get(i).picUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()).into(imageView);
                list.add(imageView);
            }
            return list;
        }).build(dataList.data);
        holder.banner.setOnBannerItemClickListener(this);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid the banner spans all columns
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only staggered-grid layout params support full span, and params from other layout
        // managers are left as they are.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Any linkType other than "0", "1" or "2" falls through the switch, and the click does
        // nothing.
        switch (bannerListVo.data.get(position).linkType) {
            case "0":
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", bannerListVo.data.get(position).url);
                mContext.startActivity(intent);
                break;
            case "1":
                // If the entry has no article, the click opens nothing.
                if (bannerListVo.data.get(position).article != null) {
                    intent = new Intent(mContext, WenFastDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bannerListVo.data.get(position).article.id);
                    bundle.putString("title", bannerListVo.data.get(position).article.title);
                    bundle.putString("picture", bannerListVo.data.get(position).article.picture);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case "2":
                intent = new Intent(mContext, BStoreActivityV4.class);
                intent.putExtra("storeId", bannerListVo.data.get(position).storeId);
                mContext.startActivity(intent);
                break;
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_banner_view;
    }

    static class ViewHolder extends AbsHolder {
        /**
         * Field initializers run after the super constructor, so getViewById can already look up
         * views in itemView.
         */
        private BannerView banner = (BannerView) getViewById(R.id.banner);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
