/*
 * Holds typed references to the ac_phone_code layout's six views: an EditText, an ImageView and
 * four TextViews. The static inflate overloads create the layout through DataBindingUtil, and the
 * bind overloads attach to a tree that is already inflated. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). A concrete subclass fills
 * the fields once, through the protected constructor.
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

public abstract class AcPhoneCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edCode;

  @NonNull
  public final android.widget.ImageView ivQuit;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvPhoneStr;

  @NonNull
  public final android.widget.TextView tvSendCode;

  /**
   * The six views arrive in id name order, which must match the order of the concrete subclass's
   * slot casts. Each field is final and set only here.
   */
  protected AcPhoneCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edCode,
      android.widget.ImageView ivQuit,
      android.widget.TextView tvHint,
      android.widget.TextView tvLogin,
      android.widget.TextView tvPhoneStr,
      android.widget.TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.ivQuit = ivQuit;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvPhoneStr = tvPhoneStr;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static AcPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the tree is added to root or only takes root's layout
    // parameters. Either way, the binding is returned.
    return DataBindingUtil.<AcPhoneCodeBinding>inflate(inflater, R.layout.ac_phone_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // add it to a container.
    return DataBindingUtil.<AcPhoneCodeBinding>inflate(inflater, R.layout.ac_phone_code, null, false, bindingComponent);
  }

  public static AcPhoneCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcPhoneCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding to build. The cast assumes that view was inflated from
    // ac_phone_code.
    return (AcPhoneCodeBinding)bind(bindingComponent, view, R.layout.ac_phone_code);
  }
}
