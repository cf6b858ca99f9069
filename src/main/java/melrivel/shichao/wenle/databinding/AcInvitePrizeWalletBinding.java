/*
 * Exposes eight views of the ac_invite_prize_wallet layout, two LinearLayouts and six TextViews,
 * as public final fields and offers static inflate and bind entry points. Inflate overloads end in
 * DataBindingUtil.inflate and bind overloads end in ViewDataBinding.bind, both with
 * R.layout.ac_invite_prize_wallet. Overloads that take no DataBindingComponent forward
 * DataBindingUtil's default one. The protected constructor only stores the views it is given, so
 * the subclass must find them and pass them in parameter order.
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

public abstract class AcInvitePrizeWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llMoneyDetails;

  @NonNull
  public final android.widget.LinearLayout llPromote;

  @NonNull
  public final android.widget.TextView tvDrawings;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvMonthMoney;

  @NonNull
  public final android.widget.TextView tvNotMoney;

  @NonNull
  public final android.widget.TextView tvSpreadMoney;

  protected AcInvitePrizeWalletBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.LinearLayout llMoneyDetails,
      android.widget.LinearLayout llPromote,
      android.widget.TextView tvDrawings,
      android.widget.TextView tvFinish,
      android.widget.TextView tvMoney,
      android.widget.TextView tvMonthMoney,
      android.widget.TextView tvNotMoney,
      android.widget.TextView tvSpreadMoney) {
    // The base class receives the root and the count of observed fields before the views are
    // stored. The fields are final, so each is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMoneyDetails = llMoneyDetails;
    this.llPromote = llPromote;
    this.tvDrawings = tvDrawings;
    this.tvFinish = tvFinish;
    this.tvMoney = tvMoney;
    this.tvMonthMoney = tvMonthMoney;
    this.tvNotMoney = tvNotMoney;
    this.tvSpreadMoney = tvSpreadMoney;
  }

  @NonNull
  public static AcInvitePrizeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInvitePrizeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcInvitePrizeWalletBinding>inflate(inflater, R.layout.ac_invite_prize_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcInvitePrizeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and reaches the detached overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInvitePrizeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false return the layout unattached.
    return DataBindingUtil.<AcInvitePrizeWalletBinding>inflate(inflater, R.layout.ac_invite_prize_wallet, null, false, bindingComponent);
  }

  public static AcInvitePrizeWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcInvitePrizeWalletBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcInvitePrizeWalletBinding)bind(bindingComponent, view, R.layout.ac_invite_prize_wallet);
  }
}
