/*
 * A bottom sheet for choosing one coupon for an order from a store's own coupons and wenle
 * coupons. The constructor merges StoreInfoVo.data.storeCoupons and then wenleCoupons into one
 * list and records in label where the store section ends. Item taps toggle isSelect flags and
 * refresh GoodSelectCouponAdapter. OK routes each flagged coupon to onSelectStoreCoupon or
 * onSelectWlCoupon, depending on which side of label its index falls. storeInfoVo and its data
 * must be non-null.
 */
package melrivel.shichao.wenle.module.order.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.data.CouponVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.GoodSelectCouponAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class TattooChooseCouponPop extends BasePopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView tv_coupon_type, tv_ok;

    private Context mContext;
    /**
     * The merged list belongs to this popup, but the coupon objects in it come from StoreInfoVo,
     * so the isSelect flags set here stay on those objects.
     */
    private List<CouponVo> mCouponVos = new ArrayList<>();
    private RecyclerView recycler_view;
    private StoreInfoVo mStoreInfoVo;


    private OnCouponChooseListener mOnCouponChooseListener;

    public void setOnCouponChooseListener(OnCouponChooseListener onCouponChooseListener) {
        mOnCouponChooseListener = onCouponChooseListener;
    }

    private GoodSelectCouponAdapter mAdapter;

    //店铺优惠卷的数量, 之后为乐社优惠卷
    private int label = 0;

    public TattooChooseCouponPop(Context context, StoreInfoVo storeInfoVo, int position) {
        super(context);
        mContext = context;
        mStoreInfoVo = storeInfoVo;
        if (mStoreInfoVo.data.storeCoupons != null) {
            mCouponVos.addAll(mStoreInfoVo.data.storeCoupons);
            // label counts the store coupons. It stays 0 when storeCoupons is null, and every
            // entry is then routed as a wenle coupon.
            label = mCouponVos.size();
        }
        if (mStoreInfoVo.data.wenleCoupons != null)
            mCouponVos.addAll(mStoreInfoVo.data.wenleCoupons);

        // position indexes the merged list, store coupons first; -1 means nothing is preselected.
        if (position != -1)
            mCouponVos.get(position).isSelect = true;


        setPopupGravity(Gravity.BOTTOM);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0, 200));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, 1f, 200));

        tv_coupon_type = (TextView) findViewById(R.id.tv_coupon_type);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        createAdapter(context);


        tv_ok.setOnClickListener(this);
    }


    private void createAdapter(final Context context) {

        recycler_view.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));

        mAdapter = new GoodSelectCouponAdapter(R.layout.item_coupon_upload_p4, mCouponVos);

        recycler_view.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_payment_choose_coupon);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap clears the tapped coupon if it was flagged. Otherwise it clears every flag and
        // then flags the tapped coupon, so each tap leaves at most one coupon selected.
        if (mCouponVos.get(position).isSelect) {
            mCouponVos.get(position).isSelect = false;
        } else {
            for (CouponVo coupon : mCouponVos) {
                coupon.isSelect = false;
            }
            mCouponVos.get(position).isSelect = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:

                if(mCouponVos!=null)
                for (int i = 0; i < mCouponVos.size(); i++) {
                    if (mCouponVos.get(i).isSelect) {
                        // Example: 2 store and 3 wenle coupons give label 2. Index 1 goes to
                        // onSelectStoreCoupon; index 3 goes to onSelectWlCoupon with position 3,
                        // which indexes the merged list, not wenleCoupons.
                        if (i < label) {
                           //选择店铺优惠卷
                            mOnCouponChooseListener.onSelectStoreCoupon(mCouponVos.get(i), i);
                        } else {
                            mOnCouponChooseListener.onSelectWlCoupon(mCouponVos.get(i), i);
                        }
                        dismiss();  //退出当前
                    }
                }
                // With nothing flagged, this closes the sheet without a callback. A flagged coupon
                // needs setOnCouponChooseListener called beforehand, because the listener is used
                // without a null check.
                dismiss();
                break;
        }
    }


    public interface OnCouponChooseListener {

        void onSelectStoreCoupon(CouponVo storeCoupon, int position);

        void onSelectWlCoupon(CouponVo wLCoupon, int position);
    }
}
