/*
 * Binds each work of a store section to a cover image and caption, and opens
 * CommodityDetailActivity with the work and store ids on tap. The cover is element 0 of the list
 * that StringUtils.getStringOfList returns for getImgs(). A null imgs value shows the placeholder
 * resource instead, and a null content leaves the caption view unchanged.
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
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class StoreWorkAdapter extends BaseQuickAdapter<PlateWorkDataVo.PlateWork.WorkListBean, BaseViewHolder> {

    public StoreWorkAdapter(int layoutResId, @Nullable List<PlateWorkDataVo.PlateWork.WorkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlateWorkDataVo.PlateWork.WorkListBean item) {

        RoundAngleImageView riv_img = helper.getView(R.id.riv_img);
        TextView tv_content = helper.getView(R.id.tv_content);


        if (item != null) {
            if (item.getImgs() != null) {
                ImageLoaderV4.getInstance().displayImage(mContext, StringUtils.getStringOfList(item.getImgs()).get(0), riv_img);
            } else {
                ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.tattoo_place_holder, riv_img);
            }

            if (item.getContent() != null) {
                tv_content.setText(item.getContent());
            }
           // A new listener is set on every bind, which replaces the one a recycled row carried.
           // Both ids are sent as Strings built by appending "".
           helper.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                   intent.putExtra("workId",item.getId()+"");
                   intent.putExtra("storeId",item.getStoreId()+"");
                   mContext.startActivity(intent);
               }
           });
        }

    }
}
