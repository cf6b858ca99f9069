/*
 * Declares the typed view holder for the ac_my_store layout: one final field per identified view,
 * filled once by the constructor, plus static inflate and bind entry points. Each inflate overload
 * either supplies the default DataBindingComponent or takes one, then delegates to DataBindingUtil
 * with the layout resource and casts the result back to this type. The bind overloads wrap a view
 * tree that is already inflated in the same way. Three of the fields are typed only as View, so
 * callers see no more than the root of each of those subviews.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Abstract because the view lookup and rebind logic live in AcMyStoreBindingImpl; instances come
 * from inflate or bind.
 */
public abstract class AcMyStoreBinding extends android.databinding.ViewDataBinding {

  @android.support.annotation.NonNull
  public final android.support.design.widget.AppBarLayout appBarLayout;
  @android.support.annotation.NonNull
  public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
  @android.support.annotation.NonNull
  public final android.view.View includeStoreDes;
  @android.support.annotation.NonNull
  public final android.view.View includeStoreDynamic;
  @android.support.annotation.NonNull
  public final android.view.View includeTitle;
  @android.support.annotation.NonNull
  public final android.support.v4.widget.NestedScrollView nsv;
  @android.support.annotation.NonNull
  public final android.support.design.widget.CoordinatorLayout rootLayout;
  @android.support.annotation.NonNull
  public final melrivel.shichao.wenle.view.toolbar.SimpleToolbar toolbar;
  @android.support.annotation.NonNull
  public final android.support.design.widget.TabLayout toolbarTab;
  @android.support.annotation.NonNull
  public final android.support.v4.view.ViewPager viewpager;
  /**
   * localFieldCount goes straight to ViewDataBinding. The subclass passes each view already cast,
   * and it is stored unchanged, so every field stays fixed for the life of the binding.
   */
  protected AcMyStoreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
    , android.support.design.widget.AppBarLayout appBarLayout
    , android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout
    , android.view.View includeStoreDes
    , android.view.View includeStoreDynamic
    , android.view.View includeTitle
    , android.support.v4.widget.NestedScrollView nsv
    , android.support.design.widget.CoordinatorLayout rootLayout
    , melrivel.shichao.wenle.view.toolbar.SimpleToolbar toolbar
    , android.support.design.widget.TabLayout toolbarTab
    , android.support.v4.view.ViewPager viewpager
    ) {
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
  public static AcMyStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component set through DataBindingUtil,
    // which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcMyStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (AcMyStoreBinding)DataBindingUtil.<AcMyStoreBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_my_store, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AcMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcMyStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the result is not attached and no parent layout params
    // are applied.
    return (AcMyStoreBinding)DataBindingUtil.<AcMyStoreBinding>inflate(inflater, melrivel.shichao.wenle.R.layout.ac_my_store, null, false, bindingComponent);
  }
  public static AcMyStoreBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static AcMyStoreBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Calls the static ViewDataBinding.bind with the layout id; the cast holds only when the view
    // was inflated from ac_my_store.
    return (AcMyStoreBinding)bind(bindingComponent, view, melrivel.shichao.wenle.R.layout.ac_my_store);
  }
}
