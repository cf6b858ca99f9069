/*
 * Item binder that inflates item_store_hot and binds no data, so the row keeps the layout as
 * inflated.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreHotBVo;

@Deprecated
public class StoreHotBView extends AbsItemHolder<StoreHotBVo, StoreHotBView.ViewHolder> {
    public StoreHotBView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Left empty: the StoreHotBVo passed in is not read.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreHotBVo personHotBVo) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_store_hot;
    }


    /**
     * Looks up no views, since the bind step has nothing to fill.
     */
    static class ViewHolder extends AbsHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
