/*
 * Gives typed access to three views of the ac_logistics layout: a text view, a frame layout and a
 * recycler view. The protected constructor stores each one in a final field once. Callers get an
 * instance in one of two ways: an inflate overload builds the views, or a bind overload wraps
 * views that are already inflated. Each shorter overload only fills in DataBindingUtil's default
 * component and hands off to its fuller twin.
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
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public abstract class AcLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is protected, so instances come from the data binding runtime through inflate
   * or bind rather than from callers. The super call gives ViewDataBinding the root view and the
   * count of observable local fields before the view references are stored.
   */
  protected AcLogisticsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView addressTv, FrameLayout frameLayout, RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.addressTv = addressTv;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil returns the binding registered for R.layout.ac_logistics, typed only as
    // ViewDataBinding. This cast is what gives callers the named view fields.
    return (AcLogisticsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_logistics, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcLogisticsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_logistics, null, false, bindingComponent);
  }

  public static AcLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcLogisticsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcLogisticsBinding)bind(bindingComponent, view, R.layout.ac_logistics);
  }
}
