/*
 * Binds one tattoo-artist entry to a list row by loading its avatar, setting its name and drawing
 * the selected or unselected look from the item's isSelect flag. The adapter never changes
 * isSelect itself, so a changed flag only shows once that row is bound again.
 */
package melrivel.shichao.wenle.module.manage.adapter;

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
import melrivel.shichao.wenle.module.manage.data.TattooAddListVo;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.view.CircleImageView;

public class TattooListAdapter extends BaseQuickAdapter<TattooAddListVo.DataBean.TattooListBean, BaseViewHolder> {

    public TattooListAdapter(int layoutResId, @Nullable List<TattooAddListVo.DataBean.TattooListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TattooAddListVo.DataBean.TattooListBean item) {
        RelativeLayout layout = helper.getView(R.id.layout);
        ImageView iv_select = helper.getView(R.id.iv_select);
        CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);

        // A null avatar falls back to the bundled default head image; any non-null value is handed
        // to the image loader as is.
        if (item.avatar != null) {
            ImageLoaderV4.getInstance().displayImage(mContext, item.avatar, civ_avatar);
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, R.mipmap.head_default, civ_avatar);
        }
        tv_name.setText(item.name);
        // Both branches set the background and the check icon, so a recycled row never keeps the
        // previous item's selected look.
        if (item.isSelect) {
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_black_1d1d1d_2));
            iv_select.setImageResource(R.mipmap.ic_pay_tattooist_s);
        } else {
            layout.setBackgroundColor(Color.WHITE);
            iv_select.setImageResource(R.mipmap.ic_pay_tattooist_u);
        }

    }
}
