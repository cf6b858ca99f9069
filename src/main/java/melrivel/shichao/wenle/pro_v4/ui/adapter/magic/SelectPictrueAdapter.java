/*
 * Binds image paths into a picture-picker grid. The literal "-1" is used as a sentinel for the add
 * tile, which shows the add icon in place of a picture.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.magic;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;

public class SelectPictrueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectPictrueAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 设置图片
        if(!item.equals("-1")){
            ImageLoaderV4.getInstance().displayImage(mContext, item, (ImageView) helper.getView(R.id.iv_picture));
        }else{
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.image_add_nor, (ImageView) helper.getView(R.id.iv_picture));
        }
    }
}
