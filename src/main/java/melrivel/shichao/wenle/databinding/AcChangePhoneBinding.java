/*
 * Holds typed references to the change-phone layout's views: three EditText inputs, two ImageViews
 * and three TextViews. The protected constructor receives them already cast and stores each in a
 * final field. Two inflate overloads take a parent and an attach flag, two inflate with no parent,
 * and two bind to an existing view. Overloads without a component forward with DataBindingUtil's
 * default component, so every path uses ac_change_phone.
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

public abstract class AcChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edCode;

  @NonNull
  public final android.widget.EditText edPassword;

  @NonNull
  public final android.widget.EditText edPhone;

  @NonNull
  public final android.widget.ImageView ivLook;

  @NonNull
  public final android.widget.ImageView ivQuit;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvSendCode;

  /**
   * Argument order must match the order the implementation casts its slots; swapping two views of
   * the same type would not fail, it would just point the fields at the wrong views.
   */
  protected AcChangePhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edCode,
      android.widget.EditText edPassword,
      android.widget.EditText edPhone,
      android.widget.ImageView ivLook,
      android.widget.ImageView ivQuit,
      android.widget.TextView tvFinish,
      android.widget.TextView tvHint,
      android.widget.TextView tvSendCode) {
    // Runs before any field is set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.ivLook = ivLook;
    this.ivQuit = ivQuit;
    this.tvFinish = tvFinish;
    this.tvHint = tvHint;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static AcChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers that do not supply one still get a working
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The type parameter sets the return type; if the inflated layout's binding is of another
    // class, this fails at runtime rather than at compile time.
    return DataBindingUtil.<AcChangePhoneBinding>inflate(inflater, R.layout.ac_change_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The detached view has no parent layout parameters until the caller adds it somewhere.
    return DataBindingUtil.<AcChangePhoneBinding>inflate(inflater, R.layout.ac_change_phone, null, false, bindingComponent);
  }

  public static AcChangePhoneBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcChangePhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from ac_change_phone; the layout ID is passed so the library
    // can check and build the matching binding.
    return (AcChangePhoneBinding)bind(bindingComponent, view, R.layout.ac_change_phone);
  }
}
