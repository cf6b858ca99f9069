/*
 * Exposes the two views of the ac_my_weal layout, a SegmentTabLayout and a ViewPager, as final
 * fields set once in the protected constructor. Instances come only from the static inflate and
 * bind factories. These resolve R.layout.ac_my_weal through DataBindingUtil or the inherited bind,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent() along.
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

public abstract class AcMyWealBinding extends ViewDataBinding {
  /**
   * Typed as the com.flyco.tablayout segment control. Nothing here links it to viewpager, so any
   * syncing of tabs and pages is left to the code that holds this binding.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  protected AcMyWealBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      SegmentTabLayout tabLayout, ViewPager viewpager) {
    super(bindingComponent, root_, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcMyWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All the other inflate overloads that take a parent end up here. The component is forwarded
   * untouched and may be null, as its annotation allows.
   */
  @NonNull
  public static AcMyWealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AcMyWealBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_weal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMyWealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyWealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMyWealBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_my_weal, null, false, bindingComponent);
  }

  public static AcMyWealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcMyWealBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcMyWealBinding)bind(bindingComponent, view, R.layout.ac_my_weal);
  }
}
