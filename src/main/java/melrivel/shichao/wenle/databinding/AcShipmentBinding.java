/*
 * Binds the ac_shipment layout. It exposes two id-tagged views and one bindable data property
 * whose address is shown in an id-less text view. The concrete subclass implements setData, and
 * setting the data triggers a rebind that copies the address into the view. The static factories
 * inflate the layout or wrap an existing view through DataBindingUtil.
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

public abstract class AcShipmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView courierTv;

  @NonNull
  public final android.widget.EditText orderNumEt;

  /**
   * The subclass fires notifyPropertyChanged for BR.data when this changes. The value is null
   * until setData is first called.
   */
  @Bindable
  protected melrivel.shichao.wenle.data.AddressUserDetailsData mData;

  /**
   * courierTv and orderNumEt come from bindings slots 1 and 2, in that order.
   */
  protected AcShipmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView courierTv,
      android.widget.EditText orderNumEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courierTv = courierTv;
    this.orderNumEt = orderNumEt;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable melrivel.shichao.wenle.data.AddressUserDetailsData data);

  @Nullable
  public melrivel.shichao.wenle.data.AddressUserDetailsData getData() {
    return mData;
  }

  @NonNull
  public static AcShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcShipmentBinding>inflate(inflater, R.layout.ac_shipment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent. The caller attaches getRoot().
    return DataBindingUtil.<AcShipmentBinding>inflate(inflater, R.layout.ac_shipment, null, false, bindingComponent);
  }

  public static AcShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcShipmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only valid for a view inflated from ac_shipment, because of the cast.
    return (AcShipmentBinding)bind(bindingComponent, view, R.layout.ac_shipment);
  }
}
