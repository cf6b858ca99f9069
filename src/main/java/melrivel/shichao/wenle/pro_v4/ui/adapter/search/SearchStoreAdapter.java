/*
 * Binds store search results. Each StoresVo shows its background image scaled to a fixed column
 * width, along with its count, store name and avatar, all in the row layout given to the
 * constructor.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.StoreSearchVo;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 搜索-店铺
 */

public class SearchStoreAdapter extends BaseQuickAdapter<StoreSearchVo.StoresVo, BaseViewHolder> {

    public SearchStoreAdapter(int layoutResId, @Nullable List<StoreSearchVo.StoresVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreSearchVo.StoresVo item) {

        // This uses the same column width as the other search adapters: screen width minus display
        // density, divided by 2.25 and truncated.
        int width = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDisplayDensity(mContext)) / 2.25);

        ImageView iv_store_pic = helper.getView(R.id.iv_store_pic);
        TextView tv_attention =  helper.getView(R.id.tv_attention);
        TextView tv_store_name = helper.getView(R.id.tv_store_name);
        CircleImageView cir_head = helper.getView(R.id.cir_head);

        // Only a non-null backImg resizes and loads the picture. When backImg is null, the view's
        // size and image are not touched.
        if (item.backImg != null) {
            StoreSearchVo.StoresVo.BackImgVo backImgVo = item.backImg;
            // The height follows the image's aspect ratio in integer math. For example, a 1000 x
            // 500 image at width 478 gives 500 * 478 / 1000 = 239.
            int height = backImgVo.height * width / backImgVo.width;
            iv_store_pic.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            ImageLoaderV4.getInstance().displayImage(mContext,backImgVo.url,iv_store_pic);
        }

        // The count goes through String.valueOf so setText receives text rather than a resource
        // id.
        tv_attention.setText(String.valueOf(item.count));

        tv_store_name.setText(item.storeName);
        ImageLoaderV4.getInstance().displayImage(mContext,item.avatar,cir_head);
    }
}
