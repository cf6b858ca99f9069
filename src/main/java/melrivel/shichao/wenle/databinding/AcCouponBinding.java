/*
 * Holds the coupon screen's tab layout and view pager and offers static factories that either
 * inflate R.layout.ac_coupon or wrap a view already inflated from it. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component, so each path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id.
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

public abstract class AcCouponBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; final, so it keeps the same view for the binding's lifetime.
   */
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  /**
   * Subclasses pass the views they located; _localFieldCount is handed to ViewDataBinding as the
   * number of observed fields.
   */
  protected AcCouponBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      com.flyco.tablayout.CommonTabLayout tabLayout,
      android.support.v4.view.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters, or none when null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcCouponBinding>inflate(inflater, R.layout.ac_coupon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return DataBindingUtil.<AcCouponBinding>inflate(inflater, R.layout.ac_coupon, null, false, bindingComponent);
  }

  public static AcCouponBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcCouponBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an ac_coupon layout, so the binding for this
    // layout id is an AcCouponBinding.
    return (AcCouponBinding)bind(bindingComponent, view, R.layout.ac_coupon);
  }
}
