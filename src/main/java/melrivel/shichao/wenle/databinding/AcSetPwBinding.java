/*
 * Holds the seven views of the ac_set_pw layout, an EditText, three ImageViews and three
 * TextViews, as final fields set once in the protected constructor, and offers static factories
 * for that layout. All inflate overloads reach DataBindingUtil.inflate with R.layout.ac_set_pw,
 * and both bind overloads reach ViewDataBinding.bind with the same id, so the library picks the
 * concrete subclass. Overloads lacking a component pass the default one.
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

public abstract class AcSetPwBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edPassword;

  @NonNull
  public final android.widget.ImageView ivLook;

  @NonNull
  public final android.widget.ImageView ivQuit;

  @NonNull
  public final android.widget.ImageView ivRb;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvProtocol;

  /**
   * The views are stored as given, in this parameter order, which subclasses must keep.
   */
  protected AcSetPwBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edPassword,
      android.widget.ImageView ivLook,
      android.widget.ImageView ivQuit,
      android.widget.ImageView ivRb,
      android.widget.TextView tvHint,
      android.widget.TextView tvLogin,
      android.widget.TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPassword = edPassword;
    this.ivLook = ivLook;
    this.ivQuit = ivQuit;
    this.ivRb = ivRb;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
  }

  @NonNull
  public static AcSetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return DataBindingUtil.<AcSetPwBinding>inflate(inflater, R.layout.ac_set_pw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attach: the root comes back detached for the caller to place.
    return DataBindingUtil.<AcSetPwBinding>inflate(inflater, R.layout.ac_set_pw, null, false, bindingComponent);
  }

  public static AcSetPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSetPwBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from ac_set_pw.
    return (AcSetPwBinding)bind(bindingComponent, view, R.layout.ac_set_pw);
  }
}
