/*
 * Declares typed references to the views of the fm_tattoo_circle layout and the static entry
 * points that produce them. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.fm_tattoo_circle. They fill in the default DataBindingComponent when none is given, and
 * a null parent when none is passed. The bind overloads wrap a view that is already inflated in
 * the same way. A concrete subclass finds the three views and passes them to the protected
 * constructor, which stores them in final fields.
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

public abstract class FmTattooCircleBinding extends ViewDataBinding {
  /**
   * Tab strip from the layout, assigned once in the constructor from the view the subclass looked
   * up.
   */
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout commTitle;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.support.v4.view.ViewPager vp;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected FmTattooCircleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      com.flyco.tablayout.SlidingTabLayout commTitle,
      android.widget.ImageView ivAdd,
      android.support.v4.view.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitle = commTitle;
    this.ivAdd = ivAdd;
    this.vp = vp;
  }

  @NonNull
  public static FmTattooCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmTattooCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return DataBindingUtil.<FmTattooCircleBinding>inflate(inflater, R.layout.fm_tattoo_circle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmTattooCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmTattooCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no parent-derived layout parameters.
    return DataBindingUtil.<FmTattooCircleBinding>inflate(inflater, R.layout.fm_tattoo_circle, null, false, bindingComponent);
  }

  public static FmTattooCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmTattooCircleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the general ViewDataBinding returned by bind to this layout's type.
    return (FmTattooCircleBinding)bind(bindingComponent, view, R.layout.fm_tattoo_circle);
  }
}
