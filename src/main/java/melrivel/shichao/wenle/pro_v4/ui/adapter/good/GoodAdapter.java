package melrivel.shichao.wenle.pro_v4.ui.adapter.good;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreGoodVo;
import melrivel.shichao.wenle.pro_v4.view.CustomHeightImageView;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * Goods of a store plate in a two-column grid: picture, text, and the deposit and full prices.
 * With DEFAULT_HEIGHT each picture takes the height its width and aspect ratio give; any other
 * value is a fixed height in pixels.
 */
public class GoodAdapter extends BaseQuickAdapter<StoreGoodVo.PlateVoBean.WorkListBean, BaseViewHolder> {
    public static final int DEFAULT_HEIGHT = -1;

    private final int imageHeight;
    private final int columnWidth;
    private final int minHeight;

    public GoodAdapter(Context context, int layoutResId, @Nullable List<StoreGoodVo.PlateVoBean.WorkListBean> data, int imageHeight) {
        super(layoutResId, data);
        this.imageHeight = imageHeight;
        this.columnWidth = DisplayUtil.getScreenWidth(context) / 2;
        this.minHeight = DisplayUtil.dp2px(context, 60);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodVo.PlateVoBean.WorkListBean item) {
        CustomHeightImageView image = helper.getView(R.id.cus_iv_good);
        StoreGoodVo.PlateVoBean.WorkListBean.FullImgsBean full =
                item.fullImgs != null && !item.fullImgs.isEmpty() ? item.fullImgs.get(0) : null;
        String url = full != null ? full.url : null;
        if (url == null && item.imgs != null && !StringUtils.getStringOfList(item.imgs).isEmpty()) {
            url = StringUtils.getStringOfList(item.imgs).get(0);
        }
        if (imageHeight != DEFAULT_HEIGHT) {
            image.setHeight(imageHeight);
        } else if (full != null && StrxfrmUtils.stoi(full.width) > 0) {
            image.setHeight(columnWidth * StrxfrmUtils.stoi(full.height) / StrxfrmUtils.stoi(full.width));
        } else {
            image.setHeight(minHeight);
        }
        ImageLoaderV4.getInstance().displayImage(mContext, url, image, R.mipmap.tattoo_place_holder);

        helper.setText(R.id.tv_good_name, item.content);
        // With a deposit the first slot shows it and the second the full price; otherwise the
        // first slot shows the full price alone.
        if (StrxfrmUtils.stod(item.deposit) > 0) {
            helper.setText(R.id.tv_bargain, "定");
            helper.setText(R.id.tv_bargain_money, item.deposit + "¥");
            helper.setText(R.id.tv_full, "全");
            helper.setText(R.id.tv_full_money, item.price + "¥");
            helper.getView(R.id.layout_full_payment).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_bargain, "全");
            helper.setText(R.id.tv_bargain_money, item.price + "¥");
            helper.getView(R.id.layout_full_payment).setVisibility(View.GONE);
        }
    }
}
