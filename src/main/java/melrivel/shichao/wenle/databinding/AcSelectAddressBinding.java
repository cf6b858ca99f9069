/*
 * Exposes the four views of the ac_select_address layout, an EditText and three TextViews, as
 * final fields, plus static factories. Every inflate overload reaches DataBindingUtil.inflate with
 * R.layout.ac_select_address, and the bind overloads reach ViewDataBinding.bind with that id, so
 * the library chooses the concrete subclass. Overloads without a component supply the default one.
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

public abstract class AcSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText addressContentEt;

  @NonNull
  public final android.widget.TextView consigneeTv;

  @NonNull
  public final android.widget.TextView regionTv;

  @NonNull
  public final android.widget.TextView telTv;

  /**
   * Views are stored as given, in this parameter order, which subclasses must follow.
   */
  protected AcSelectAddressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText addressContentEt,
      android.widget.TextView consigneeTv,
      android.widget.TextView regionTv,
      android.widget.TextView telTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContentEt = addressContentEt;
    this.consigneeTv = consigneeTv;
    this.regionTv = regionTv;
    this.telTv = telTv;
  }

  @NonNull
  public static AcSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the root is added to the given parent during inflation.
    return DataBindingUtil.<AcSelectAddressBinding>inflate(inflater, R.layout.ac_select_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller receives a detached root and must add it itself.
    return DataBindingUtil.<AcSelectAddressBinding>inflate(inflater, R.layout.ac_select_address, null, false, bindingComponent);
  }

  public static AcSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSelectAddressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from ac_select_address.
    return (AcSelectAddressBinding)bind(bindingComponent, view, R.layout.ac_select_address);
  }
}
