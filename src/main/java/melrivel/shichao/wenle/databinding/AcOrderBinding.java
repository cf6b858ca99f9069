/*
 * Gives typed access to three views of the ac_order layout: a plain View named headView, a
 * SegmentTabLayout and a ViewPager. All three are final and assigned once in the protected
 * constructor. The static inflate overloads build the hierarchy through DataBindingUtil, and the
 * bind overloads wrap an existing one. Each overload that lacks a component or a parent fills in
 * the default and delegates, so all paths end in one inflate call or one bind call keyed by
 * R.layout.ac_order.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SegmentTabLayout;

import melrivel.shichao.wenle.R;

public abstract class AcOrderBinding extends ViewDataBinding {
  /**
   * Declared as a bare View, so callers get only View methods on it and must cast to reach
   * anything more specific.
   */
  @NonNull
  public final View headView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  protected AcOrderBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      View headView, SegmentTabLayout tabLayout, ViewPager viewpager) {
    super(bindingComponent, root_, localFieldCount);
    this.headView = headView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AcOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_order, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component. The view must be a root inflated from ac_order, because
   * the binding is built from that layout id further down.
   */
  public static AcOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcOrderBinding)bind(bindingComponent, view, R.layout.ac_order);
  }
}
