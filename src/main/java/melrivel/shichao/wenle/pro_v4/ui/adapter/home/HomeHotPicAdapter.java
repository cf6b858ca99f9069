/*
 * Binds each hot-picture entry to one grid cell that holds only an image. convert reads the
 * entry's picture URL and hands it to the image loader.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeHotPicVo;

/**
 * Hot pictures: one thumbnail per cell.
 */
public class HomeHotPicAdapter extends BaseQuickAdapter<HomeHotPicVo.PicDataVo, BaseViewHolder> {

    public HomeHotPicAdapter(int layoutResId, @Nullable List<HomeHotPicVo.PicDataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotPicVo.PicDataVo item) {
        ImageView image = helper.getView(R.id.iv_picture);
        // An entry without imgVo gives a null URL instead of a NullPointerException, so the loader
        // shows tattoo_place_holder for that cell.
        String url = item.imgVo == null ? null : item.imgVo.url;
        ImageLoaderV4.getInstance().displayImage(mContext, url, image, R.mipmap.tattoo_place_holder);
    }
}
