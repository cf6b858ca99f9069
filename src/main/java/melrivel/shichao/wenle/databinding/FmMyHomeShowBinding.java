/*
 * Binds the fm_my_home_show layout's two views, a RecyclerView and a SmartRefreshLayout, to final
 * fields; unlike several sibling bindings it has no FrameLayout. Callers either inflate new views
 * through an inflate overload or wrap an existing view with bind. Overloads lacking a
 * DataBindingComponent pass DataBindingUtil's default component to the overload that takes one,
 * and only that overload reaches the library.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;

/**
 * Abstract, so instances are obtained only through the static factories.
 */
public abstract class FmMyHomeShowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Passes component, root and local field count to ViewDataBinding, then stores the two views.
   * Both are final and are never replaced.
   */
  protected FmMyHomeShowBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmMyHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the new root joins the given parent or only borrows its layout
    // params.
    return (FmMyHomeShowBinding)DataBindingUtil.<FmMyHomeShowBinding>inflate(inflater, R.layout.fm_my_home_show, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyHomeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyHomeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attachment, so the caller receives a detached root to place
    // itself.
    return (FmMyHomeShowBinding)DataBindingUtil.<FmMyHomeShowBinding>inflate(inflater, R.layout.fm_my_home_show, null, false, component);
  }

  public static FmMyHomeShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmMyHomeShowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses an inflated view instead of creating one, matched by the fm_my_home_show layout id.
    return (FmMyHomeShowBinding)bind(component, view, R.layout.fm_my_home_show);
  }
}
