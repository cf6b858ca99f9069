/*
 * Holds a typed reference to the single EditText of the ac_edit_store_info layout and provides
 * factories that inflate that layout or bind to a view already built from it. The inflate
 * overloads route to DataBindingUtil.inflate with R.layout.ac_edit_store_info, and the bind
 * overloads route to ViewDataBinding.bind with the same id. The library then builds the concrete
 * subclass, which sets contentEt once in the constructor.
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

public abstract class AcEditStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText contentEt;

  /**
   * _localFieldCount comes from the subclass and sizes the base class's table of watched
   * observables.
   */
  protected AcEditStoreInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText contentEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
  }

  @NonNull
  public static AcEditStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and means no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcEditStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcEditStoreInfoBinding>inflate(inflater, R.layout.ac_edit_store_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcEditStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, so there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcEditStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent makes LayoutInflater drop the root element's layout params.
    return DataBindingUtil.<AcEditStoreInfoBinding>inflate(inflater, R.layout.ac_edit_store_info, null, false, bindingComponent);
  }

  public static AcEditStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcEditStoreInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding already stored on the view when there is one, rather than creating a new
    // one.
    return (AcEditStoreInfoBinding)bind(bindingComponent, view, R.layout.ac_edit_store_info);
  }
}
