/*
 * Supplies one list item type for DynamicVo rows by pairing the item_dynamic_v1 layout with a
 * holder that wraps the item view.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.dynamic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.dynamic.DynamicVo;

public class DynamicItemView extends AbsItemHolder<DynamicVo,DynamicItemView.ViewHolder> {
    public DynamicItemView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        // A new holder is made for each item view passed in; nothing is cached here.
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DynamicVo dynamicVo) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_dynamic_v1;
    }

    /**
     * Keeps no references to child views; it only hands the item view to AbsHolder.
     */
    static class ViewHolder extends AbsHolder {
        public ViewHolder(View viewById) {
            super(viewById);
        }
    }
}
