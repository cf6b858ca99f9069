/*
 * Shows a commodity's introduction text in a single full-width row. If the text is empty, a fixed
 * placeholder message appears instead. onViewAttachedToWindow marks the row full-span when the
 * list uses a StaggeredGridLayoutManager.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityIntroductionVo;

public class CommodityIntroductionView extends AbsItemHolder<CommodityIntroductionVo, CommodityIntroductionView.ViewHolder> {

    public CommodityIntroductionView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CommodityIntroductionVo item) {
        // Emptiness is measured on the value FRString.valueOf returns for the introduction, not on
        // the field itself. A length of 0 shows the placeholder. Any other value is set unchanged,
        // so a recycled row always gets one of the two texts.
        if (FRString.valueOf(item.introduction).length() == 0) {
            holder.tv_introduce.setText("商品没有介绍");
        } else {
            holder.tv_introduce.setText(item.introduction);
        }

    }

    @Override
    protected void onViewAttachedToWindow(@android.support.annotation.NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid the row is set to full span so the text uses the whole width. Other
        // layout managers leave the params as they are.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_introduction;
    }


    /**
     * Holds the single text view that each bind overwrites.
     */
    static class ViewHolder extends AbsHolder {
        private TextView tv_introduce = getViewById(R.id.tv_introduce);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
