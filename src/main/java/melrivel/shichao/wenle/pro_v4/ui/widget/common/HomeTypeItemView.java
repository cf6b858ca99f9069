/*
 * Binds a home-page section header. The title text comes from the item, and the "all" view shows
 * only when the item's all flag is set. Nothing in this class reacts to taps.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.HomeTypeVo;

public class HomeTypeItemView extends AbsItemHolder<HomeTypeVo, HomeTypeItemView.ViewHolder> {

    public HomeTypeItemView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTypeVo homeTypeVo) {
        holder.title.setText(homeTypeVo.title);
        // Both branches set visibility because holders are recycled and an earlier item may have
        // shown the view. GONE, unlike INVISIBLE, also removes the view from the layout.
        if (homeTypeVo.all){
            holder.all.setVisibility(View.VISIBLE);
        }else {
            holder.all.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends AbsHolder {

        private TextView title,all;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) getViewById(R.id.title);
            all = (TextView) getViewById(R.id.all);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_type;
    }

}
