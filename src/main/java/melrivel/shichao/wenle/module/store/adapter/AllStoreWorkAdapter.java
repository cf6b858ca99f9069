/*
 * Fills each work row with a cover picture and caption text, and opens the commodity detail screen
 * when the row is tapped. The cover is the first element of the list that
 * StringUtils.getStringOfList returns for item.imgs. A fixed placeholder resource is used when
 * imgs is null. The tapped item's id and storeId travel to CommodityDetailActivity as String
 * extras.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class AllStoreWorkAdapter extends BaseQuickAdapter<WorkAllListVo.WorkAllList, BaseViewHolder> {

    public AllStoreWorkAdapter(int layoutResId, @Nullable List<WorkAllListVo.WorkAllList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkAllListVo.WorkAllList item) {

        RoundAngleImageView riv_img = helper.getView(R.id.riv_img);
        TextView tv_content = helper.getView(R.id.tv_content);


        if (item != null) {
            // Only a null imgs falls back to the placeholder; any other value is handed to
            // getStringOfList, and its element 0 is used as the url.
            if (item.imgs != null) {
                ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(item.imgs).get(0), riv_img);
            } else {
                ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.tattoo_place_holder, riv_img);
            }

            // A null content leaves the text view as it is, so a recycled row keeps the caption of
            // the item it showed before.
            if (item.content != null) {
                tv_content.setText(item.content);
            }
           helper.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                   // Both ids are turned into Strings by appending "", so the receiving screen has
                   // to read them as String extras.
                   intent.putExtra("workId",item.id+"");
                   intent.putExtra("storeId",item.storeId+"");
                   mContext.startActivity(intent);
               }
           });
        }

    }
}
