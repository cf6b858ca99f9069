/*
 * Binds the fm_my_weal layout's FrameLayout and RecyclerView to final fields; this layout carries
 * no SmartRefreshLayout. An instance comes from an inflate overload, which builds new views, or
 * from bind, which wraps an existing view. Each overload without a component argument hands
 * DataBindingUtil's default component to the overload that accepts one.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import melrivel.shichao.wenle.R;

/**
 * Instances come only from the static factories, since the class is abstract.
 */
public abstract class FmMyWealBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Lets ViewDataBinding record the component, root and field count first, then assigns the two
   * views once.
   */
  protected FmMyWealBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FmMyWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A true attachToRoot adds the inflated root to the parent. A false one uses the parent only
    // for layout params.
    return (FmMyWealBinding)DataBindingUtil.<FmMyWealBinding>inflate(inflater, R.layout.fm_my_weal, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyWealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Has no parent, so the root comes back detached and lacks parent-derived layout params.
    return (FmMyWealBinding)DataBindingUtil.<FmMyWealBinding>inflate(inflater, R.layout.fm_my_weal, null, false, component);
  }

  public static FmMyWealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmMyWealBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that already exists using the fm_my_weal layout id, so no new views are
    // created.
    return (FmMyWealBinding)bind(component, view, R.layout.fm_my_weal);
  }
}
