/*
 * Shows the store card on a commodity page. onBindViewHolder reads a CommodityStoreVo's name and
 * its optional otherInfo, picks either a remote avatar or the bundled default, formats the fan
 * count and toggles a badge. onViewAttachedToWindow widens the row across a staggered grid. The
 * nested ViewHolder finds the four views once, when it is built.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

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
import melrivel.shichao.wenle.view.CircleImageView;

public class CommodityStoreView extends AbsItemHolder<CommodityStoreVo, CommodityStoreView.ViewHolder> {

    public CommodityStoreView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CommodityStoreVo item) {

        // When otherInfo is null, the fans text is set to "粉丝：0", the avatar shows the
        // head_default mipmap and the badge is hidden.
        if (item.otherInfo != null) {
            // Only a non-null URL starting with "http" (which also covers "https") is loaded
            // remotely. Null, empty or other values fall back to the bundled head_default image.
            if (item.otherInfo.storeHeadImgUrl != null && item.otherInfo.storeHeadImgUrl.startsWith("http")) {
                ImageLoaderV4.getInstance().displayImage(mContext, item.otherInfo.storeHeadImgUrl, holder.civ_store_avatar);
            } else {
                ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, holder.civ_store_avatar);
            }
            // fansCount must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException on null or other text. At 1000 and above, integer division by
            // 1000 is shown with a "k" unit: 2500 gives "粉丝：2k".
            if (Integer.parseInt(item.otherInfo.fansCount) < 1000) {
                holder.tv_fans_count.setText("粉丝：" + item.otherInfo.fansCount);
            } else {
                holder.tv_fans_count.setText("粉丝：" + Integer.parseInt(item.otherInfo.fansCount) / 1000 + "k");
            }
            // levelId 0 or 1 shows the badge, and every other value hides it. INVISIBLE keeps the
            // badge's space in the layout, so the row does not shift between stores.
            if (item.otherInfo.levelId == 0 || item.otherInfo.levelId == 1) {
                holder.iv_auth_store.setVisibility(View.VISIBLE);
            } else {
                holder.iv_auth_store.setVisibility(View.INVISIBLE);
            }
        } else {
            // Each branch sets the avatar, fan text and badge, so a recycled holder never keeps
            // the previous store's values.
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, holder.civ_store_avatar);
            holder.iv_auth_store.setVisibility(View.INVISIBLE);
            holder.tv_fans_count.setText("粉丝：0");
        }
        // Set after both branches, so the store name is written whether or not otherInfo is
        // present.
        holder.tv_store_name.setText(item.name);
    }

    @Override
    protected void onViewAttachedToWindow(@android.support.annotation.NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Full span applies only to StaggeredGridLayoutManager params, so the card stretches
        // across every column. Other layout managers leave the params as they are.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_store;
    }

    /**
     * Holds the avatar, name, fan count and badge views that each bind overwrites.
     */
    static class ViewHolder extends AbsHolder {
        private CircleImageView civ_store_avatar = getViewById(R.id.civ_store_avatar);
        private TextView tv_store_name = getViewById(R.id.tv_store_name);
        private TextView tv_fans_count = getViewById(R.id.tv_fans_count);
        private ImageView iv_auth_store = getViewById(R.id.iv_auth_store);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
