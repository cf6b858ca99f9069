/*
 * Typed handle on the ac_bind_tel layout. A checkbox, three EditTexts and two TextViews are
 * exposed as public final fields, filled once by the constructor. The inflate and bind overloads
 * without a component use DataBindingUtil.getDefaultComponent(). All of them route
 * R.layout.ac_bind_tel through DataBindingUtil, which builds the concrete subclass.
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

/**
 * Abstract because the subclass constructor pulls these views out of the inflated tree. Callers
 * get instances only through inflate or bind.
 */
public abstract class AcBindTelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.EditText codeEt;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.EditText pasEt;

  @NonNull
  public final android.widget.TextView sendCodeTv;

  @NonNull
  public final android.widget.EditText telEt;

  protected AcBindTelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.CheckBox checkbox,
      android.widget.EditText codeEt,
      android.widget.TextView okTv,
      android.widget.EditText pasEt,
      android.widget.TextView sendCodeTv,
      android.widget.EditText telEt) {
    // The base class must be initialised before the six view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.codeEt = codeEt;
    this.okTv = okTv;
    this.pasEt = pasEt;
    this.sendCodeTv = sendCodeTv;
    this.telEt = telEt;
  }

  @NonNull
  public static AcBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to root only when attachToRoot is true. A null root is allowed.
    return DataBindingUtil.<AcBindTelBinding>inflate(inflater, R.layout.ac_bind_tel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return DataBindingUtil.<AcBindTelBinding>inflate(inflater, R.layout.ac_bind_tel, null, false, bindingComponent);
  }

  public static AcBindTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcBindTelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view is expected to be the root of an ac_bind_tel layout. The inherited bind chooses the
    // binding class from that layout id before the cast.
    return (AcBindTelBinding)bind(bindingComponent, view, R.layout.ac_bind_tel);
  }
}
