/*
 * Header row for the store coupon list. It supplies the item_coupon_store_title layout to the
 * recycler and binds nothing, so the StoreCouponTitleVo it receives is never read. Its holder
 * looks up no views.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponTitleVo;

public class StoreCouponTitleView extends AbsItemHolder<StoreCouponTitleVo, StoreCouponTitleView.ViewHolder> {

    public StoreCouponTitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_store_title;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StoreCouponTitleVo data) {

    }

    static class ViewHolder extends AbsHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
