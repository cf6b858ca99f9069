/*
 * Binds a TypeVo to a row inflated from item_home_type: each bind copies the title text into the
 * row and sets the second label to GONE.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.TypeVo;

/**
 * Section header row with a title only; the home type row's "all" label stays hidden.
 */
public class TypeItemView extends AbsItemHolder<TypeVo, TypeItemView.ViewHolder> {

    public TypeItemView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TypeVo typeVo) {
        holder.title.setText(typeVo.title);
        holder.all.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        // StoreTitleView uses the same layout, so section headers on both kinds of list look
        // alike.
        return R.layout.item_home_type;
    }

    /**
     * Both TextViews are looked up once when the holder is made and kept, so binding does no view
     * search.
     */
    static class ViewHolder extends AbsHolder {
        private TextView title, all;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) getViewById(R.id.title);
            all = (TextView) getViewById(R.id.all);
        }
    }
}
