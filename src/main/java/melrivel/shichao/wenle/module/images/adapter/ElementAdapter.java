/*
 * Shows each element option as a selectable text chip styled by its isSelect flag. It registers
 * the chip for child clicks, so a tap reaches the adapter's item-child click listener with the
 * row's position.
 */
package melrivel.shichao.wenle.module.images.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.ElementVo;

public class ElementAdapter extends BaseQuickAdapter<ElementVo.ElementBean, BaseViewHolder> {
    public ElementAdapter(int layoutResId, @Nullable List<ElementVo.ElementBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ElementVo.ElementBean bean) {
        TextView tv = (TextView) holder.getView(R.id.tv_name);
        // bean.name must be non-null, because equals is called on it.
        if (bean.name.equals("自定义")) {
            tv.setTextColor(Color.parseColor("#FF999999"));

        } else {
            tv.setText(bean.name);

            tv.setTextColor(Color.parseColor("#FF999999"));
        }
        tv.setText(bean.name);
        // Background and text color are both set in each branch, so the chip's final look depends
        // only on isSelect.
        if (bean.isSelect) {
            tv.setBackgroundResource(R.drawable.shape_style_select_white);
            tv.setTextColor(Color.parseColor("#FFE71D36"));
        } else {
            tv.setBackgroundResource(R.drawable.shape_style_unselect_white);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_1));
        }
        // Taps on the chip are delivered to the item-child click listener with R.id.tv_name as the
        // clicked view's id.
        holder.addOnClickListener(R.id.tv_name);

    }
}
