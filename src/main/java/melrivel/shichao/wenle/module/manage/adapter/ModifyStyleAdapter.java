/*
 * Shows selectable style names as chips; the item whose isSelect flag is true is drawn in white
 * text on a black shape, and the others in dark text on a white shape.
 */
package melrivel.shichao.wenle.module.manage.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.manage.data.StyleVo;
import melrivel.shichao.wenle.module.utils.UIHelper;

public class ModifyStyleAdapter extends BaseQuickAdapter<StyleVo, BaseViewHolder> {
    public ModifyStyleAdapter(int layoutResId, @Nullable List<StyleVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleVo item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.name);

        // Both branches set the text color and the background, so a recycled row never keeps the
        // look of an earlier item; the highlight changes only when the row is bound again after
        // isSelect changes.
        if (item.isSelect) {
            textView.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
            textView.setBackgroundResource(R.drawable.shape_black_a_0);
        } else {
            textView.setTextColor(UIHelper.getColor(R.color.p4_333333));
            textView.setBackgroundResource(R.drawable.shape_white_black_0);
        }
    }
}
