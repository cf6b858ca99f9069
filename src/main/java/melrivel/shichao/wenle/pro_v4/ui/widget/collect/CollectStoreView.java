/*
 * Fills a collected-store row from a CollectStoreVo. createViewHolder builds the nested
 * ViewHolder, which looks up its four views once. onBindViewHolder then loads the avatar through
 * the shared ImageLoaderV4 instance and copies three text fields into the labels.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.collect;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class CollectStoreView extends AbsItemHolder<CollectStoreVo, CollectStoreView.ViewHolder> {

    public CollectStoreView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CollectStoreVo item) {
        // Every view is rewritten on each bind, so a recycled row never keeps text or an image
        // from the store it showed before.
        ImageLoaderV4.getInstance().displayImage(mContext,
                item.avatar, holder.riv_avatar);
        holder.tv_store_name.setText(item.storeName);
        holder.tv_location.setText(item.address);
        // The view named tv_distance receives the item's city, as given.
        holder.tv_distance.setText(item.city);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_adapter_collect_store;
    }

    static class ViewHolder extends AbsHolder {
        /**
         * These lookups run once, when the holder is constructed after super(itemView), and bind
         * reuses them.
         */
        private RoundAngleImageView riv_avatar = getViewById(R.id.riv_avatar);
        private TextView tv_store_name = getViewById(R.id.tv_store_name);
        private TextView tv_location = getViewById(R.id.tv_location);
        private TextView tv_distance = getViewById(R.id.tv_distance);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
