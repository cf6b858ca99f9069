/*
 * Holds final references to the five id-bearing views of the ac_recommend_focus layout and offers
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate, and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.ac_recommend_focus. The data binding framework builds the concrete instance and it is
 * cast back to this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AcRecommendFocusBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerViewGood;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerViewLocal;

  @NonNull
  public final android.widget.TextView tvInto;

  @NonNull
  public final android.widget.TextView tvRefreshGood;

  @NonNull
  public final android.widget.TextView tvRefreshLocal;

  /**
   * A subclass finds the views and passes them in, so each public field is set once here and never
   * reassigned. _localFieldCount goes to ViewDataBinding, which sizes its observable-field
   * tracking from it.
   */
  protected AcRecommendFocusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerViewGood,
      android.support.v7.widget.RecyclerView recyclerViewLocal,
      android.widget.TextView tvInto,
      android.widget.TextView tvRefreshGood,
      android.widget.TextView tvRefreshLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewGood = recyclerViewGood;
    this.recyclerViewLocal = recyclerViewLocal;
    this.tvInto = tvInto;
    this.tvRefreshGood = tvRefreshGood;
    this.tvRefreshLocal = tvRefreshLocal;
  }

  @NonNull
  public static AcRecommendFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one get the framework's
    // global component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRecommendFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return DataBindingUtil.<AcRecommendFocusBinding>inflate(inflater, R.layout.ac_recommend_focus, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcRecommendFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRecommendFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached tree whose root has no parent-derived layout
    // parameters.
    return DataBindingUtil.<AcRecommendFocusBinding>inflate(inflater, R.layout.ac_recommend_focus, null, false, bindingComponent);
  }

  public static AcRecommendFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcRecommendFocusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the framework which binding class to build for a view that was inflated
    // without data binding.
    return (AcRecommendFocusBinding)bind(bindingComponent, view, R.layout.ac_recommend_focus);
  }
}
