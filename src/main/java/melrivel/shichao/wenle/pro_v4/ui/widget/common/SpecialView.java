/*
 * Binds a row that shows one image, taken from the item's resId and set as the ImageView
 * background.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.special.SpecialVo;

public class SpecialView extends AbsItemHolder<SpecialVo, SpecialView.ViewHolder> {

    public SpecialView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpecialVo specialVo) {
        // Set as a background rather than an image source, so the drawable stretches to the view's
        // bounds and ignores the ImageView scale type. resId must name a drawable or color
        // resource, and 0 clears it.
        holder.iv_special.setBackgroundResource(specialVo.resId);
    }

    static class ViewHolder extends AbsHolder {

        private ImageView iv_special;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_special = (ImageView) getViewById(R.id.iv_special);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_special;
    }
}
