/*
 * Wraps the ac_send_sell layout, whose only view held by reference is a RecyclerView. Instances
 * come from the static inflate overloads, which build the view tree, or from the bind overloads,
 * which reuse a tree the caller already has. Any overload missing a DataBindingComponent fills in
 * DataBindingUtil's default component before delegating.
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

import melrivel.shichao.wenle.R;

public abstract class AcSendSellBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The single view is kept in a final field, and the remaining arguments go to ViewDataBinding.
   */
  protected AcSendSellBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) returns a detached tree that uses parent's
    // layout parameters, while inflate(inflater, parent, true) also adds that tree as a child of
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSendSellBinding>inflate(inflater, R.layout.ac_send_sell, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSendSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSendSellBinding>inflate(inflater, R.layout.ac_send_sell, null, false, bindingComponent);
  }

  public static AcSendSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSendSellBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding ViewDataBinding creates for view; the cast narrows its
    // ViewDataBinding result to this type.
    return (AcSendSellBinding)bind(bindingComponent, view, R.layout.ac_send_sell);
  }
}
