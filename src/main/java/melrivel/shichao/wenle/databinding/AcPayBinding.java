/*
 * Declares final handles to the seventeen views of the ac_pay layout, plus the bindable PayData
 * shown in them. All inflate and bind overloads route to DataBindingUtil with the ac_pay layout,
 * and use the default component when none is passed. A subclass implements setPayData and chooses
 * which views to refresh. The handles are public, so callers can attach listeners or change
 * visibility without searching the view tree.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.data.PayData;

public abstract class AcPayBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView alpayIv;
    @NonNull
    public final android.widget.RelativeLayout alpayLayout;
    @NonNull
    public final melrivel.shichao.wenle.view.RoundAngleImageView coverIv;
    @NonNull
    public final melrivel.shichao.wenle.view.CircleImageView headIv;
    @NonNull
    public final android.widget.ImageView ivChooseCoupon;
    @NonNull
    public final android.widget.TextView moneyDownTv;
    @NonNull
    public final android.widget.TextView moneyTv;
    @NonNull
    public final android.widget.TextView okTv;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final android.widget.TextView storeNameTv;
    @NonNull
    public final android.widget.ImageView tagIv;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @NonNull
    public final android.widget.ImageView wechatIv;
    @NonNull
    public final android.widget.RelativeLayout wechatLayout;
    @NonNull
    public final android.widget.ImageView weixinIv;
    @NonNull
    public final android.widget.TextView worksTv;
    @NonNull
    public final android.widget.ImageView zhifubaoIv;
    /**
     * The last value given to setPayData, which may be null. Only the subclass writes it.
     */
    @Bindable
    protected PayData mPayData;

    /**
     * The view parameters are in alphabetical order by field name. The subclass passes its casts
     * in exactly this order, so adding or moving a view means changing both lists together.
     */
    protected AcPayBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView alpayIv
        , android.widget.RelativeLayout alpayLayout
        , melrivel.shichao.wenle.view.RoundAngleImageView coverIv
        , melrivel.shichao.wenle.view.CircleImageView headIv
        , android.widget.ImageView ivChooseCoupon
        , android.widget.TextView moneyDownTv
        , android.widget.TextView moneyTv
        , android.widget.TextView okTv
        , android.widget.RelativeLayout rlCoupon
        , android.widget.TextView storeNameTv
        , android.widget.ImageView tagIv
        , android.widget.TextView tvCoupon
        , android.widget.ImageView wechatIv
        , android.widget.RelativeLayout wechatLayout
        , android.widget.ImageView weixinIv
        , android.widget.TextView worksTv
        , android.widget.ImageView zhifubaoIv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.alpayIv = alpayIv;
        this.alpayLayout = alpayLayout;
        this.coverIv = coverIv;
        this.headIv = headIv;
        this.ivChooseCoupon = ivChooseCoupon;
        this.moneyDownTv = moneyDownTv;
        this.moneyTv = moneyTv;
        this.okTv = okTv;
        this.rlCoupon = rlCoupon;
        this.storeNameTv = storeNameTv;
        this.tagIv = tagIv;
        this.tvCoupon = tvCoupon;
        this.wechatIv = wechatIv;
        this.wechatLayout = wechatLayout;
        this.weixinIv = weixinIv;
        this.worksTv = worksTv;
        this.zhifubaoIv = zhifubaoIv;
    }
    /**
     * An implementation should store the value and mark it dirty so the next rebind shows it.
     */
    public abstract void setPayData(@Nullable PayData PayData);
    @Nullable
    public PayData getPayData() {
        return mPayData;
    }

    @NonNull
    public static AcPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout parameters.
        return (AcPayBinding)android.databinding.DataBindingUtil.<AcPayBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return (AcPayBinding)android.databinding.DataBindingUtil.<AcPayBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_pay, null, false, bindingComponent);
    }
    public static AcPayBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AcPayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from ac_pay.
        return (AcPayBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.ac_pay);
    }
}
