/*
 * Renders each style option as a text chip, showing the option's name with a highlighted or plain
 * look according to its isSelect flag. BaseQuickAdapter calls convert for each bound row.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.StyleVo;

public class FiltrateStyleAdapter extends BaseQuickAdapter<StyleVo.StyleBean, BaseViewHolder> {
    public FiltrateStyleAdapter(int layoutResId, @Nullable List<StyleVo.StyleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StyleVo.StyleBean bean) {
        TextView tv = (TextView) holder.getView(R.id.tv_name);
        tv.setText(bean.name);
        // Selected chips get a shape drawable background. Unselected ones use a plain color
        // resource as background. Both branches also set the text color, so recycled rows take the
        // current state.
        if (bean.isSelect) {
            tv.setBackgroundResource(R.drawable.shape_style_select);
            tv.setTextColor(Color.parseColor("#FFE71D36"));
        } else {
            tv.setBackgroundResource(R.color.gray);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_1));
        }
    }
}
