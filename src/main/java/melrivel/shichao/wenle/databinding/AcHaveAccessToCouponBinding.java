/*
 * Gives typed access to three views of the ac_have_access_to_coupon layout: a FrameLayout, a
 * RecyclerView and a SmartRefreshLayout. A caller gets an instance in one of two ways. It can
 * inflate the layout through one of four inflate overloads, each of which ends in
 * DataBindingUtil.inflate with R.layout.ac_have_access_to_coupon. Or it can wrap a view that is
 * already inflated through the two bind overloads. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores them in final fields set only once. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
 * Abstract, with a protected constructor, so callers never construct it directly; the subclass
 * shown for this layout is AcHaveAccessToCouponBindingImpl.
 */
public abstract class AcHaveAccessToCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected AcHaveAccessToCouponBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.support.v7.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AcHaveAccessToCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHaveAccessToCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcHaveAccessToCouponBinding>inflate(inflater, R.layout.ac_have_access_to_coupon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcHaveAccessToCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcHaveAccessToCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root has no parent; the caller must
    // add getRoot() to the view tree itself.
    return DataBindingUtil.<AcHaveAccessToCouponBinding>inflate(inflater, R.layout.ac_have_access_to_coupon, null, false, bindingComponent);
  }

  public static AcHaveAccessToCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcHaveAccessToCouponBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the base bind knows which layout the view came from; the cast
    // narrows the ViewDataBinding it returns.
    return (AcHaveAccessToCouponBinding)bind(bindingComponent, view, R.layout.ac_have_access_to_coupon);
  }
}
