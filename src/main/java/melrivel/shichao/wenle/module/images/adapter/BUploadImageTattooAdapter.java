/*
 * Binds each user tattoo entry to a row showing its nickname and a check-box icon that follows the
 * entry's isSelect flag. BaseQuickAdapter inflates the row from the layout id given to the
 * constructor and calls convert for each item it binds.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;

public class BUploadImageTattooAdapter extends BaseQuickAdapter<GetUserTattooVo.UserTattoo, BaseViewHolder> {
    public BUploadImageTattooAdapter(int layoutResId, @Nullable List<GetUserTattooVo.UserTattoo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetUserTattooVo.UserTattoo bean) {
        TextView tattooName = holder.getView(R.id.tv_tattoo_name);
        ImageView ivCheckBox = holder.getView(R.id.iv_check_box);
        tattooName.setText(bean.getNickName());
        // Both branches load an icon, so a recycled row always shows the current item's selection
        // state.
        if (bean.isSelect) {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_checked, ivCheckBox);
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.icon_unchecked, ivCheckBox);
        }
    }
}
