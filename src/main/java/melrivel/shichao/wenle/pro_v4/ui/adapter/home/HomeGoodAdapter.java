/*
 * Binds each recommended work to a grid cell. convert chooses one picture URL from the record's
 * two picture sources, passes it to the image loader, and writes the text, price and nickname.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.home;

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
 * Works on the home grid: first picture, text, price and the store's nickname.
 */
public class HomeGoodAdapter extends BaseQuickAdapter<HomeRecommendWorkVo, BaseViewHolder> {

    public HomeGoodAdapter(int layoutResId, @Nullable List<HomeRecommendWorkVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendWorkVo item) {
        String url = null;
        // The first fullImgs entry is used when the list is non-empty and that entry is non-null.
        // Otherwise the first string from StringUtils.getStringOfList(imgs) is used. If neither
        // applies, url stays null and the loader gets null.
        if (item.fullImgs != null && !item.fullImgs.isEmpty() && item.fullImgs.get(0) != null) {
            url = item.fullImgs.get(0).url;
        } else if (item.imgs != null && !StringUtils.getStringOfList(item.imgs).isEmpty()) {
            url = StringUtils.getStringOfList(item.imgs).get(0);
        }
        ImageView image = helper.getView(R.id.iv_good);
        ImageLoaderV4.getInstance().displayImage(mContext, url, image, R.mipmap.tattoo_place_holder);
        helper.setText(R.id.tv_good_name, item.content);
        // The price is prefixed with ¥; a price of 199 shows as "¥199".
        helper.setText(R.id.tv_price, "¥" + item.price);
        helper.setText(R.id.tv_name, item.nickname);
    }
}
