/*
 * Declares the search ImageView, TabLayout and ViewPager handles for the fm_infor layout, with
 * static ways to obtain a binding. All inflate overloads reach DataBindingUtil.inflate with
 * R.layout.fm_infor. Overloads without a component substitute DataBindingUtil's default component.
 * The bind overloads create a binding for a view that was already inflated. A subclass resolves
 * the three views and hands them to the protected constructor, which keeps them in final fields.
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

public abstract class FmInforBinding extends ViewDataBinding {
  /**
   * These handles are final and assigned once in the constructor, so callers read them directly.
   */
  @NonNull
  public final android.widget.ImageView searchIv;

  @NonNull
  public final android.support.design.widget.TabLayout tabLayout;

  @NonNull
  public final android.support.v4.view.ViewPager viewpager;

  /**
   * The local field count is handed to the base class unchanged.
   */
  protected FmInforBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView searchIv,
      android.support.design.widget.TabLayout tabLayout,
      android.support.v4.view.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIv = searchIv;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FmInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component, and attachToRoot takes effect only with a non-null
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id binds this type to fm_infor.
    return DataBindingUtil.<FmInforBinding>inflate(inflater, R.layout.fm_infor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false yields a detached tree for the caller to place.
    return DataBindingUtil.<FmInforBinding>inflate(inflater, R.layout.fm_infor, null, false, bindingComponent);
  }

  public static FmInforBinding bind(@NonNull View view) {
    // This overload delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmInforBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base result is narrowed to this binding type for views inflated from fm_infor.
    return (FmInforBinding)bind(bindingComponent, view, R.layout.fm_infor);
  }
}
