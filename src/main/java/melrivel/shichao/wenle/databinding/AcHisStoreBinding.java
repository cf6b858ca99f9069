/*
 * Declares the public view fields of the ac_his_store layout and the static factories that produce
 * its binding. A subclass constructor passes each view in once, so the fields are final and never
 * reassigned. Every inflate overload ends in DataBindingUtil.inflate with R.layout.ac_his_store,
 * and both bind overloads go through the inherited bind with the same layout id. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.toolbar.SimpleToolbar;

public abstract class AcHisStoreBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * The included layouts are exposed as plain Views, not as nested bindings, so their own
     * children must be looked up on these views.
     */
    @NonNull
    public final View includeStoreDes;
    @NonNull
    public final View includeStoreDynamic;
    @NonNull
    public final View includeTitle;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final SimpleToolbar toolbar;
    @NonNull
    public final TabLayout toolbarTab;
    @NonNull
    public final ViewPager viewpager;
    /**
     * localFieldCount sizes the base class's table of observed fields; the implementation passes
     * 0.
     */
    protected AcHisStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, View includeStoreDes
        , View includeStoreDynamic, View includeTitle, NestedScrollView nsv, CoordinatorLayout rootLayout
        , SimpleToolbar toolbar, TabLayout toolbarTab, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.includeStoreDes = includeStoreDes;
        this.includeStoreDynamic = includeStoreDynamic;
        this.includeTitle = includeTitle;
        this.nsv = nsv;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarTab = toolbarTab;
        this.viewpager = viewpager;
    }

    @NonNull
    public static AcHisStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root;
     * when it is false, root only supplies layout parameters.
     */
    @NonNull
    public static AcHisStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<AcHisStoreBinding>inflate(inflater, R.layout.ac_his_store, root, attachToRoot, component);
    }
    @NonNull
    public static AcHisStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the new root view gets no layout
     * parameters from a container.
     */
    @NonNull
    public static AcHisStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<AcHisStoreBinding>inflate(inflater, R.layout.ac_his_store, null, false, component);
    }
    public static AcHisStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from ac_his_store; the cast assumes that the view's layout id
     * matches.
     */
    public static AcHisStoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AcHisStoreBinding)bind(bindingComponent, view, R.layout.ac_his_store);
    }
}
