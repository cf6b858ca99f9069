/*
 * Gives typed access to nine views of the layout_login_modify layout: three EditTexts, two
 * ImageViews and four TextViews. It also creates or attaches bindings for that layout. The inflate
 * overloads fill in DataBindingUtil's default component when none is given and pass this layout's
 * id to DataBindingUtil. The bind overloads do the same for a view that already exists, and the
 * views found are stored once in final fields.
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

public abstract class LayoutLoginModifyBinding extends ViewDataBinding {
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
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments are stored positionally into the same-named fields, so the subclass must pass
   * edCode, edPassword, edPhone and the rest in exactly this order.
   */
  protected LayoutLoginModifyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edCode,
      android.widget.EditText edPassword,
      android.widget.EditText edPhone,
      android.widget.ImageView ivLook,
      android.widget.ImageView ivQuit,
      android.widget.TextView tvHint,
      android.widget.TextView tvLogin,
      android.widget.TextView tvSendCode,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.ivLook = ivLook;
    this.ivQuit = ivQuit;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutLoginModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is used only
    // for layout parameters.
    return DataBindingUtil.<LayoutLoginModifyBinding>inflate(inflater, R.layout.layout_login_modify, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutLoginModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must attach binding.getRoot() itself.
    return DataBindingUtil.<LayoutLoginModifyBinding>inflate(inflater, R.layout.layout_login_modify, null, false, bindingComponent);
  }

  public static LayoutLoginModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLoginModifyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fails with ClassCastException if the binding found for this layout id is of another
    // type.
    return (LayoutLoginModifyBinding)bind(bindingComponent, view, R.layout.layout_login_modify);
  }
}
