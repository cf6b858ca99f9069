/*
 * A bottom sheet that lists a user's usable coupons and lets them pick one to apply at payment. It
 * keeps the caller's UserUsableCoupon object and marks the choice through each coupon's isSelect
 * field, so the selection lives on the caller's objects and stays there after dismissal. Item taps
 * toggle these flags and refresh SelectCouponAdapter. The OK button reports each flagged coupon
 * with its list index to OnCouponChooseListener and then closes the sheet.
 * setOnCouponChooseListener must be called before OK is tapped while any coupon is flagged.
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

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.data.UserUsableCouponVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.SelectCouponAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * 支付时选择优惠卷
 */
public class PaymentChooseCouponPop extends BasePopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView tv_coupon_type, tv_ok;

    private Context mContext;

    /**
     * This is the caller's coupon data. The adapter is built over its coupons list directly, so
     * flag changes made here show up in the rows once notifyDataSetChanged runs.
     */
    private UserUsableCouponVo.UserUsableCoupon mCouponVos;
    private RecyclerView recycler_view;
    private StoreInfoVo mStoreInfoVo;


    private OnCouponChooseListener mOnCouponChooseListener;

    public void setOnCouponChooseListener(OnCouponChooseListener onCouponChooseListener) {
        mOnCouponChooseListener = onCouponChooseListener;
    }

    private SelectCouponAdapter mAdapter;


    public PaymentChooseCouponPop(Context context, UserUsableCouponVo.UserUsableCoupon couponVos,int position) {
        super(context);
        mContext = context;
        mCouponVos = couponVos;

        // position -1 means nothing is preselected. Any other value must be a valid index into
        // coupons, and the coupons list must be non-null here.
        if(position!=-1) {
            mCouponVos.coupons.get(position).isSelect=true;
        }


        setPopupGravity(Gravity.BOTTOM);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 200));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 200));

        tv_coupon_type = (TextView) findViewById(R.id.tv_coupon_type);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        createAdapter(context);

        tv_ok.setOnClickListener(this);
    }


    private void createAdapter(final Context context) {
        //设置data
        if (mCouponVos == null || mCouponVos.coupons == null) {
            // Null data or a null list leaves the RecyclerView without an adapter, so the sheet
            // shows no coupons.
            return;
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mAdapter = new SelectCouponAdapter(R.layout.item_coupon_upload_p4, mCouponVos.coupons);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_payment_choose_coupon);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected coupon clears it; tapping another clears every flag first, so each
        // tap leaves at most one coupon flagged.
        if (mCouponVos.coupons.get(position).isSelect) {
            mCouponVos.coupons.get(position).isSelect = false;
        } else {
            for (UserUsableCouponVo.UserUsableCoupon.UsableCoupon usableCoupon : mCouponVos.coupons) {
                usableCoupon.isSelect = false;  //重置
            }
            mCouponVos.coupons.get(position).isSelect = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Each flagged coupon is reported with its index before dismiss. The trailing
                // dismiss closes the sheet even when nothing is flagged, and in that case the
                // listener is not told.
                if(mCouponVos!=null && mCouponVos.coupons!=null)
                    for (int i = 0; i < mCouponVos.coupons.size(); i++) {
                        if (mCouponVos.coupons.get(i).isSelect) {
                            mOnCouponChooseListener.onSelectStoreCoupon(mCouponVos.coupons.get(i), i);
                            dismiss();  //退出当前
                        }
                    }
                dismiss();
                break;
        }
    }


    public interface OnCouponChooseListener {

        /**
         * position is the coupon's index in the coupons list shown in the sheet.
         */
        void onSelectStoreCoupon(UserUsableCouponVo.UserUsableCoupon.UsableCoupon storeCoupon, int position);


    }
}
