/*
 * Exposes the eleven views of the ac_phone_login layout as final public fields and offers static
 * factories that inflate or bind that layout. Each overload without a DataBindingComponent fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its fuller twin, which hands
 * R.layout.ac_phone_login to DataBindingUtil or to the base bind. The class is abstract, so the
 * object returned is a subclass that found the views and passed them to the protected constructor.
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

public abstract class AcPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edPhone;

  @NonNull
  public final android.widget.ImageView ivQuit;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvIdRegister;

  @NonNull
  public final android.widget.TextView tvKoukou;

  @NonNull
  public final android.widget.TextView tvPassLogin;

  @NonNull
  public final android.widget.TextView tvSer;

  @NonNull
  public final android.widget.TextView tvWeibo;

  @NonNull
  public final android.widget.TextView tvWeixin;

  @NonNull
  public final android.widget.TextView tvWelcome;

  /**
   * The views arrive in the order the fields are declared, and _localFieldCount tells the base
   * class how many observable fields the subclass will track.
   */
  protected AcPhoneLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edPhone,
      android.widget.ImageView ivQuit,
      android.widget.TextView tvCode,
      android.widget.TextView tvHint,
      android.widget.TextView tvIdRegister,
      android.widget.TextView tvKoukou,
      android.widget.TextView tvPassLogin,
      android.widget.TextView tvSer,
      android.widget.TextView tvWeibo,
      android.widget.TextView tvWeixin,
      android.widget.TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.ivQuit = ivQuit;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
    this.tvIdRegister = tvIdRegister;
    this.tvKoukou = tvKoukou;
    this.tvPassLogin = tvPassLogin;
    this.tvSer = tvSer;
    this.tvWeibo = tvWeibo;
    this.tvWeixin = tvWeixin;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcPhoneLoginBinding>inflate(inflater, R.layout.ac_phone_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the layout is neither attached nor sized by a parent's layout
    // parameters.
    return DataBindingUtil.<AcPhoneLoginBinding>inflate(inflater, R.layout.ac_phone_login, null, false, bindingComponent);
  }

  public static AcPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcPhoneLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an inflated ac_phone_login layout, and the base result is cast to
    // this type.
    return (AcPhoneLoginBinding)bind(bindingComponent, view, R.layout.ac_phone_login);
  }
}
