/*
 * Typed binding for the wx-gadget layout, exposing the inner LinearLayout with id layout as a
 * final field. Inflate overloads build a tree from R.layout.ac_wx_gadget, and bind overloads wrap
 * an existing one. Each overload defaults the DataBindingComponent to DataBindingUtil's before
 * forwarding.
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

public abstract class AcWxGadgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layout;

  protected AcWxGadgetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the inner container, not the root view, which stays private to the subclass.
    this.layout = layout;
  }

  @NonNull
  public static AcWxGadgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWxGadgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false only lends layout params; the returned view is not
    // yet in the hierarchy.
    return DataBindingUtil.<AcWxGadgetBinding>inflate(inflater, R.layout.ac_wx_gadget, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWxGadgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWxGadgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the overload above, but with no parent at all.
    return DataBindingUtil.<AcWxGadgetBinding>inflate(inflater, R.layout.ac_wx_gadget, null, false, bindingComponent);
  }

  public static AcWxGadgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcWxGadgetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the base class's result to this type for the ac_wx_gadget layout.
    return (AcWxGadgetBinding)bind(bindingComponent, view, R.layout.ac_wx_gadget);
  }
}
