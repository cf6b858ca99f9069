/*
 * Typed handle on the ac_authenticate layout. Each public final field is one view of that layout
 * and is set once by the constructor. The static inflate and bind methods turn a LayoutInflater,
 * or a view that is already inflated, into an instance. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the full form. The full form hands
 * R.layout.ac_authenticate to DataBindingUtil, which builds the concrete subclass. No setters for
 * layout variables are declared here, so callers work only with the view fields.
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
 * Abstract because the mapping from the inflated tree to these fields is done by the subclass
 * constructor. Callers obtain instances only through inflate or bind.
 */
public abstract class AcAuthenticateBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View baseEmpty;

  @NonNull
  public final android.widget.EditText edName;

  @NonNull
  public final android.widget.EditText edStoreName;

  @NonNull
  public final android.widget.ImageView ivAddress;

  @NonNull
  public final android.widget.ImageView ivAuthen1;

  @NonNull
  public final android.widget.ImageView ivAuthen2;

  @NonNull
  public final android.widget.ImageView ivAuthen3;

  @NonNull
  public final android.widget.ImageView ivAuthenLine1;

  @NonNull
  public final android.widget.ImageView ivAuthenLine2;

  @NonNull
  public final android.widget.ImageView ivAutheninfo;

  @NonNull
  public final android.widget.ImageView ivCardn;

  @NonNull
  public final android.widget.ImageView ivCardy;

  @NonNull
  public final android.widget.ImageView ivCity;

  @NonNull
  public final android.widget.LinearLayout llCardInfo;

  @NonNull
  public final android.widget.LinearLayout llPersonInfo;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvCardHint;

  @NonNull
  public final android.widget.TextView tvCardn;

  @NonNull
  public final android.widget.TextView tvCardy;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvDataFill;

  @NonNull
  public final android.widget.TextView tvNext;

  @NonNull
  public final android.widget.TextView tvPichint;

  @NonNull
  public final android.widget.TextView tvSubimtHint;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is assigned without
   * checks to the field of the same name, so a caller must pass them in exactly this order.
   */
  protected AcAuthenticateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View baseEmpty,
      android.widget.EditText edName,
      android.widget.EditText edStoreName,
      android.widget.ImageView ivAddress,
      android.widget.ImageView ivAuthen1,
      android.widget.ImageView ivAuthen2,
      android.widget.ImageView ivAuthen3,
      android.widget.ImageView ivAuthenLine1,
      android.widget.ImageView ivAuthenLine2,
      android.widget.ImageView ivAutheninfo,
      android.widget.ImageView ivCardn,
      android.widget.ImageView ivCardy,
      android.widget.ImageView ivCity,
      android.widget.LinearLayout llCardInfo,
      android.widget.LinearLayout llPersonInfo,
      android.widget.TextView tvAddress,
      android.widget.TextView tvCardHint,
      android.widget.TextView tvCardn,
      android.widget.TextView tvCardy,
      android.widget.TextView tvCity,
      android.widget.TextView tvDataFill,
      android.widget.TextView tvNext,
      android.widget.TextView tvPichint,
      android.widget.TextView tvSubimtHint,
      android.widget.TextView tvSubmit) {
    // The base class must be initialised before the view fields are assigned, as Java requires
    // super to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseEmpty = baseEmpty;
    this.edName = edName;
    this.edStoreName = edStoreName;
    this.ivAddress = ivAddress;
    this.ivAuthen1 = ivAuthen1;
    this.ivAuthen2 = ivAuthen2;
    this.ivAuthen3 = ivAuthen3;
    this.ivAuthenLine1 = ivAuthenLine1;
    this.ivAuthenLine2 = ivAuthenLine2;
    this.ivAutheninfo = ivAutheninfo;
    this.ivCardn = ivCardn;
    this.ivCardy = ivCardy;
    this.ivCity = ivCity;
    this.llCardInfo = llCardInfo;
    this.llPersonInfo = llPersonInfo;
    this.tvAddress = tvAddress;
    this.tvCardHint = tvCardHint;
    this.tvCardn = tvCardn;
    this.tvCardy = tvCardy;
    this.tvCity = tvCity;
    this.tvDataFill = tvDataFill;
    this.tvNext = tvNext;
    this.tvPichint = tvPichint;
    this.tvSubimtHint = tvSubimtHint;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static AcAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding class to build. bindingComponent may be
    // null.
    return DataBindingUtil.<AcAuthenticateBinding>inflate(inflater, R.layout.ac_authenticate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, with the default component supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return DataBindingUtil.<AcAuthenticateBinding>inflate(inflater, R.layout.ac_authenticate, null, false, bindingComponent);
  }

  public static AcAuthenticateBinding bind(@NonNull View view) {
    // Wraps an already inflated ac_authenticate view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcAuthenticateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited bind resolves the binding from the layout id. view is expected to be the root
    // of an ac_authenticate layout for the cast to hold.
    return (AcAuthenticateBinding)bind(bindingComponent, view, R.layout.ac_authenticate);
  }
}
