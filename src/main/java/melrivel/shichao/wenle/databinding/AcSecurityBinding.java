/*
 * Holds the eight views of the ac_security layout, four LinearLayouts and four TextViews, as final
 * fields set once by the protected constructor, and offers static ways to obtain a binding for
 * that layout. Every inflate overload ends in DataBindingUtil.inflate with R.layout.ac_security,
 * and the bind overloads go through ViewDataBinding.bind with the same id, so the library picks
 * the concrete subclass. Overloads without a component fill in the default one.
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

public abstract class AcSecurityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAlterPassword;

  @NonNull
  public final android.widget.LinearLayout llQq;

  @NonNull
  public final android.widget.LinearLayout llWeibo;

  @NonNull
  public final android.widget.LinearLayout llWeixin;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.TextView tvQq;

  @NonNull
  public final android.widget.TextView tvWeibo;

  @NonNull
  public final android.widget.TextView tvWeixin;

  /**
   * Subclasses pass the views they have already found in exactly this parameter order, and each
   * one is stored without checks.
   */
  protected AcSecurityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout llAlterPassword,
      android.widget.LinearLayout llQq,
      android.widget.LinearLayout llWeibo,
      android.widget.LinearLayout llWeixin,
      android.widget.TextView okTv,
      android.widget.TextView tvQq,
      android.widget.TextView tvWeibo,
      android.widget.TextView tvWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlterPassword = llAlterPassword;
    this.llQq = llQq;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.okTv = okTv;
    this.tvQq = tvQq;
    this.tvWeibo = tvWeibo;
    this.tvWeixin = tvWeixin;
  }

  @NonNull
  public static AcSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally on DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcSecurityBinding>inflate(inflater, R.layout.ac_security, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the root is returned detached and the caller must add it
    // to a hierarchy.
    return DataBindingUtil.<AcSecurityBinding>inflate(inflater, R.layout.ac_security, null, false, bindingComponent);
  }

  public static AcSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcSecurityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from ac_security.
    return (AcSecurityBinding)bind(bindingComponent, view, R.layout.ac_security);
  }
}
