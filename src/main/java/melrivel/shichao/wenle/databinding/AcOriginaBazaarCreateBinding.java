/*
 * Holds typed references to the ac_origina_bazaar_create layout's thirteen views, plus two
 * bindable variables: an AddressManageData and an OriginalBazzarData. The views are fixed once,
 * through the protected constructor. The variables are changed only through abstract setters that
 * a concrete subclass implements, and are read back through plain getters. The static inflate
 * overloads create the layout through DataBindingUtil, and the bind overloads attach to an
 * existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import melrivel.shichao.wenle.R;

public abstract class AcOriginaBazaarCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addAddressTv;

  @NonNull
  public final android.widget.TextView addressTv;

  @NonNull
  public final melrivel.shichao.wenle.view.RoundAngleImageView coverIv;

  @NonNull
  public final melrivel.shichao.wenle.view.CircleImageView headIv;

  @NonNull
  public final android.widget.TextView moneyDownTv;

  @NonNull
  public final android.widget.TextView moneyTv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.EditText remarkTv;

  @NonNull
  public final android.widget.TextView storeNameTv;

  @NonNull
  public final android.widget.TextView telTv;

  @NonNull
  public final android.widget.RelativeLayout userAddressLayout;

  @NonNull
  public final android.widget.TextView worksTv;

  @Bindable
  protected melrivel.shichao.wenle.data.AddressManageData mAddressMessageData;

  /**
   * Read by getData. The concrete setData is expected to store its argument here, because the
   * getter reads only this field.
   */
  @Bindable
  protected melrivel.shichao.wenle.data.OriginalBazzarData mData;

  /**
   * The thirteen view parameters are in id name order, which must match the slot order in the
   * concrete subclass's casts. remarkTv is an EditText and userAddressLayout a RelativeLayout; the
   * rest besides coverIv and headIv are TextViews.
   */
  protected AcOriginaBazaarCreateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView addAddressTv,
      android.widget.TextView addressTv,
      melrivel.shichao.wenle.view.RoundAngleImageView coverIv,
      melrivel.shichao.wenle.view.CircleImageView headIv,
      android.widget.TextView moneyDownTv,
      android.widget.TextView moneyTv,
      android.widget.TextView nameTv,
      android.widget.TextView okTv,
      android.widget.EditText remarkTv,
      android.widget.TextView storeNameTv,
      android.widget.TextView telTv,
      android.widget.RelativeLayout userAddressLayout,
      android.widget.TextView worksTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressTv = addAddressTv;
    this.addressTv = addressTv;
    this.coverIv = coverIv;
    this.headIv = headIv;
    this.moneyDownTv = moneyDownTv;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.okTv = okTv;
    this.remarkTv = remarkTv;
    this.storeNameTv = storeNameTv;
    this.telTv = telTv;
    this.userAddressLayout = userAddressLayout;
    this.worksTv = worksTv;
  }

  /**
   * Abstract, so the setter decides how a change is flagged and scheduled. Callers must go through
   * it rather than writing the field, or the views are not refreshed.
   */
  public abstract void setAddressMessageData(@Nullable melrivel.shichao.wenle.data.AddressManageData addressMessageData);

  /**
   * Returns the last value passed to the setter, or null if none was set.
   */
  @Nullable
  public melrivel.shichao.wenle.data.AddressManageData getAddressMessageData() {
    return mAddressMessageData;
  }

  /**
   * Accepts null, which clears the variable.
   */
  public abstract void setData(@Nullable melrivel.shichao.wenle.data.OriginalBazzarData data);

  /**
   * Returns mData as last stored, with no copy.
   */
  @Nullable
  public melrivel.shichao.wenle.data.OriginalBazzarData getData() {
    return mData;
  }

  @NonNull
  public static AcOriginaBazaarCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOriginaBazaarCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated tree joins root only when attachToRoot is true. The binding is returned;
    // getRoot() gives the view.
    return DataBindingUtil.<AcOriginaBazaarCreateBinding>inflate(inflater, R.layout.ac_origina_bazaar_create, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcOriginaBazaarCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcOriginaBazaarCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the view comes back detached and without layout parameters from a container.
    return DataBindingUtil.<AcOriginaBazaarCreateBinding>inflate(inflater, R.layout.ac_origina_bazaar_create, null, false, bindingComponent);
  }

  public static AcOriginaBazaarCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcOriginaBazaarCreateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes that view was inflated from ac_origina_bazaar_create, whose id selects the
    // binding.
    return (AcOriginaBazaarCreateBinding)bind(bindingComponent, view, R.layout.ac_origina_bazaar_create);
  }
}
