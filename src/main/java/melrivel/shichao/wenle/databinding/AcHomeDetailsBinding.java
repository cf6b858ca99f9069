/*
 * Declares the public view fields and the bindable data property of the ac_home_details layout,
 * plus static factories that inflate or bind it. The subclass constructor assigns every view field
 * once. Data reaches the views only through setData, which the subclass implements to store mData
 * and schedule a rebind. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.ac_home_details, and the bind overloads use the inherited bind with that layout id.
 * Overloads with no component take DataBindingUtil.getDefaultComponent().
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.data.HomeDetailsData;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public abstract class AcHomeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final RoundAngleImageView coverIv;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CircleImageView headIv;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final View headView;
    @NonNull
    public final ImageView ivSupportCoupon;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView payTv;
    @NonNull
    public final RelativeLayout playVideoLayout;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final RecyclerView reviewRecyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ImageView tagTv;
    @NonNull
    public final RelativeLayout tattoLayout;
    @Bindable
    protected HomeDetailsData mData;
    /**
     * The arguments come in the same order as the fields; the implementation passes each view from
     * its slot in the mapped array.
     */
    protected AcHomeDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView a, RoundAngleImageView coverIv, RelativeLayout coverLayout, TextView emptyTv
        , FrameLayout frameLayout, CircleImageView headIv, RelativeLayout headLayout, View headView
        , ImageView ivSupportCoupon, LinearLayout llAction, TextView moneyTv, TextView moreTv, TextView payTv
        , RelativeLayout playVideoLayout, RecyclerView recommendRecyclerView, RecyclerView reviewRecyclerView
        , SmartRefreshLayout smartRefreshLayout, ImageView tagTv, RelativeLayout tattoLayout) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.coverIv = coverIv;
        this.coverLayout = coverLayout;
        this.emptyTv = emptyTv;
        this.frameLayout = frameLayout;
        this.headIv = headIv;
        this.headLayout = headLayout;
        this.headView = headView;
        this.ivSupportCoupon = ivSupportCoupon;
        this.llAction = llAction;
        this.moneyTv = moneyTv;
        this.moreTv = moreTv;
        this.payTv = payTv;
        this.playVideoLayout = playVideoLayout;
        this.recommendRecyclerView = recommendRecyclerView;
        this.reviewRecyclerView = reviewRecyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tagTv = tagTv;
        this.tattoLayout = tattoLayout;
    }
    /**
     * Implementations store the value in mData and mark the binding dirty. Assigning mData
     * directly would leave the views showing old text until some other rebind runs.
     */
    public abstract void setData(@Nullable HomeDetailsData data);
    @Nullable
    public HomeDetailsData getData() {
        return mData;
    }

    /**
     * Attaches to root only when attachToRoot is true, as LayoutInflater does. The default
     * component is null unless DataBindingUtil.setDefaultComponent was called.
     */
    @NonNull
    public static AcHomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<AcHomeDetailsBinding>inflate(inflater, R.layout.ac_home_details, root, attachToRoot, component);
    }
    @NonNull
    public static AcHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attaching, so the new root gets no layout parameters from a container.
     */
    @NonNull
    public static AcHomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<AcHomeDetailsBinding>inflate(inflater, R.layout.ac_home_details, null, false, component);
    }
    public static AcHomeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from ac_home_details; the cast holds only for that layout.
     */
    public static AcHomeDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AcHomeDetailsBinding)bind(bindingComponent, view, R.layout.ac_home_details);
    }
}
