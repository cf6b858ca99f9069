/*
 * Binds new-work rows for a city: each FindNewWorkByCityVo.DataBean fills a work image, store
 * name, description text and the store owner's round avatar. For a non-null item, every view is
 * set in both branches. Missing values fall back to a placeholder image, the default head image,
 * or empty text. Tapping the work image, not the whole row, opens CommodityDetailActivity for that
 * work.
 */
package melrivel.shichao.wenle.module.main.home.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.FindNewWorkByCityVo;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class CityWorkRecyclerAdapter extends BaseQuickAdapter<FindNewWorkByCityVo.DataBean, BaseViewHolder> {
    public CityWorkRecyclerAdapter(int layoutResId, @Nullable List<FindNewWorkByCityVo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindNewWorkByCityVo.DataBean item) {

        RoundAngleImageView rivAvatar = helper.getView(R.id.riv_avatar);
        TextView tvStore = helper.getView(R.id.tv_store);
        TextView tvName = helper.getView(R.id.tv_name);
        CircleImageView civAvatar = helper.getView(R.id.civ_avatar);

        if (item!=null){

            // A non-null imgs string is split by StringUtils.getStringOfList, and its first entry
            // is shown.
            if (item.imgs!=null){
                List<String> stringOfList = StringUtils.getStringOfList(item.imgs);
                ImageLoaderV4.getInstance().displayImage(mContext,stringOfList.get(0),rivAvatar);
            }else {
                ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.tattoo_place_holder,rivAvatar);
            }
            // A null storeName or content clears that field.
            if (item.storeName!=null){
                tvStore.setText(item.storeName);
            }else {
                tvStore.setText("");
            }
            if (item.content!=null){
                tvName.setText(item.content);
            }else {
                tvName.setText("");
            }
            // The avatar falls back to the default head image when the owner has none.
            if (item.storeUserAvatar!=null){
                ImageLoaderV4.getInstance().displayImage(mContext,item.storeUserAvatar,civAvatar);
            }else {
                ImageLoaderV4.getInstance().displayImage(mContext,R.mipmap.head_default,civAvatar);
            }
            rivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommodityDetailActivity.class);
                    // workId is sent as a string; storeId is passed as the item holds it.
                    intent.putExtra("workId",""+item.id);
                    intent.putExtra("storeId",item.storeId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
