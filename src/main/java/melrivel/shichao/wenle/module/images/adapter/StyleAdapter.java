/*
 * Binds style options to a list: each row shows the item's name and takes a highlighted or plain
 * background and text color from the item's isSelect flag. Changing isSelect only changes the look
 * once the adapter is refreshed and convert runs again.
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

public class StyleAdapter extends BaseQuickAdapter<StyleVo.StyleBean, BaseViewHolder> {

    public StyleAdapter(int layoutResId, @Nullable List<StyleVo.StyleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleVo.StyleBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.name);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's highlight.
        if (item.isSelect) {
            tv_name.setBackgroundResource(R.drawable.shape_style_select_white);
            tv_name.setTextColor(Color.parseColor("#FFE71D36"));
        } else {
            tv_name.setBackgroundResource(R.drawable.shape_style_unselect_white);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_1));
        }
    }
}
