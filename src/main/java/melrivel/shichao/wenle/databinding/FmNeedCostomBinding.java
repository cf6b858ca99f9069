/*
 * Binds the fm_need_costom layout's FrameLayout, RecyclerView and SmartRefreshLayout to final
 * fields. An instance comes from an inflate overload, which creates views from the layout, or from
 * a bind overload, which wraps a view already inflated. Overloads with no component argument
 * delegate with DataBindingUtil's default component to the overload that takes one. Only that
 * overload reaches the data binding library.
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
 * Abstract, so instances come only through the factory methods below.
 */
public abstract class FmNeedCostomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * ViewDataBinding must receive the component, root and field count before the three views are
   * assigned. The views are final, so a binding never changes them after construction.
   */
  protected FmNeedCostomBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmNeedCostomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so this call matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmNeedCostomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the root is added to the parent. With false, the parent only shapes
    // the layout params.
    return (FmNeedCostomBinding)DataBindingUtil.<FmNeedCostomBinding>inflate(inflater, R.layout.fm_need_costom, root, attachToRoot, component);
  }

  @NonNull
  public static FmNeedCostomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmNeedCostomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Has no parent, so the root returns unattached and lacks parent-derived layout params.
    return (FmNeedCostomBinding)DataBindingUtil.<FmNeedCostomBinding>inflate(inflater, R.layout.fm_need_costom, null, false, component);
  }

  public static FmNeedCostomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmNeedCostomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing view, matched by the fm_need_costom layout id, without creating new views.
    return (FmNeedCostomBinding)bind(component, view, R.layout.fm_need_costom);
  }
}
