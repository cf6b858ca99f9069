/*
 * Exposes six views of the ac_wallet layout, a CardView and five TextViews, as public final
 * fields, and supplies static inflate and bind helpers for that layout. The helpers without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to their twins, which call
 * DataBindingUtil with R.layout.ac_wallet. A subclass locates the views and hands them to the
 * protected constructor once.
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

public abstract class AcWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cdDetail;

  @NonNull
  public final android.widget.TextView tvDrawings;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvMonthMoney;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Stores the six views in the order received; four TextViews of the same type follow each other,
   * so order alone keeps tvDrawings, tvFinish, tvMoney and tvMonthMoney apart. _localFieldCount
   * goes to ViewDataBinding.
   */
  protected AcWalletBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.CardView cdDetail,
      android.widget.TextView tvDrawings,
      android.widget.TextView tvFinish,
      android.widget.TextView tvMoney,
      android.widget.TextView tvMonthMoney,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdDetail = cdDetail;
    this.tvDrawings = tvDrawings;
    this.tvFinish = tvFinish;
    this.tvMoney = tvMoney;
    this.tvMonthMoney = tvMonthMoney;
    this.tvTitle = tvTitle;
  }

  /**
   * Forwards with the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static AcWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component, which may be null, and inflates ac_wallet through
   * DataBindingUtil.
   */
  @NonNull
  public static AcWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcWalletBinding>inflate(inflater, R.layout.ac_wallet, root, attachToRoot, bindingComponent);
  }

  /**
   * For use with no parent view; relies on the detached overload below.
   */
  @NonNull
  public static AcWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false inflates a free-standing tree.
    return DataBindingUtil.<AcWalletBinding>inflate(inflater, R.layout.ac_wallet, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from ac_wallet, using the default component.
   */
  public static AcWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcWalletBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind returns ViewDataBinding, so it is cast; this holds only for views built from
    // this layout.
    return (AcWalletBinding)bind(bindingComponent, view, R.layout.ac_wallet);
  }
}
