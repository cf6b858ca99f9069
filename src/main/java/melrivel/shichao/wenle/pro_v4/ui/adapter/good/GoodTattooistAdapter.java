/*
 * Binds each tattooist record to one list row through BaseQuickAdapter: the library calls convert
 * for each row it shows, with a holder that may be reused from an earlier row. convert then fills
 * the avatar, name and introduction views from the record.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.good;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityTattooistVo;

/**
 * The tattooists of a work: avatar, name and introduction.
 */
public class GoodTattooistAdapter extends BaseQuickAdapter<CommodityTattooistVo, BaseViewHolder> {

    public GoodTattooistAdapter(int layoutResId, @Nullable List<CommodityTattooistVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityTattooistVo item) {
        ImageView avatar = helper.getView(R.id.civ_tattoo_avatar);
        // The avatar URL goes to the app's image loader together with head_default as the fallback
        // resource for the round avatar view.
        ImageLoaderV4.getInstance().displayImage(mContext, item.avatar, avatar, R.mipmap.head_default);
        helper.setText(R.id.tv_tattoo_name, item.name);
        helper.setText(R.id.tv_tattoo_intro, item.intro);
    }
}
