/*
 * Exposes the ac_pw_login layout's two EditTexts, two ImageViews and four TextViews as final
 * public fields and supplies static factories to inflate or bind that layout. Each factory without
 * a DataBindingComponent uses DataBindingUtil.getDefaultComponent() and forwards to its fuller
 * overload, which passes R.layout.ac_pw_login to DataBindingUtil or the base bind. The result is a
 * concrete subclass that found the eight views and gave them to the protected constructor.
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

public abstract class AcPwLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edPassword;

  @NonNull
  public final android.widget.EditText edPhone;

  @NonNull
  public final android.widget.ImageView ivLook;

  @NonNull
  public final android.widget.ImageView ivQuit;

  @NonNull
  public final android.widget.TextView tvForgetPw;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvRegister;

  /**
   * Arguments follow field order. edPassword and edPhone are both EditTexts, so swapping them
   * compiles but attaches each field to the wrong view.
   */
  protected AcPwLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edPassword,
      android.widget.EditText edPhone,
      android.widget.ImageView ivLook,
      android.widget.ImageView ivQuit,
      android.widget.TextView tvForgetPw,
      android.widget.TextView tvHint,
      android.widget.TextView tvLogin,
      android.widget.TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.ivLook = ivLook;
    this.ivQuit = ivQuit;
    this.tvForgetPw = tvForgetPw;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static AcPwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcPwLoginBinding>inflate(inflater, R.layout.ac_pw_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcPwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no parent layout parameters.
    return DataBindingUtil.<AcPwLoginBinding>inflate(inflater, R.layout.ac_pw_login, null, false, bindingComponent);
  }

  public static AcPwLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcPwLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an inflated ac_pw_login layout; the base result is cast to this
    // type.
    return (AcPwLoginBinding)bind(bindingComponent, view, R.layout.ac_pw_login);
  }
}
