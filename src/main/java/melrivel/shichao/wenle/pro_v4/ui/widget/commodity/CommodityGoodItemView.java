/*
 * Binds a CommodityGoodVo to a goods tile. The image is loaded through ImageLoaderV4, and the
 * name, price and favor count are written into text views that the nested ViewHolder looked up
 * once at construction.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityGoodVo;

public class CommodityGoodItemView extends AbsItemHolder<CommodityGoodVo, CommodityGoodItemView.ViewHolder> {

    public CommodityGoodItemView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CommodityGoodVo item) {
        // Here imgs is passed directly to the loader as a single image source.
        ImageLoaderV4.getInstance().displayImage(mContext, item.imgs, holder.iv_store_image);
        holder.tv_image_name.setText(item.content);
        // Prefixing with an empty string turns price and favor into text. setText therefore always
        // gets a CharSequence, never an int, which the TextView would treat as a string resource
        // id.
        holder.tv_image_money.setText(""+item.price);
        holder.tv_browse_count.setText(""+item.favor);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_goods_p41;
    }

    static class ViewHolder extends AbsHolder {
        /**
         * Looked up once per holder; every bind writes all four views, so recycled tiles show
         * current data only.
         */
        private ImageView iv_store_image = getViewById(R.id.iv_store_image);
        private TextView tv_image_name = getViewById(R.id.tv_image_name);
        private TextView tv_image_money = getViewById(R.id.tv_image_money);
        private TextView tv_browse_count = getViewById(R.id.tv_browse_count);

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
