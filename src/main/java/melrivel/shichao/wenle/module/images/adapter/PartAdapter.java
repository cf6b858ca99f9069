/*
 * Renders each body-part option as a text chip whose background and text color reflect the item's
 * isSelect flag. BaseQuickAdapter calls convert for each bound row.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.PartVo;

public class PartAdapter extends BaseQuickAdapter<PartVo.PartBean, BaseViewHolder> {
    public PartAdapter(int layoutResId, @Nullable List<PartVo.PartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PartVo.PartBean bean) {
        TextView tv = (TextView) holder.getView(R.id.tv_name);
        tv.setText(bean.name);
        if (bean.isSelect) {
            // Each branch sets both background and text color, so a recycled chip never keeps the
            // previous item's look.
            tv.setBackgroundResource(R.drawable.shape_style_select_white);
            tv.setTextColor(Color.parseColor("#FFE71D36"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_style_unselect_white);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_1));
        }
    }
}
