/*
 * Binds the fm_order layout's FrameLayout, RecyclerView and SmartRefreshLayout to final fields so
 * callers reach them directly. Callers either inflate the layout through an inflate overload or
 * wrap an existing view with bind. Overloads lacking a DataBindingComponent pass DataBindingUtil's
 * default component to their counterparts that take one. Those counterparts are the only methods
 * that call the library.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;

/**
 * Abstract, so callers get instances only through the static factories.
 */
public abstract class FmOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Passes the component, root and local field count to ViewDataBinding first, then stores the
   * three views once.
   */
  protected FmOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so the outcome equals the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A true attachToRoot puts the inflated root inside the parent. A false one uses the parent
    // only for layout params.
    return (FmOrderBinding)DataBindingUtil.<FmOrderBinding>inflate(inflater, R.layout.fm_order, root, attachToRoot, component);
  }

  @NonNull
  public static FmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return (FmOrderBinding)DataBindingUtil.<FmOrderBinding>inflate(inflater, R.layout.fm_order, null, false, component);
  }

  public static FmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view by the fm_order layout id instead of creating new views.
    return (FmOrderBinding)bind(component, view, R.layout.fm_order);
  }
}
