/*
 * Binds a CollectGoodVo to a collected-goods row in the TRecyclerView holder framework.
 * getLayoutResId names the row layout, createViewHolder wraps the row view in the nested
 * ViewHolder, and onBindViewHolder writes one image and the item text into the views that holder
 * found. Only the first entry of the list built from the item's imgs value is displayed.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.collect;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodVo;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public class CollectGoodView extends AbsItemHolder<CollectGoodVo, CollectGoodView.ViewHolder> {

    public CollectGoodView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CollectGoodVo item) {
        // Only element 0 of the list that StringUtils.getStringOfList builds from imgs is loaded.
        // List.get(0) throws IndexOutOfBoundsException on an empty list, so imgs must yield at
        // least one entry.
        ImageLoaderV4.getInstance().displayImage(mContext,
                StringUtils.getStringOfList(item.imgs).get(0), holder.riv_pictrue);
        holder.tv_good_name.setText(item.content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_adapter_collect_good;
    }


    static class ViewHolder extends AbsHolder {
        /**
         * Field initializers run after the AbsHolder constructor returns. Each getViewById lookup
         * therefore happens once per holder, against the view given to the constructor, and not
         * again on every bind.
         */
        private RoundAngleImageView riv_pictrue = getViewById(R.id.riv_pictrue);
        private TextView tv_good_name = getViewById(R.id.tv_good_name);
        private LinearLayout llearnest = getViewById(R.id.llearnest);
        private TextView tv_earnest = getViewById(R.id.tv_earnest);
        private TextView tv_total_payment = getViewById(R.id.tv_total_payment);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
