/*
 * Shows a bottom-anchored popup that lists a payment's store coupons followed by its platform
 * coupons in one RecyclerView and lets the user pick at most one. Tapping a row toggles that
 * coupon's isSelect flag and clears every other flag, so the shared list holds the selection.
 * Tapping OK scans the list and uses the count of store coupons (label) to decide which listener
 * callback gets the selected coupon. The popup then dismisses. A listener must be set before OK is
 * tapped with a coupon selected.
 */
package melrivel.shichao.wenle.pro_v4.view_p;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PaymentCouponVo;
import melrivel.shichao.wenle.pro_v4.ui.adapter.upload.GoodSelectCouponAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * desc   : 优惠券选择
 */

public class PaymentChooseCouponPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private Context mContext;

    private TextView tv_coupon_type;
    private RecyclerView recycler_view;
    private TextView tv_ok;

    private GoodSelectCouponAdapter goodSelectCouponAdapter;
    private PaymentCouponVo mCouponMergeVo;
    private List<ConfCouponVo> mConfCouponVos = new ArrayList<>();
    /**
     * Number of store coupons at the front of mConfCouponVos, which is the boundary between the
     * two segments; for example, 2 store and 3 platform coupons give label 2, so positions 0–1 are
     * store coupons and 2–4 are platform coupons.
     */
    private int label = 0;

    /**
     * Dereferenced without a null check in onClick whenever a coupon is selected.
     */
    private OnCouponChooseListener mOnCouponChooseListener;

    public void setOnCouponChooseListener(OnCouponChooseListener mOnCouponChooseListener) {
        this.mOnCouponChooseListener = mOnCouponChooseListener;
    }

    public interface OnCouponChooseListener {
        void onSelectStoreCoupon(ConfCouponVo storeCoupon);

        void onSelectWlCoupon(ConfCouponVo wenleCoupon);
    }

    public PaymentChooseCouponPop(Context context, PaymentCouponVo couponMergeVo) {
        super(context);

        mContext = context;
        mCouponMergeVo = couponMergeVo;

        // 控制方向位置
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // 设置动画
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 200));
        // Slides the popup up into place on show and back down on dismiss, both with 200 as the
        // timing argument.
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 200));

        // 寻找ID
        tv_coupon_type = findViewById(R.id.tv_coupon_type);
        recycler_view = findViewById(R.id.recycler_view);
        tv_ok = findViewById(R.id.tv_ok);

        // 初始化
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Requires couponMergeVo and its data to be non-null; store coupons must be added before
        // platform coupons for the label boundary to hold.
        if (mCouponMergeVo.data.storeCoupons!=null){
            // addAll copies references, so isSelect changes below are made on the caller's coupon
            // objects.
            mConfCouponVos.addAll(mCouponMergeVo.data.storeCoupons);
            label = mCouponMergeVo.data.storeCoupons.size();
        }
        if (mCouponMergeVo.data.wenleCoupons!=null){
            mConfCouponVos.addAll(mCouponMergeVo.data.wenleCoupons);
        }
        // The adapter is built on the same list instance, so flag changes in onItemClick show up
        // after a notify.
        goodSelectCouponAdapter = new GoodSelectCouponAdapter(R.layout.item_coupon_upload_p4, mConfCouponVos);
        recycler_view.setAdapter(goodSelectCouponAdapter);

        // 事件设置
        goodSelectCouponAdapter.setOnItemClickListener(this);
        tv_ok.setOnClickListener(this);

    }

    @Override
    public View onCreateContentView() {
        // 创建对应的View
        return createPopupById(R.layout.popup_payment_choose_coupon);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected coupon deselects it and leaves nothing chosen; tapping any other
        // coupon clears all flags first, which keeps the selection to a single coupon.
        if (mConfCouponVos.get(position).isSelect){
            mConfCouponVos.get(position).isSelect = false;
        }else {
            for (ConfCouponVo confCouponVo : mConfCouponVos){
                confCouponVo.isSelect = false;
            }
            mConfCouponVos.get(position).isSelect = true;
        }
        // Clearing flags can change any row, so the whole list is refreshed rather than one item.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            if (mConfCouponVos!=null){
                for (int i=0; i<mConfCouponVos.size(); i++){
                    if (mConfCouponVos.get(i).isSelect){
                        // Positions below label came from storeCoupons and the rest from
                        // wenleCoupons.
                        if (i < label){
                            mOnCouponChooseListener.onSelectStoreCoupon(mConfCouponVos.get(i));
                        }else {
                            mOnCouponChooseListener.onSelectWlCoupon(mConfCouponVos.get(i));
                        }
                        dismiss();
                    }
                }
            }
            // Also reached when no coupon is selected, which closes the popup without any
            // callback.
            dismiss();
        }
    }
}
