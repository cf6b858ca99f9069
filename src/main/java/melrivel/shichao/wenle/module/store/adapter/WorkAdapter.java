/*
 * Shows each work as a row with a cover image and a content title. The cover is sized from the
 * aspect ratio of the work's first image. Tapping the row opens CommodityDetailActivity with the
 * work's id and store id. convert recomputes the shared commonWidth field before every bind and
 * then uses it to size the image.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class WorkAdapter extends BaseQuickAdapter<PlateWorkDataVo.PlateWork.WorkListBean, BaseViewHolder> {
    /**
     * Row image width in pixels, overwritten at the start of each convert call.
     */
    private int commonWidth;

    public WorkAdapter(int layoutResId, @Nullable List<PlateWorkDataVo.PlateWork.WorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlateWorkDataVo.PlateWork.WorkListBean item) {
        // If the two DisplayUtil calls return 1080 and 3, the width is (1080 - 3) / 2.25 = 478.66,
        // cast down to 478.
        commonWidth = (int) ((DisplayUtil.getScreenWidth(mContext)-DisplayUtil.getDisplayDensity(mContext))/2.25);
        RoundAngleImageView ivImage = helper.getView(R.id.riv_img);
        TextView title = helper.getView(R.id.title_per);
        if (item != null) {
            //实例化图片并设置图片的大小
            if (item.getFullImgs() != null && !item.getFullImgs().isEmpty()) {
                // A zero width is skipped because it is the divisor on the next line; the image
                // then keeps its layout size but is still loaded.
                if (item.getFullImgs().get(0).getWidth() != 0) {
                    // Integer math: an image 800 wide and 600 high, at a width of 478, gives 478 *
                    // 600 / 800 = 358.
                    int commonHeight = this.commonWidth * item.getFullImgs().get(0).getHeight() / item.getFullImgs().get(0).getWidth();
                    // Assumes the image's parent is a LinearLayout, since
                    // LinearLayout.LayoutParams are assigned.
                    ivImage.setLayoutParams(new LinearLayout.LayoutParams(this.commonWidth, commonHeight));
                }
                ImageLoaderV4.getInstance().displayImage(mContext, item.getFullImgs().get(0).getUrl(), ivImage);

            }
            if (item.getContent() != null) {
                title.setText(item.getContent());
            }
            //设置跳转详细页面
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                    // The id goes out as a String built by concatenation, while storeId keeps the
                    // item's own type, so the receiving activity must read each with its matching
                    // type.
                    intent.putExtra("workId", "" + item.getId());
                    intent.putExtra("storeId", item.getStoreId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
