/*
 * Supplies the header row of the platform coupon list. The framework inflates
 * item_coupon_platform_title and binds PlatformCouponTitleVo items to it.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.PlatformCouponTitleVo;

public class PlatformCouponTitleView extends AbsItemHolder<PlatformCouponTitleVo, PlatformCouponTitleView.ViewHolder> {

    public PlatformCouponTitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_coupon_platform_title;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlatformCouponTitleVo item) {

    }

    /**
     * The holder keeps only the inflated view and caches no child views.
     */
    static class ViewHolder extends AbsHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
