/*
 * Renders each color option as a text chip whose background and text color switch between a
 * selected and an unselected look according to the item's isSelect flag. BaseQuickAdapter calls
 * convert for every row it binds.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.ColorVo;

public class ColorAdapter extends BaseQuickAdapter<ColorVo.ColorBean, BaseViewHolder> {
    public ColorAdapter(int layoutResId, @Nullable List<ColorVo.ColorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorVo.ColorBean bean) {
        TextView tv = (TextView) holder.getView(R.id.tv_name);
        tv.setText(bean.name);
        // Background and text color are both reset in each branch. Recycled rows therefore never
        // keep the previous item's selected styling.
        if (bean.isSelect) {
            tv.setBackgroundResource(R.drawable.shape_style_select_white);
            tv.setTextColor(Color.parseColor("#FFE71D36"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_style_unselect_white);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_1));
        }
    }
}
