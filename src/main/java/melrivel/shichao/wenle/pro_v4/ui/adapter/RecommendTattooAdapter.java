/*
 * Binds each recommended store to its cell. BaseQuickAdapter calls convert for every row it shows.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendVo;

/**
 * One recommended store per cell: the owner's avatar, the store name (or the name when the store
 * has none) and its popularity count.
 */
public class RecommendTattooAdapter extends BaseQuickAdapter<HomeRecommendVo, BaseViewHolder> {

    public RecommendTattooAdapter(int layoutResId, @Nullable List<HomeRecommendVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendVo item) {
        ImageView cover = helper.getView(R.id.cover_iv);
        // A store without a userVo gets a null avatar, so head_default is shown.
        String avatar = item.userVo == null ? null : item.userVo.avatar;
        ImageLoaderV4.getInstance().displayImage(mContext, avatar, cover, R.mipmap.head_default);
        // The name is used when storeName is null or empty.
        helper.setText(R.id.nickname_tv, TextUtils.isEmpty(item.storeName) ? item.name : item.storeName);
        // A null count shows "0".
        helper.setText(R.id.tv_moods, item.count == null ? "0" : item.count);
    }
}
