/*
 * Binds each tattoo entry of an image's details to a row with a round avatar, nickname and
 * introduction text. BaseQuickAdapter calls convert for every bound item.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.view.CircleImageView;

public class ImageDepotTattooAdapter extends BaseQuickAdapter<DepotDetailsVo.DepotDetails.TattooInfo, BaseViewHolder> {
    public ImageDepotTattooAdapter(int layoutResId, @Nullable List<DepotDetailsVo.DepotDetails.TattooInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepotDetailsVo.DepotDetails.TattooInfo bean) {
        CircleImageView ivTattooAvatar = (CircleImageView) holder.getView(R.id.civ_tattoo_avatar);
        TextView tvTattooName = (TextView) holder.getView(R.id.tv_tattoo_name);
        TextView tvTattooIntro = (TextView) holder.getView(R.id.tv_tattoo_intro);

        // Only URLs starting with "http" are loaded, and "https" also matches. Any other value,
        // such as a bare path, shows the default head image. tattoo_url must be non-null, because
        // startsWith is called on it.
        if (bean.tattoo_url.startsWith("http")) {
            ImageLoaderV4.getInstance().displayImage(mContext, bean.tattoo_url, ivTattooAvatar);
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, ivTattooAvatar);
        }

        // Nickname and introduction are set on every bind, so recycled rows show the current
        // entry.
        tvTattooName.setText(bean.nickname);
        tvTattooIntro.setText(bean.tattoo_introduce);
    }
}
