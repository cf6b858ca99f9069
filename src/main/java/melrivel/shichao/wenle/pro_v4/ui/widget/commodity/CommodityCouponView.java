/*
 * Shows all coupons for a commodity as a vertical list nested inside one row. Each bind merges the
 * item's store coupons and wenle coupons into one list. It then gives the inner RecyclerView a new
 * LinearLayoutManager and a new CommodityCouponAdapter. The adapter's convert writes each coupon's
 * name and a description. The row is made full-span in staggered grids.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.commodity;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon.StoreCouponVo;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class CommodityCouponView extends AbsItemHolder<CouponMergeVo, CommodityCouponView.ViewHolder> {

    public CommodityCouponView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull CouponMergeVo item) {
        // A raw List lets both coupon lists be added together. The adapter's convert receives
        // every element as StoreCouponVo, so elements of both lists must be of that type at
        // runtime.
        List mChileList = new ArrayList<>();
        // A null or empty list is skipped. Store coupons always come before wenle coupons in the
        // merged list, and each list keeps its own order.
        if (item.data.storeCoupons != null && item.data.storeCoupons.size() > 0) {
            mChileList.addAll(item.data.storeCoupons);
        }
        if (item.data.wenleCoupons != null && item.data.wenleCoupons.size() > 0) {
            mChileList.addAll(item.data.wenleCoupons);
        }
        // A fresh layout manager and adapter are created on every bind. A recycled row therefore
        // never keeps the coupon list of the item it showed before.
        holder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        CommodityCouponAdapter adapter=new  CommodityCouponAdapter(R.layout.item_chlid_commodity_coupon,mChileList);
        holder.recycler_view.setAdapter(adapter);
    }

    @Override
    protected void onViewAttachedToWindow(@android.support.annotation.NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_commodity_coupon;
    }


    /**
     * Inner, not static, class: it belongs to the enclosing holder instance that creates it in
     * onBindViewHolder.
     */
    private class CommodityCouponAdapter extends BaseQuickAdapter<StoreCouponVo,BaseViewHolder>{

        public CommodityCouponAdapter(@LayoutRes int layoutResId, @Nullable List<StoreCouponVo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreCouponVo item) {
            TextView tv_discounts = helper.getView(R.id.tv_discounts);
            TextView tv_coupon_desc = helper.getView(R.id.tv_coupon_desc);
            tv_discounts.setText(item.couponsName);
            // activityType 1 builds a spend-and-save text from meetMoney and reduceMoney. Any
            // other value treats discount as a tenths figure: a parsed 85.0 divided by 10 gives
            // 8.5, and the coupon suffix is appended after it.
            if (StrxfrmUtils.stoi(item.activityType) == 1) {
                tv_coupon_desc.setText("满" + item.meetMoney + "减" + item.reduceMoney);
            } else {
                tv_coupon_desc.setText(StrxfrmUtils.stof(item.discount)/10+"折优惠券");
            }
        }
    }




    static class ViewHolder extends AbsHolder {
        /**
         * The inner list that receives the merged coupons on every bind.
         */
        private RecyclerView recycler_view = getViewById(R.id.recycler_view);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
