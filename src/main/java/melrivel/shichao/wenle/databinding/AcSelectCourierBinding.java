/*
 * Gives typed access to three views of the ac_select_courier layout: a frame layout, a plain head
 * View and a recycler view. All three are held in final fields set once by the protected
 * constructor. Callers use either the inflate overloads, which build the hierarchy through
 * DataBindingUtil, or the bind overloads, which wrap one that already exists. Every shorter
 * overload adds the default DataBindingComponent and forwards to the full form.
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

import melrivel.shichao.wenle.R;

public abstract class AcSelectCourierBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A bare View type, so any behaviour beyond View has to come from a cast by the caller.
   */
  @NonNull
  public final View headView;

  @NonNull
  public final RecyclerView recyclerView;

  protected AcSelectCourierBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, FrameLayout frameLayout, View headView, RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.frameLayout = frameLayout;
    this.headView = headView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcSelectCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the full inflate form that the parent-taking overload forwards to. It passes root and
   * attachToRoot straight to DataBindingUtil, so the usual LayoutInflater rules decide whether the
   * returned root is already attached.
   */
  @NonNull
  public static AcSelectCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcSelectCourierBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_select_courier, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSelectCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSelectCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcSelectCourierBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_select_courier, null, false, bindingComponent);
  }

  public static AcSelectCourierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSelectCourierBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcSelectCourierBinding)bind(bindingComponent, view, R.layout.ac_select_courier);
  }
}
