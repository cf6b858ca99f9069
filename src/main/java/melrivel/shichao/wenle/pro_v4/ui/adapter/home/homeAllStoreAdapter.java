/*
 * Binds each store in the full store list to a row. convert loads the avatar from the nested user
 * record, picks the store name or the personal name, and writes the address and a follower line.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.home;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeAllStoreVo;

/**
 * All stores: avatar, store name (or the name when the store has none), address and follower
 * count.
 */
public class homeAllStoreAdapter extends BaseQuickAdapter<HomeAllStoreVo, BaseViewHolder> {

    public homeAllStoreAdapter(int layoutResId, @Nullable List<HomeAllStoreVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllStoreVo item) {
        ImageView avatar = helper.getView(R.id.riv_avatar);
        // With no userVo the URL is null, and head_default is the fallback.
        ImageLoaderV4.getInstance().displayImage(mContext, item.userVo == null ? null : item.userVo.avatar, avatar, R.mipmap.head_default);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.storeName) ? item.name : item.storeName);
        helper.setText(R.id.tv_address, item.address);
        // The follower count gets " 粉丝" appended: a favor of "12" shows "12 粉丝", and a null favor
        // shows "0 粉丝".
        helper.setText(R.id.tv_favor, (item.favor == null ? "0" : item.favor) + " 粉丝");
    }
}
