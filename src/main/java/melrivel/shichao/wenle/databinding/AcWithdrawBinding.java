/*
 * Exposes the ten views of the ac_withdraw layout as public final fields: six EditTexts, three
 * TextViews and an ImageView. It also offers static inflate and bind helpers for that layout.
 * Helpers without a DataBindingComponent use DataBindingUtil.getDefaultComponent() and forward to
 * the variants that call DataBindingUtil with R.layout.ac_withdraw. Views are stored once by the
 * protected constructor, which a subclass calls after finding them.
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

public abstract class AcWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edAlipayPhone;

  @NonNull
  public final android.widget.EditText edBalance;

  @NonNull
  public final android.widget.EditText edName;

  @NonNull
  public final android.widget.ImageView ivAlipay;

  @NonNull
  public final android.widget.EditText moneyEt;

  @NonNull
  public final android.widget.EditText nameEt;

  @NonNull
  public final android.widget.TextView tvAllWithdrawal;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvDeposit;

  @NonNull
  public final android.widget.EditText zhifubaoEt;

  /**
   * Assigns the ten views in the order given. Six are EditTexts, so a swapped argument would still
   * compile but point a field at the wrong input box. _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected AcWithdrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.EditText edAlipayPhone,
      android.widget.EditText edBalance,
      android.widget.EditText edName,
      android.widget.ImageView ivAlipay,
      android.widget.EditText moneyEt,
      android.widget.EditText nameEt,
      android.widget.TextView tvAllWithdrawal,
      android.widget.TextView tvAmount,
      android.widget.TextView tvDeposit,
      android.widget.EditText zhifubaoEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAlipayPhone = edAlipayPhone;
    this.edBalance = edBalance;
    this.edName = edName;
    this.ivAlipay = ivAlipay;
    this.moneyEt = moneyEt;
    this.nameEt = nameEt;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvAmount = tvAmount;
    this.tvDeposit = tvDeposit;
    this.zhifubaoEt = zhifubaoEt;
  }

  /**
   * Forwards with the default component; attachToRoot true adds the tree under root.
   */
  @NonNull
  public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null, and inflates ac_withdraw through
   * DataBindingUtil.
   */
  @NonNull
  public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcWithdrawBinding>inflate(inflater, R.layout.ac_withdraw, root, attachToRoot, bindingComponent);
  }

  /**
   * For callers without a parent; uses the default component.
   */
  @NonNull
  public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and false, so no parent layout params apply.
    return DataBindingUtil.<AcWithdrawBinding>inflate(inflater, R.layout.ac_withdraw, null, false, bindingComponent);
  }

  /**
   * Binds a view that already holds the ac_withdraw tree, using the default component.
   */
  public static AcWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcWithdrawBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the ViewDataBinding returned by the base bind; it holds only for a view
    // inflated from this layout.
    return (AcWithdrawBinding)bind(bindingComponent, view, R.layout.ac_withdraw);
  }
}
