/*
 * Exposes the views of the fm_home_lab layout as public, non-null, final fields, so callers can
 * reach them without lookups. Among them are a banner, a discrete scroll view, a recommendation
 * list, several cards, and image and text views. The constructor receives every view already
 * resolved and stores each one unchanged. The static inflate and bind overloads replace a missing
 * DataBindingComponent with the default, pass the fm_home_lab layout id to DataBindingUtil or to
 * the base bind, and cast the binding that comes back.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zhouwei.mzbanner.MZBannerView;

import melrivel.shichao.wenle.view.CircleImageView;
import melrivel.shichao.wenle.view.RoundAngleImageView;

public abstract class FmHomeLabBinding extends ViewDataBinding {

    /**
     * Every field below is assigned exactly once, in the constructor, from the argument of the
     * same name, and none can be reassigned.
     */
    @NonNull
    public final MZBannerView bannerNormal;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardViewWenfast;
    @NonNull
    public final CardView cdOriginal;
    @NonNull
    public final CircleImageView civHead;
    @NonNull
    public final DiscreteScrollView discreteScrollView;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout llOriginal;
    @NonNull
    public final RelativeLayout llRecommend;
    @NonNull
    public final RelativeLayout llWork;
    @NonNull
    public final RecyclerView recyclerViewRecommend;
    @NonNull
    public final ImageView riOriginal;
    /**
     * Typed as the app's own RoundAngleImageView rather than a plain ImageView, so callers get
     * that class without casting.
     */
    @NonNull
    public final RoundAngleImageView riPrize;
    @NonNull
    public final ImageView riWenfastInfoP;
    @NonNull
    public final RelativeLayout rlWenfast;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvHm;
    @NonNull
    public final TextView tvOriginalAll;
    @NonNull
    public final TextView tvOriginalName;
    @NonNull
    public final TextView tvOriginalTime;
    @NonNull
    public final TextView tvOriginalTitle;
    @NonNull
    public final TextView tvReAll;
    @NonNull
    public final TextView tvWatch;
    @NonNull
    public final TextView tvWenfastAll;
    @NonNull
    public final TextView tvWenfastCon;
    @NonNull
    public final TextView tvWorkMore;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vViewb;
    /**
     * The views arrive by position, so the argument order must match the order the subclass passes
     * them in. Swapping two arguments of the same type, such as two TextViews, still compiles but
     * puts each view in the wrong field.
     */
    protected FmHomeLabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MZBannerView bannerNormal, CardView cardView, CardView cardViewWenfast, CardView cdOriginal
        , CircleImageView civHead, DiscreteScrollView discreteScrollView, ImageView ivSearch
        , RelativeLayout llOriginal, RelativeLayout llRecommend, RelativeLayout llWork
        , RecyclerView recyclerViewRecommend, ImageView riOriginal, RoundAngleImageView riPrize
        , ImageView riWenfastInfoP, RelativeLayout rlWenfast, SmartRefreshLayout smartRefreshLayout
        , TextView tvAddress, TextView tvComment, TextView tvHm, TextView tvOriginalAll
        , TextView tvOriginalName, TextView tvOriginalTime, TextView tvOriginalTitle, TextView tvReAll
        , TextView tvWatch, TextView tvWenfastAll, TextView tvWenfastCon, TextView tvWorkMore
        , View vViewb) {
        // localFieldCount goes to the base class, which uses it to size its tracking of observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.bannerNormal = bannerNormal;
        this.cardView = cardView;
        this.cardViewWenfast = cardViewWenfast;
        this.cdOriginal = cdOriginal;
        this.civHead = civHead;
        this.discreteScrollView = discreteScrollView;
        this.ivSearch = ivSearch;
        this.llOriginal = llOriginal;
        this.llRecommend = llRecommend;
        this.llWork = llWork;
        this.recyclerViewRecommend = recyclerViewRecommend;
        this.riOriginal = riOriginal;
        this.riPrize = riPrize;
        this.riWenfastInfoP = riWenfastInfoP;
        this.rlWenfast = rlWenfast;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvAddress = tvAddress;
        this.tvComment = tvComment;
        this.tvHm = tvHm;
        this.tvOriginalAll = tvOriginalAll;
        this.tvOriginalName = tvOriginalName;
        this.tvOriginalTime = tvOriginalTime;
        this.tvOriginalTitle = tvOriginalTitle;
        this.tvReAll = tvReAll;
        this.tvWatch = tvWatch;
        this.tvWenfastAll = tvWenfastAll;
        this.tvWenfastCon = tvWenfastCon;
        this.tvWorkMore = tvWorkMore;
        this.vViewb = vViewb;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static FmHomeLabBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHomeLabBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmHomeLabBinding)DataBindingUtil.<FmHomeLabBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.fm_home_lab, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view gets no layout params from one and is not
     * attached anywhere.
     */
    @NonNull
    public static FmHomeLabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHomeLabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FmHomeLabBinding)DataBindingUtil.<FmHomeLabBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.fm_home_lab, null, false, bindingComponent);
    }
    /**
     * Binds an existing view tree, which must have been inflated from fm_home_lab, using the
     * default component.
     */
    public static FmHomeLabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with the layout id and casts the binding it returns.
     */
    public static FmHomeLabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FmHomeLabBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.fm_home_lab);
    }
}
