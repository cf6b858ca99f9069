/*
 * Draws the tattooist choices for an order as rows of avatar and nickname, styling a row as
 * selected or not from the item's isSelect flag. The adapter only reads that flag, so whatever
 * changes a selection must update isSelect on the items and then refresh the adapter for the new
 * state to show.
 */
package melrivel.shichao.wenle.module.store.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.UserTattooVo;
import melrivel.shichao.wenle.view.CircleImageView;

public class TattooistOrderAdapter extends BaseQuickAdapter<UserTattooVo.UserTattoo, BaseViewHolder> {
    public TattooistOrderAdapter(int layoutResId, @Nullable List<UserTattooVo.UserTattoo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTattooVo.UserTattoo item) {

        RelativeLayout layout = helper.getView(R.id.layout);
        ImageView iv_select = helper.getView(R.id.iv_select);
        CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);

        ImageLoaderV4.getInstance().displayImage(mContext,item.userUrl,civ_avatar);
        tv_name.setText(item.nickName);
        // Both branches set the background and the icon, so a recycled row never keeps the
        // selected look of the item it showed before.
        if (item.isSelect) {
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black_1d1d1d_2));
            iv_select.setImageResource(R.mipmap.ic_pay_tattooist_s);
        } else {
            layout.setBackgroundColor(Color.WHITE);
            iv_select.setImageResource(R.mipmap.ic_pay_tattooist_u);
        }
    }
}
