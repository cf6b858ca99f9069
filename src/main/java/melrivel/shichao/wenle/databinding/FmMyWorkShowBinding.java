/*
 * Binds the fm_my_work_show layout's FrameLayout, RecyclerView and SmartRefreshLayout to final
 * fields for direct access. Callers inflate new views through an inflate overload, or attach to an
 * existing root with bind. Overloads missing a DataBindingComponent forward DataBindingUtil's
 * default component to the overload that takes one. Only those overloads call DataBindingUtil or
 * ViewDataBinding.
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
 * Abstract, so the static inflate and bind methods are the only way callers obtain an instance.
 */
public abstract class FmMyWorkShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Hands component, root and local field count to the base class before storing the three views.
   * The views are final and cannot be swapped later.
   */
  protected FmMyWorkShowBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmMyWorkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyWorkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot controls whether the inflated root becomes a child of the parent or only takes
    // layout params from it.
    return (FmMyWorkShowBinding)DataBindingUtil.<FmMyWorkShowBinding>inflate(inflater, R.layout.fm_my_work_show, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyWorkShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyWorkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attachment, so the caller receives a detached root.
    return (FmMyWorkShowBinding)DataBindingUtil.<FmMyWorkShowBinding>inflate(inflater, R.layout.fm_my_work_show, null, false, component);
  }

  public static FmMyWorkShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmMyWorkShowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view using the fm_my_work_show layout id instead of inflating
    // again.
    return (FmMyWorkShowBinding)bind(component, view, R.layout.fm_my_work_show);
  }
}
