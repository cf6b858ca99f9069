/*
 * Typed binding for the withdrawal-progress layout, exposing five TextViews and a
 * WithdrawalStateView as final fields that the constructor sets once. Static inflate overloads
 * build a new tree from R.layout.ac_withdrawal_progress, and bind overloads wrap a tree that
 * already exists. Every overload that lacks a DataBindingComponent supplies DataBindingUtil's
 * default and forwards to its fuller form.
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

public abstract class AcWithdrawalProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvMoneyS;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final melrivel.shichao.wenle.view.wallet.WithdrawalStateView wsvWith;

  /**
   * Parameter order must match the order in which the subclass pulls views out of its mapped
   * array; swapping two TextView parameters would still compile but would put each view in the
   * wrong field.
   */
  protected AcWithdrawalProgressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView tvAccount,
      android.widget.TextView tvFinish,
      android.widget.TextView tvMoney,
      android.widget.TextView tvMoneyS,
      android.widget.TextView tvName,
      melrivel.shichao.wenle.view.wallet.WithdrawalStateView wsvWith) {
    // The local field count sizes the base class's tracking of observable fields; this layout
    // passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = tvAccount;
    this.tvFinish = tvFinish;
    this.tvMoney = tvMoney;
    this.tvMoneyS = tvMoneyS;
    this.tvName = tvName;
    this.wsvWith = wsvWith;
  }

  @NonNull
  public static AcWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, a non-null parent only supplies layout params, and the caller must
    // add the returned root view itself.
    return DataBindingUtil.<AcWithdrawalProgressBinding>inflate(inflater, R.layout.ac_withdrawal_progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root gets no layout params until it is added somewhere.
    return DataBindingUtil.<AcWithdrawalProgressBinding>inflate(inflater, R.layout.ac_withdrawal_progress, null, false, bindingComponent);
  }

  public static AcWithdrawalProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcWithdrawalProgressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from ac_withdrawal_progress, since the layout id is
    // what selects the binding class.
    return (AcWithdrawalProgressBinding)bind(bindingComponent, view, R.layout.ac_withdrawal_progress);
  }
}
