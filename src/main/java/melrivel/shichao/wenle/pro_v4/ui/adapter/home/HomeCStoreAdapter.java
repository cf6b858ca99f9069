/*
 * Binds each hot-store record to a list row: BaseQuickAdapter calls convert per shown row, which
 * loads the head picture and writes the name, advert text, score and coupon count into the row's
 * views. Coupon text is shown only when the count is above zero.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeStoreVo;

/**
 * Hot stores: head picture, name, advert line, score and, when it has any, its coupon count.
 */
public class HomeCStoreAdapter extends BaseQuickAdapter<HomeStoreVo.DataVo.ListVo, BaseViewHolder> {

    public HomeCStoreAdapter(int layoutResId, @Nullable List<HomeStoreVo.DataVo.ListVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStoreVo.DataVo.ListVo item) {
        ImageView head = helper.getView(R.id.riv_avatar);
        ImageLoaderV4.getInstance().displayImage(mContext, item.headUrl, head, R.mipmap.tattoo_place_holder);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_introduce, item.advertText);
        // The score is shown with the unit 分 after it; for example, a fraction of 4.5 shows as
        // "4.5分".
        helper.setText(R.id.tv_score, item.fraction + "分");
        helper.setText(R.id.tv_coupon, item.couponCount + "张优惠券");
        // Visibility is set on both branches because rows are reused: a count of 3 shows "3张优惠券",
        // and a count of 0 hides the view. Setting only VISIBLE would leave a row that was hidden
        // before still hidden.
        helper.getView(R.id.tv_coupon).setVisibility(item.couponCount > 0 ? View.VISIBLE : View.GONE);
    }
}
