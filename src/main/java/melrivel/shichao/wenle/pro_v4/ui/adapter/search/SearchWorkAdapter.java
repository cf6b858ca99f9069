/*
 * Binds product search results. The first of each DataVo's fullImgs is scaled to a fixed column
 * width, and the item's content and price fill the name and price labels.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.search;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.WorkSearchVo;
import melrivel.shichao.wenle.pro_v4.view.CustomHeightImageView;

/**
 * 搜索-商品
 */

public class SearchWorkAdapter extends BaseQuickAdapter<WorkSearchVo.DataVo, BaseViewHolder> {


    public SearchWorkAdapter(int layoutResId, @Nullable List<WorkSearchVo.DataVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSearchVo.DataVo item) {

        // The column width is screen width minus display density, divided by 2.25 and truncated; a
        // 1080 px screen at density 3.0 gives 478.
        int width = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDisplayDensity(mContext)) / 2.25);

        CustomHeightImageView cus_iv_good = (CustomHeightImageView) helper.getView(R.id.cus_iv_good);
        TextView tv_good_name = helper.getView(R.id.tv_good_name);
        TextView tv_good_money = helper.getView(R.id.tv_good_money);

        // A null or empty fullImgs leaves the image view's size and image untouched.
        if (item.fullImgs != null && item.fullImgs.size() > 0) {
            WorkSearchVo.DataVo.ImgVoListVo imgVo = item.fullImgs.get(0);
            // Height equals image height times column width divided by image width. For example, a
            // 600 x 900 image at width 478 gives 900 * 478 / 600 = 717.
            int height = imgVo.height * width / imgVo.width;
            cus_iv_good.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            ImageLoaderV4.getInstance().displayImage(mContext, imgVo.url, cus_iv_good);
        }

        tv_good_name.setText(item.content);
        // The price is prefixed with the yuan sign through string concatenation, so a null price
        // would show as "¥null".
        tv_good_money.setText("¥" + item.price);
    }
}
