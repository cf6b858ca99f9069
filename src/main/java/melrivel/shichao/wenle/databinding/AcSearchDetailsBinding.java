/*
 * Gives typed access to three views of the ac_search_details layout: a plain head View, a
 * SegmentTabLayout and a ViewPager. All three are final and set once in the protected constructor.
 * The static factories either inflate the layout through DataBindingUtil or wrap an existing
 * hierarchy through the inherited bind. The overloads without a component take DataBindingUtil's
 * default, so every path ends in a call keyed by R.layout.ac_search_details.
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

public abstract class AcSearchDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View headView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Super runs first so ViewDataBinding registers the root view and its observable field count.
   * The three views are then stored and stay fixed for the life of the binding.
   */
  protected AcSearchDetailsBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, View headView, SegmentTabLayout tabLayout, ViewPager viewpager) {
    super(bindingComponent, root_, localFieldCount);
    this.headView = headView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcSearchDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_search_details, root, attachToRoot, bindingComponent);
  }

  /**
   * This is the shortest factory: no parent and the default component. The chain ends in a call
   * with root null and attachToRoot false, so the caller places the returned root view itself.
   */
  @NonNull
  public static AcSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcSearchDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_search_details, null, false, bindingComponent);
  }

  public static AcSearchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views already inflated from ac_search_details and casts the result, which relies on that
   * layout id mapping to a subclass of this class.
   */
  public static AcSearchDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcSearchDetailsBinding)bind(bindingComponent, view, R.layout.ac_search_details);
  }
}
