/*
 * Holds typed references to the views of the ac_deal_error layout, five EditText inputs and one
 * TextView, and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.ac_deal_error, and both bind overloads end in ViewDataBinding.bind with the same id.
 * The data binding library then builds the concrete subclass, which fills the fields. The fields
 * are final and set once in the constructor, so callers can read them as soon as a factory
 * returns.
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

public abstract class AcDealErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText mailboxEt;

  @NonNull
  public final android.widget.EditText nameEt;

  @NonNull
  public final android.widget.EditText orderNumEt;

  @NonNull
  public final android.widget.TextView permitTv;

  @NonNull
  public final android.widget.EditText problemEt;

  @NonNull
  public final android.widget.EditText resultEt;

  /**
   * Subclasses must pass the views in exactly this order; five parameters share the EditText type,
   * so swapping two of them still compiles but points a field at the wrong widget.
   */
  protected AcDealErrorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText mailboxEt,
      android.widget.EditText nameEt,
      android.widget.EditText orderNumEt,
      android.widget.TextView permitTv,
      android.widget.EditText problemEt,
      android.widget.EditText resultEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mailboxEt = mailboxEt;
    this.nameEt = nameEt;
    this.orderNumEt = orderNumEt;
    this.permitTv = permitTv;
    this.problemEt = problemEt;
    this.resultEt = resultEt;
  }

  @NonNull
  public static AcDealErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcDealErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcDealErrorBinding>inflate(inflater, R.layout.ac_deal_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcDealErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, so the view comes back detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcDealErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout params declared
    // on the root element; callers that need them should use the overload that takes a parent.
    return DataBindingUtil.<AcDealErrorBinding>inflate(inflater, R.layout.ac_deal_error, null, false, bindingComponent);
  }

  public static AcDealErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcDealErrorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // If the view already carries a binding, the library returns that one instead of creating a
    // second.
    return (AcDealErrorBinding)bind(bindingComponent, view, R.layout.ac_deal_error);
  }
}
