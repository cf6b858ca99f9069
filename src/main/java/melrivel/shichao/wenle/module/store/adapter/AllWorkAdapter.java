/*
 * Shows works in columns whose image height follows each picture's own aspect ratio, and opens the
 * commodity detail screen on tap. For each row, convert works out one common column width from the
 * screen width and density. It then sizes the image view to that width times the first full
 * image's height over its width, and loads that image's url. A tap starts CommodityDetailActivity
 * with the work id and store id.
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
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class AllWorkAdapter extends BaseQuickAdapter<WorkAllListVo.WorkAllList, BaseViewHolder> {

    /**
     * Recomputed on every bind and only read inside convert. It holds no state between rows.
     */
    private int commonWidth;

    public AllWorkAdapter(int layoutResId, @Nullable List<WorkAllListVo.WorkAllList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkAllListVo.WorkAllList item) {

        // Screen width minus the density value, divided by 2.25, then truncated. Example: width
        // 1080 and density 3 give (1080 - 3) / 2.25 = 478.67, stored as 478.
        commonWidth = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDisplayDensity(mContext))/2.25);

        RoundAngleImageView riv_img = helper.getView(R.id.riv_img);
        TextView tv_content = helper.getView(R.id.tv_content);


        if (item != null) {
            if (item.fullImgs != null) {
                // Integer arithmetic keeps the picture's ratio. With commonWidth 478 and an image
                // 600 wide by 800 high, the height is 478 * 800 / 600 = 382400 / 600 = 637. The
                // multiplication comes before the division so the ratio is not truncated to zero
                // or one first.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(commonWidth,
                        commonWidth * item.fullImgs.get(0).height / item.fullImgs.get(0).width);
                riv_img.setLayoutParams(layoutParams);
                ImageLoaderV4.getInstance().displayImage(mContext,item.fullImgs.get(0).url,riv_img);
            }

            if (item.content != null) {
                tv_content.setText(item.content);
            }

           helper.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                   intent.putExtra("workId",item.id+"");
                   // workId is sent as a String built by appending "", while storeId is put with
                   // the field's own type.
                   intent.putExtra("storeId",item.storeId);
                   mContext.startActivity(intent);
               }
           });
        }

    }
}
