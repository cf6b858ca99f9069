/*
 * Binds the ac_select_name layout to typed references for a header view and a name text field, so
 * callers reach these views without looking them up by id. The inflate overloads build the layout
 * from scratch, and the bind overloads wrap a view tree that already exists. Each overload that
 * takes no DataBindingComponent fetches DataBindingUtil's default component and passes it to its
 * counterpart, so only one inflate body per argument shape and one bind body do the work.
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
import android.widget.EditText;

import melrivel.shichao.wenle.R;

public abstract class AcSelectNameBinding extends ViewDataBinding {
  @NonNull
  public final View headView;
  @NonNull
  public final EditText nameEt;

  /**
   * Each view argument is stored once in a final field, and the root and local field count go
   * unchanged to ViewDataBinding.
   */
  protected AcSelectNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View headView, EditText nameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.nameEt = nameEt;
  }

  @NonNull
  public static AcSelectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added as a child of root; when false, root
    // only supplies the layout parameters for the top-level view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSelectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSelectNameBinding>inflate(inflater, R.layout.ac_select_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSelectNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSelectNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSelectNameBinding>inflate(inflater, R.layout.ac_select_name, null, false, bindingComponent);
  }

  public static AcSelectNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSelectNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast narrows
    // the result to this type.
    return (AcSelectNameBinding)bind(bindingComponent, view, R.layout.ac_select_name);
  }
}
