/*
 * Wraps the ac_intention_time layout, whose single named view is a RecyclerView kept as a final
 * field. Static inflate and bind overloads create or attach the binding through
 * DataBindingUtil.inflate or ViewDataBinding.bind. Those without a DataBindingComponent supply
 * DataBindingUtil's default one.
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

public abstract class AcIntentionTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  protected AcIntentionTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView) {
    // The base class takes the root and the observed-field count before the RecyclerView is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcIntentionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcIntentionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcIntentionTimeBinding>inflate(inflater, R.layout.ac_intention_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcIntentionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the detached inflate through the default-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcIntentionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and false, so the layout is returned detached.
    return DataBindingUtil.<AcIntentionTimeBinding>inflate(inflater, R.layout.ac_intention_time, null, false, bindingComponent);
  }

  public static AcIntentionTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcIntentionTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcIntentionTimeBinding)bind(bindingComponent, view, R.layout.ac_intention_time);
  }
}
