/*
 * Binds one image-depot search result to a grid cell: the like icon follows the like flag, the
 * picture comes from the URL or a default image, the name fills the text view, and taps on the
 * like icon go to the child-click listener.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.SearchImageDepotVo;

public class SearchImageDepotAdapter extends BaseQuickAdapter<SearchImageDepotVo.SearchImageDepot, BaseViewHolder> {

    public SearchImageDepotAdapter(int layoutResId, @Nullable List<SearchImageDepotVo.SearchImageDepot> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchImageDepotVo.SearchImageDepot item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The like icon is only set when like is 1 or 0; any other value leaves it as it is, which
        // for a recycled cell may be the previous item's icon.
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        //1为已点赞，0为未点赞
        if (item.like == 1) {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_zan, iv_zan);
        } else if (item.like == 0) {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_unzan, iv_zan);
        }
        // An empty URL, as StringUtils.isEmpty judges it, falls back to the default head image.
        if (!StringUtils.isEmpty(item.url)) {
            ImageLoaderV4.getInstance().displayImage(mContext, item.url, iv_image);
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, iv_image);
        }
        tv_name.setText(item.name);

        // Registering the like icon makes its taps reach onItemChildClick with the cell's
        // position, separate from the whole-item click.
        helper.addOnClickListener(R.id.iv_zan);
    }
}
