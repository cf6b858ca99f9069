/*
 * Binds circle search results: each ThemeVosVo shows its first image scaled to a fixed column
 * width, its favor count, and the poster's avatar, nickname and content. The row layout is
 * supplied by the caller through the constructor.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.CircleSearchVo;
import melrivel.shichao.wenle.pro_v4.view.CustomHeightImageView;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 搜索-圈子
 */

public class SearchCircleAdapter extends BaseQuickAdapter<CircleSearchVo.ThemeVosVo,BaseViewHolder> {

    public SearchCircleAdapter(int layoutResId, @Nullable List<CircleSearchVo.ThemeVosVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleSearchVo.ThemeVosVo item) {
        // The column width is the screen width minus the display density, divided by 2.25 and
        // truncated. For example, a 1080 px screen with density 3.0 gives (1080 - 3) / 2.25 =
        // 478.67, so 478. It is recomputed on every bind.
        int width = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDisplayDensity(mContext)) / 2.25);

        CustomHeightImageView cus_iv_good = helper.getView(R.id.cus_iv_good);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        CircleImageView cir_head = helper.getView(R.id.cir_head);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_content = helper.getView(R.id.tv_content);

        // Only the first image is shown. With a null or empty list, the view is cleared and
        // collapsed to zero height.
        if (item.imgVoList != null && item.imgVoList.size() > 0) {
            CircleSearchVo.ThemeVosVo.ImgVoListVo imgVo = item.imgVoList.get(0);
            // The height keeps the image's aspect ratio using integer math, multiplying before
            // dividing. For example, an 800 x 600 image at width 478 gives 600 * 478 / 800 = 358.
            // An image width of zero throws ArithmeticException.
            int height = imgVo.height * width / imgVo.width;
            // Fresh LayoutParams replace whatever params the view had from its layout, so any
            // rules or margins set there are dropped.
            cus_iv_good.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            ImageLoaderV4.getInstance().displayImage(mContext, imgVo.url, cus_iv_good);
        } else {
            cus_iv_good.setImageDrawable(null);
            cus_iv_good.setLayoutParams(new RelativeLayout.LayoutParams(width, 0));
        }

        // String.valueOf turns the count into text. A bare int passed to setText would be read as
        // a string resource id.
        tv_focus.setText(String.valueOf(item.favorNum));


        ImageLoaderV4.getInstance().displayImage(mContext, item.avatar, cir_head);
        tv_nickname.setText(item.nickname);
        tv_content.setText(item.content);


    }
}
