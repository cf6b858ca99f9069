/*
 * Exposes four views of the ac_his_dynamic_state layout: a FrameLayout, a plain View, a
 * RecyclerView and a SmartRefreshLayout. Each inflate overload funnels into
 * DataBindingUtil.inflate with R.layout.ac_his_dynamic_state. The bind overloads attach the
 * binding to a view that already exists. Both groups fill in DataBindingUtil.getDefaultComponent()
 * when the caller gives no component. The views arrive through the protected constructor and stay
 * fixed in final fields.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import melrivel.shichao.wenle.R;

/**
 * The abstract type holds the public view fields; a subclass supplies the tree mapping and the
 * rebind logic.
 */
public abstract class AcHisDynamicStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * Typed only as View, so callers must cast it themselves to use subclass methods.
   */
  @NonNull
  public final android.view.View headView;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The views must be passed in the order the fields are declared; swapping the two same-typed
   * arguments would not fail to compile.
   */
  protected AcHisDynamicStateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.view.View headView,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to root as a child; when false, root
    // only supplies layout parameters, if it is not null.
    return DataBindingUtil.<AcHisDynamicStateBinding>inflate(inflater, R.layout.ac_his_dynamic_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes null and false, so the root comes back detached and has no parent layout parameters.
    return DataBindingUtil.<AcHisDynamicStateBinding>inflate(inflater, R.layout.ac_his_dynamic_state, null, false, bindingComponent);
  }

  public static AcHisDynamicStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcHisDynamicStateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout id to identify the layout of the given view; the result is cast to this
    // type.
    return (AcHisDynamicStateBinding)bind(bindingComponent, view, R.layout.ac_his_dynamic_state);
  }
}
