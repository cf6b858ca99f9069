/*
 * Declares the view references and bindable variables for the buyer order-detail layout, plus
 * static factories. The factories either inflate that layout or attach to a view already inflated
 * from it. The constructor receives each view from a concrete subclass and stores it in a public
 * final field, so callers reach views directly through the binding. Two variables, an order view
 * model and a StoreOrderData, live in protected @Bindable fields with public getters, while their
 * setters are abstract and left to the concrete binding. Each factory without a
 * DataBindingComponent falls back to DataBindingUtil's default component.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import melrivel.shichao.wenle.data.StoreOrderData;
import melrivel.shichao.wenle.viewmodle.StoreOrderDetailVM;

public abstract class AcBuyerOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView alpayIv;
    @NonNull
    public final android.widget.RelativeLayout alpayLayout;
    @NonNull
    public final melrivel.shichao.wenle.view.RoundAngleImageView coverIv;
    @NonNull
    public final android.widget.EditText etRep;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final melrivel.shichao.wenle.view.CircleImageView headIv;
    @NonNull
    public final android.view.View icView;
    @NonNull
    public final android.widget.ImageView ivChooseCoupon;
    @NonNull
    public final android.widget.TextView moneyDownTv;
    @NonNull
    public final android.widget.TextView moneyTv;
    /**
     * In the concrete binding this scroll view is slot 0, the root of the layout.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsView;
    @NonNull
    public final android.widget.TextView okPayTv;
    @NonNull
    public final android.widget.TextView okTv;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final android.widget.TextView payTv;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final android.widget.RelativeLayout rlHeComm;
    @NonNull
    public final android.widget.RelativeLayout rlMeComm;
    @NonNull
    public final android.widget.RelativeLayout rlPayment;
    @NonNull
    public final android.widget.RelativeLayout rlRep;
    @NonNull
    public final android.widget.TextView stateTv;
    @NonNull
    public final android.widget.TextView storeNameTv;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @NonNull
    public final android.widget.TextView tvHeComm;
    @NonNull
    public final android.widget.TextView tvHeComment;
    @NonNull
    public final android.widget.TextView tvMeComm;
    @NonNull
    public final android.widget.TextView tvMeComment;
    @NonNull
    public final android.widget.TextView tvPayment;
    @NonNull
    public final android.widget.TextView tvPaymentTime;
    @NonNull
    public final android.widget.TextView tvReplyComment;
    @NonNull
    public final android.view.View vCoupon;
    @NonNull
    public final android.view.View vPayment;
    @NonNull
    public final android.widget.ImageView wechatIv;
    @NonNull
    public final android.widget.RelativeLayout wechatLayout;
    @NonNull
    public final android.widget.ImageView weixinIv;
    @NonNull
    public final android.widget.TextView worksNameTv;
    @NonNull
    public final android.widget.ImageView zhifubaoIv;
    @Bindable
    protected StoreOrderDetailVM mOrderVM;
    @Bindable
    protected StoreOrderData mData;

    /**
     * Views arrive in the same order as the fields and are matched purely by position, so a
     * subclass must pass each one in exactly its slot. localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields to track; the concrete binding passes 0.
     */
    protected AcBuyerOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView alpayIv
        , android.widget.RelativeLayout alpayLayout
        , melrivel.shichao.wenle.view.RoundAngleImageView coverIv
        , android.widget.EditText etRep
        , android.widget.FrameLayout frameLayout
        , melrivel.shichao.wenle.view.CircleImageView headIv
        , android.view.View icView
        , android.widget.ImageView ivChooseCoupon
        , android.widget.TextView moneyDownTv
        , android.widget.TextView moneyTv
        , android.support.v4.widget.NestedScrollView nsView
        , android.widget.TextView okPayTv
        , android.widget.TextView okTv
        , android.widget.LinearLayout payLayout
        , android.widget.TextView payTv
        , android.widget.RelativeLayout rlCoupon
        , android.widget.RelativeLayout rlHeComm
        , android.widget.RelativeLayout rlMeComm
        , android.widget.RelativeLayout rlPayment
        , android.widget.RelativeLayout rlRep
        , android.widget.TextView stateTv
        , android.widget.TextView storeNameTv
        , android.widget.TextView tvCoupon
        , android.widget.TextView tvHeComm
        , android.widget.TextView tvHeComment
        , android.widget.TextView tvMeComm
        , android.widget.TextView tvMeComment
        , android.widget.TextView tvPayment
        , android.widget.TextView tvPaymentTime
        , android.widget.TextView tvReplyComment
        , android.view.View vCoupon
        , android.view.View vPayment
        , android.widget.ImageView wechatIv
        , android.widget.RelativeLayout wechatLayout
        , android.widget.ImageView weixinIv
        , android.widget.TextView worksNameTv
        , android.widget.ImageView zhifubaoIv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.alpayIv = alpayIv;
        this.alpayLayout = alpayLayout;
        this.coverIv = coverIv;
        this.etRep = etRep;
        this.frameLayout = frameLayout;
        this.headIv = headIv;
        this.icView = icView;
        this.ivChooseCoupon = ivChooseCoupon;
        this.moneyDownTv = moneyDownTv;
        this.moneyTv = moneyTv;
        this.nsView = nsView;
        this.okPayTv = okPayTv;
        this.okTv = okTv;
        this.payLayout = payLayout;
        this.payTv = payTv;
        this.rlCoupon = rlCoupon;
        this.rlHeComm = rlHeComm;
        this.rlMeComm = rlMeComm;
        this.rlPayment = rlPayment;
        this.rlRep = rlRep;
        this.stateTv = stateTv;
        this.storeNameTv = storeNameTv;
        this.tvCoupon = tvCoupon;
        this.tvHeComm = tvHeComm;
        this.tvHeComment = tvHeComment;
        this.tvMeComm = tvMeComm;
        this.tvMeComment = tvMeComment;
        this.tvPayment = tvPayment;
        this.tvPaymentTime = tvPaymentTime;
        this.tvReplyComment = tvReplyComment;
        this.vCoupon = vCoupon;
        this.vPayment = vPayment;
        this.wechatIv = wechatIv;
        this.wechatLayout = wechatLayout;
        this.weixinIv = weixinIv;
        this.worksNameTv = worksNameTv;
        this.zhifubaoIv = zhifubaoIv;
    }
    /**
     * Implemented by the concrete binding. getOrderVM only returns what that setter last stored,
     * and it returns null until the setter is called.
     */
    public abstract void setOrderVM(@Nullable StoreOrderDetailVM OrderVM);
    @Nullable
    public StoreOrderDetailVM getOrderVM() {
        return mOrderVM;
    }
    /**
     * Same contract as setOrderVM, for the StoreOrderData variable read back by getData.
     */
    public abstract void setData(@Nullable StoreOrderData Data);
    @Nullable
    public StoreOrderData getData() {
        return mData;
    }

    @NonNull
    public static AcBuyerOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcBuyerOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates ac_buyer_order_detail and returns the binding created
        // for it. The type argument only fixes the return type.
        return android.databinding.DataBindingUtil.<AcBuyerOrderDetailBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_buyer_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcBuyerOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcBuyerOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and false, the root element's layout_ attributes have no parent to
        // resolve against when inflating.
        return android.databinding.DataBindingUtil.<AcBuyerOrderDetailBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_buyer_order_detail, null, false, bindingComponent);
    }
    public static AcBuyerOrderDetailBinding bind(@NonNull android.view.View view) {
        // Builds a binding for a view that already holds this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AcBuyerOrderDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from ac_buyer_order_detail, the layout
        // id passed along.
        return (AcBuyerOrderDetailBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.ac_buyer_order_detail);
    }
}
