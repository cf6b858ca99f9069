/*
 * Exposes eight views of the ac_integrator_query layout as public final fields: a FrameLayout, an
 * ImageView, a ProgressBar, a RecyclerView and four TextViews. Static inflate overloads create the
 * layout through DataBindingUtil.inflate, and bind overloads attach the binding to an already
 * inflated view through ViewDataBinding.bind. Every overload without a DataBindingComponent
 * argument forwards DataBindingUtil's default component. A subclass must find the views and pass
 * them to the protected constructor in its parameter order.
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

public abstract class AcIntegratorQueryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.ImageView ivFinish;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvImproveMoreIntegral;

  @NonNull
  public final android.widget.TextView tvNumberTotal;

  @NonNull
  public final android.widget.TextView tvToPerfect;

  @NonNull
  public final android.widget.TextView tvTodayData;

  protected AcIntegratorQueryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.widget.ImageView ivFinish,
      android.widget.ProgressBar progress,
      android.support.v7.widget.RecyclerView recyclerView,
      android.widget.TextView tvImproveMoreIntegral,
      android.widget.TextView tvNumberTotal,
      android.widget.TextView tvToPerfect,
      android.widget.TextView tvTodayData) {
    // The base class receives the root and the number of observed fields. The eight views are then
    // stored once and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivFinish = ivFinish;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvImproveMoreIntegral = tvImproveMoreIntegral;
    this.tvNumberTotal = tvNumberTotal;
    this.tvToPerfect = tvToPerfect;
    this.tvTodayData = tvTodayData;
  }

  @NonNull
  public static AcIntegratorQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot true, root becomes the parent of the inflated
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcIntegratorQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcIntegratorQueryBinding>inflate(inflater, R.layout.ac_integrator_query, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcIntegratorQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component by way of the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcIntegratorQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the layout is inflated detached.
    return DataBindingUtil.<AcIntegratorQueryBinding>inflate(inflater, R.layout.ac_integrator_query, null, false, bindingComponent);
  }

  public static AcIntegratorQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcIntegratorQueryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcIntegratorQueryBinding)bind(bindingComponent, view, R.layout.ac_integrator_query);
  }
}
