/*
 * Gives typed access to 27 views of the ac_order_activity layout, mostly TextViews and ImageViews
 * plus a few containers and one EditText. It also holds two bindable values, an OrderDetailsVM and
 * an OrderDetilsData. The view fields are final and set once in the constructor. The two values
 * stay mutable through abstract setters, which a subclass implements, and plain getters. Inflate
 * and bind overloads without a component fill in DataBindingUtil's default component, and each
 * path ends in one library call on the ac_order_activity layout id.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.data.OrderDetilsData;
import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;
import melrivel.shichao.wenle.viewmodle.OrderDetailsVM;

public abstract class AcOrderActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alpayIv;
    @NonNull
    public final RelativeLayout alpayLayout;
    /**
     * Typed as the app's RoundAngleImageView, so the view passed here must be that class and not a
     * plain ImageView.
     */
    @NonNull
    public final RoundAngleImageView coverIv;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Typed as the app's CircleImageView, and the view passed in must be of that class.
     */
    @NonNull
    public final CircleImageView headIv;
    @NonNull
    public final EditText inputEt;
    @NonNull
    public final TextView me;
    @NonNull
    public final TextView meReviewTv;
    @NonNull
    public final TextView moneyDownTv;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final TextView okPayTv;
    @NonNull
    public final TextView okTv;
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final TextView payTv;
    @NonNull
    public final LinearLayout reviewEndLayout;
    @NonNull
    public final RelativeLayout reviewLayout;
    @NonNull
    public final TextView stateTv;
    @NonNull
    public final TextView storeNameTv;
    @NonNull
    public final TextView storeReviewTv;
    @NonNull
    public final TextView storeTagTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final ImageView wechatIv;
    @NonNull
    public final RelativeLayout wechatLayout;
    @NonNull
    public final ImageView weixinIv;
    @NonNull
    public final TextView whoReviewTv;
    @NonNull
    public final TextView worksNameTv;
    @NonNull
    public final ImageView zhifubaoIv;
    @Bindable
    protected OrderDetailsVM mOrderVM;
    @Bindable
    protected OrderDetilsData mData;
    /**
     * Receives the 27 views in alphabetical name order. Many neighbouring parameters are
     * TextViews, so passing two in the wrong positions would still compile but would wire the
     * wrong views.
     */
    protected AcOrderActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView alpayIv, RelativeLayout alpayLayout, RoundAngleImageView coverIv,
        FrameLayout frameLayout, CircleImageView headIv, EditText inputEt, TextView me,
        TextView meReviewTv, TextView moneyDownTv, TextView moneyTv, TextView okPayTv, TextView okTv,
        LinearLayout payLayout, TextView payTv, LinearLayout reviewEndLayout,
        RelativeLayout reviewLayout, TextView stateTv, TextView storeNameTv, TextView storeReviewTv,
        TextView storeTagTv, TextView timeTv, ImageView wechatIv, RelativeLayout wechatLayout,
        ImageView weixinIv, TextView whoReviewTv, TextView worksNameTv, ImageView zhifubaoIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alpayIv = alpayIv;
        this.alpayLayout = alpayLayout;
        this.coverIv = coverIv;
        this.frameLayout = frameLayout;
        this.headIv = headIv;
        this.inputEt = inputEt;
        this.me = me;
        this.meReviewTv = meReviewTv;
        this.moneyDownTv = moneyDownTv;
        this.moneyTv = moneyTv;
        this.okPayTv = okPayTv;
        this.okTv = okTv;
        this.payLayout = payLayout;
        this.payTv = payTv;
        this.reviewEndLayout = reviewEndLayout;
        this.reviewLayout = reviewLayout;
        this.stateTv = stateTv;
        this.storeNameTv = storeNameTv;
        this.storeReviewTv = storeReviewTv;
        this.storeTagTv = storeTagTv;
        this.timeTv = timeTv;
        this.wechatIv = wechatIv;
        this.wechatLayout = wechatLayout;
        this.weixinIv = weixinIv;
        this.whoReviewTv = whoReviewTv;
        this.worksNameTv = worksNameTv;
        this.zhifubaoIv = zhifubaoIv;
    }
    /**
     * Left abstract so the subclass decides how the value is stored and whether a rebind follows.
     * Null is accepted.
     */
    public abstract void setOrderVM(@Nullable OrderDetailsVM orderVM);
    @Nullable
    public OrderDetailsVM getOrderVM() {
        return mOrderVM;
    }
    /**
     * Abstract for the same reason as setOrderVM. It accepts null to clear the data.
     */
    public abstract void setData(@Nullable OrderDetilsData data);
    @Nullable
    public OrderDetilsData getData() {
        return mData;
    }
    @NonNull
    public static AcOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, root must be a real parent that receives the tree. With false,
        // root only provides layout parameters.
        return (AcOrderActivityBinding)DataBindingUtil.<AcOrderActivityBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_order_activity, root, attachToRoot, component);
    }
    @NonNull
    public static AcOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, and the caller must add the returned root to a container.
        return (AcOrderActivityBinding)DataBindingUtil.<AcOrderActivityBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_order_activity, null, false, component);
    }
    public static AcOrderActivityBinding bind(@NonNull View view) {
        // Supplies DataBindingUtil's default component, then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AcOrderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding to create for this view. The cast assumes
        // the view came from ac_order_activity.
        return (AcOrderActivityBinding)bind(component, view, melrivel.shichao.wenle.R.layout.ac_order_activity);
    }
}
