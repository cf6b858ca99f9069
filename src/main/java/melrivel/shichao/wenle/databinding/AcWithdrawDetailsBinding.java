/*
 * Gives typed access to the ac_withdraw_details layout's CommonTabLayout, from the FlycoTabLayout
 * library, and its ViewPager. Instances come from inflate, which builds the views with
 * DataBindingUtil, or from bind, which wraps views already inflated from this layout. Shorter
 * overloads supply DataBindingUtil's default component, and where no parent is given they use a
 * null root with attachToRoot false, before calling the full overload.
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

import com.flyco.tablayout.CommonTabLayout;

import melrivel.shichao.wenle.R;

public abstract class AcWithdrawDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;
  @NonNull
  public final ViewPager viewpager;

  /**
   * Both views are stored in final fields exactly once, so the same instances remain for the
   * binding's lifetime.
   */
  protected AcWithdrawDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static AcWithdrawDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWithdrawDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true root must be non-null, since the inflated tree is added as its
    // child.
    return DataBindingUtil.<AcWithdrawDetailsBinding>inflate(inflater, R.layout.ac_withdraw_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWithdrawDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWithdrawDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned tree has no parent, so its top-level layout parameters take effect only once a
    // caller adds it to one.
    return DataBindingUtil.<AcWithdrawDetailsBinding>inflate(inflater, R.layout.ac_withdraw_details, null, false, bindingComponent);
  }

  public static AcWithdrawDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcWithdrawDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding ViewDataBinding builds, and the cast narrows it to this
    // type.
    return (AcWithdrawDetailsBinding)bind(bindingComponent, view, R.layout.ac_withdraw_details);
  }
}
