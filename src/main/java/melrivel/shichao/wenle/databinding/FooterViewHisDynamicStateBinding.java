/*
 * Provides static factories for the footer_view_his_dynamic_state layout and a protected
 * constructor with no view fields. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.footer_view_his_dynamic_state, adding the default DataBindingComponent or a null parent
 * where the caller leaves them out. The bind overloads wrap an already inflated view. Because no
 * child views are exposed, callers reach the layout only through the root view.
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

public abstract class FooterViewHisDynamicStateBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed on; the subclass shown passes 0
   * fields.
   */
  protected FooterViewHisDynamicStateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FooterViewHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterViewHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return DataBindingUtil.<FooterViewHisDynamicStateBinding>inflate(inflater, R.layout.footer_view_his_dynamic_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FooterViewHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterViewHisDynamicStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false give a detached view.
    return DataBindingUtil.<FooterViewHisDynamicStateBinding>inflate(inflater, R.layout.footer_view_his_dynamic_state, null, false, bindingComponent);
  }

  public static FooterViewHisDynamicStateBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FooterViewHisDynamicStateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Narrows the general ViewDataBinding from bind to this type.
    return (FooterViewHisDynamicStateBinding)bind(bindingComponent, view, R.layout.footer_view_his_dynamic_state);
  }
}
