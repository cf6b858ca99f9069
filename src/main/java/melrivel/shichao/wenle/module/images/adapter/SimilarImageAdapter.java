/*
 * Binds each similar-image entry to a card with its image, name and a like icon driven by the
 * entry's like value. The like icon is registered for child clicks, so a tap on it goes to the
 * adapter's item-child click listener.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.StringUtils;

public class SimilarImageAdapter extends BaseQuickAdapter<DepotDetailsVo.DepotDetails.Similar, BaseViewHolder> {
    public SimilarImageAdapter(int layoutResId, @Nullable List<DepotDetailsVo.DepotDetails.Similar> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepotDetailsVo.DepotDetails.Similar bean) {
        TextView tvDes = (TextView) holder.getView(R.id.tv_name);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        ImageView ivZan = (ImageView) holder.getView(R.id.iv_zan);

        // like = 1 loads the liked icon and 0 the unliked one. Other values load nothing.
        if (bean.like == 1) {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_zan, ivZan);
        } else if (bean.like == 0) {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_unzan, ivZan);
        }
        // When StringUtils.isEmpty rejects the URL, the default head image is shown instead, so
        // the image view is always set.
        if (!StringUtils.isEmpty(bean.url)) {
            ImageLoaderV4.getInstance().displayImage(mContext, bean.url, ivImage);
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, ivImage);
        }
        tvDes.setText(bean.name);
        // Like-icon taps report R.id.iv_zan with the row position to the item-child click
        // listener.
        holder.addOnClickListener(R.id.iv_zan);
    }

}
