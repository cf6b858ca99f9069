/*
 * Data binding entry point for layout ac_about: it exposes head_view as a field and offers inflate
 * and bind factories. Each overload ends in DataBindingUtil, using the default component unless
 * one is supplied, and the AcAboutBindingImpl subclass fills the field from the view tree.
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

public abstract class AcAboutBinding extends ViewDataBinding {
  /**
   * The head_view element, typed as a plain View; it is non-null once the binding exists.
   */
  @NonNull
  public final android.view.View headView;

  /**
   * Called by the subclass with the views already located; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected AcAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View headView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return DataBindingUtil.<AcAboutBinding>inflate(inflater, R.layout.ac_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view gets no layout params from a parent; suited to
    // setContentView or to adding it by hand.
    return DataBindingUtil.<AcAboutBinding>inflate(inflater, R.layout.ac_about, null, false, bindingComponent);
  }

  public static AcAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcAboutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated ac_about layout; the result is cast to this type.
    return (AcAboutBinding)bind(bindingComponent, view, R.layout.ac_about);
  }
}
