/*
 * Gives typed access to the two CardViews and two TextViews of the ac_my_income layout and
 * provides static factories for it. The inflate overloads without a parent pass null and false,
 * the ones without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(), and all end
 * in DataBindingUtil.inflate with R.layout.ac_my_income. The bind overloads build the binding for
 * a view that is already inflated from that layout.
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

public abstract class AcMyIncomeBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView cdMeBonus;

  @NonNull
  public final android.support.v7.widget.CardView cdMeWallet;

  @NonNull
  public final android.widget.TextView tvBonus;

  @NonNull
  public final android.widget.TextView tvMoney;

  /**
   * The four views come in the order cdMeBonus, cdMeWallet, tvBonus, tvMoney, which is the order
   * of bindings[1] to bindings[4] in the subclass.
   */
  protected AcMyIncomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.support.v7.widget.CardView cdMeBonus,
      android.support.v7.widget.CardView cdMeWallet,
      android.widget.TextView tvBonus,
      android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdMeBonus = cdMeBonus;
    this.cdMeWallet = cdMeWallet;
    this.tvBonus = tvBonus;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static AcMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new view tree is added to root; either way root may be null
    // only if attachToRoot is false.
    return DataBindingUtil.<AcMyIncomeBinding>inflate(inflater, R.layout.ac_my_income, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcMyIncomeBinding>inflate(inflater, R.layout.ac_my_income, null, false, bindingComponent);
  }

  public static AcMyIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcMyIncomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Cast is valid only when the base class resolves a binding for ac_my_income, the layout
    // passed here with view.
    return (AcMyIncomeBinding)bind(bindingComponent, view, R.layout.ac_my_income);
  }
}
