/*
 * Exposes the nine id-bearing views of ac_register as final typed fields. These are three
 * EditTexts, four TextViews, a CheckBox and an ImageView. The class also provides static entry
 * points to inflate that layout or bind a view already inflated from it. Inflate overloads end in
 * DataBindingUtil.inflate with R.layout.ac_register, and bind overloads end in
 * ViewDataBinding.bind with the same id. The framework creates the concrete binding, and the
 * result is cast to this type. When no DataBindingComponent is given,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class AcRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView agreeOnTv;

  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.EditText codeEt;

  @NonNull
  public final android.widget.ImageView finishIv;

  @NonNull
  public final android.widget.TextView loginTv;

  @NonNull
  public final android.widget.EditText pasEt;

  @NonNull
  public final android.widget.TextView registerTv;

  @NonNull
  public final android.widget.TextView sendCodeTv;

  @NonNull
  public final android.widget.EditText telEt;

  /**
   * The parameter order is the order in which a subclass passes the resolved views. Each one is
   * stored once and never changed. _localFieldCount goes to ViewDataBinding for observable-field
   * tracking.
   */
  protected AcRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView agreeOnTv,
      android.widget.CheckBox checkbox,
      android.widget.EditText codeEt,
      android.widget.ImageView finishIv,
      android.widget.TextView loginTv,
      android.widget.EditText pasEt,
      android.widget.TextView registerTv,
      android.widget.TextView sendCodeTv,
      android.widget.EditText telEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeOnTv = agreeOnTv;
    this.checkbox = checkbox;
    this.codeEt = codeEt;
    this.finishIv = finishIv;
    this.loginTv = loginTv;
    this.pasEt = pasEt;
    this.registerTv = registerTv;
    this.sendCodeTv = sendCodeTv;
    this.telEt = telEt;
  }

  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new tree is added to root. When it is false, root still
    // supplies layout parameters.
    return DataBindingUtil.<AcRegisterBinding>inflate(inflater, R.layout.ac_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return DataBindingUtil.<AcRegisterBinding>inflate(inflater, R.layout.ac_register, null, false, bindingComponent);
  }

  public static AcRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The framework uses R.layout.ac_register to pick the binding class for view, and the result
    // is cast back to this type.
    return (AcRegisterBinding)bind(bindingComponent, view, R.layout.ac_register);
  }
}
