/*
 * Binds each recommended work to its cell. firstImage picks the picture url, and convert loads it
 * with a placeholder and sets the text and price.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkVo;

/**
 * One recommended work per cell: its first picture, its text and its price.
 */
public class RecommendWorkAdapter extends BaseQuickAdapter<HomeRecommendWorkVo, BaseViewHolder> {

    public RecommendWorkAdapter(int layoutResId, @Nullable List<HomeRecommendWorkVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendWorkVo item) {
        ImageView image = helper.getView(R.id.iv_work);
        // A null from firstImage leaves the tattoo_place_holder image in place.
        ImageLoaderV4.getInstance().displayImage(mContext, firstImage(item), image, R.mipmap.tattoo_place_holder);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_price, "¥" + item.price);
    }

    /**
     * The first of fullImgs, or else the first url of the imgs string; null when there is none.
     */
    static String firstImage(HomeRecommendWorkVo item) {
        // fullImgs wins when its first entry exists. A null first entry falls through to the imgs
        // string.
        if (item.fullImgs != null && !item.fullImgs.isEmpty() && item.fullImgs.get(0) != null) {
            return item.fullImgs.get(0).url;
        }
        if (item.imgs != null) {
            // The imgs string is split into urls by StringUtils, and its first url is used.
            List<String> imgs = StringUtils.getStringOfList(item.imgs);
            if (!imgs.isEmpty()) {
                return imgs.get(0);
            }
        }
        return null;
    }
}
