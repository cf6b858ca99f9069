/*
 * Holds typed references to the twenty-two views of the ac_store_order_detail layout and the
 * static ways of obtaining such a binding. Creation goes through DataBindingUtil. The two-argument
 * and three-argument inflate overloads add its default component and forward to the overloads that
 * name the layout resource. The bind overloads do the same for a view that was already inflated
 * from this layout. The constructor copies each view argument into its final field, so the fields
 * are fixed once the binding exists and nothing here updates them later.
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
 * Views are passed to the constructor and declared as fields in the same alphabetical order by
 * field name. Any subclass must keep that order or views land in the wrong fields.
 */
public abstract class AcStoreOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverIv;

  @NonNull
  public final android.widget.EditText etRep;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.ImageView headIv;

  @NonNull
  public final android.widget.TextView moneyTv;

  /**
   * nsView comes from the v4 support library rather than the framework widget package, so callers
   * need that library's NestedScrollView type.
   */
  @NonNull
  public final android.support.v4.widget.NestedScrollView nsView;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.RelativeLayout rlCoupon;

  @NonNull
  public final android.widget.RelativeLayout rlHeComm;

  @NonNull
  public final android.widget.RelativeLayout rlMeComm;

  @NonNull
  public final android.widget.RelativeLayout rlPayment;

  @NonNull
  public final android.widget.RelativeLayout rlRep;

  @NonNull
  public final android.widget.TextView stateTv;

  @NonNull
  public final android.widget.TextView storeNameTv;

  @NonNull
  public final android.widget.TextView tvCoupon;

  @NonNull
  public final android.widget.TextView tvHeComm;

  @NonNull
  public final android.widget.TextView tvMeComm;

  @NonNull
  public final android.widget.TextView tvPayment;

  @NonNull
  public final android.widget.TextView tvPaymentTime;

  /**
   * vCoupon and vPayment are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final android.view.View vCoupon;

  @NonNull
  public final android.view.View vPayment;

  @NonNull
  public final android.widget.TextView worksNameTv;

  protected AcStoreOrderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView coverIv,
      android.widget.EditText etRep,
      android.widget.FrameLayout frameLayout,
      android.widget.ImageView headIv,
      android.widget.TextView moneyTv,
      android.support.v4.widget.NestedScrollView nsView,
      android.widget.TextView okTv,
      android.widget.RelativeLayout rlCoupon,
      android.widget.RelativeLayout rlHeComm,
      android.widget.RelativeLayout rlMeComm,
      android.widget.RelativeLayout rlPayment,
      android.widget.RelativeLayout rlRep,
      android.widget.TextView stateTv,
      android.widget.TextView storeNameTv,
      android.widget.TextView tvCoupon,
      android.widget.TextView tvHeComm,
      android.widget.TextView tvMeComm,
      android.widget.TextView tvPayment,
      android.widget.TextView tvPaymentTime,
      android.view.View vCoupon,
      android.view.View vPayment,
      android.widget.TextView worksNameTv) {
    // The count is handed to the base class as is; it decides how many observable fields this
    // binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIv = coverIv;
    this.etRep = etRep;
    this.frameLayout = frameLayout;
    this.headIv = headIv;
    this.moneyTv = moneyTv;
    this.nsView = nsView;
    this.okTv = okTv;
    this.rlCoupon = rlCoupon;
    this.rlHeComm = rlHeComm;
    this.rlMeComm = rlMeComm;
    this.rlPayment = rlPayment;
    this.rlRep = rlRep;
    this.stateTv = stateTv;
    this.storeNameTv = storeNameTv;
    this.tvCoupon = tvCoupon;
    this.tvHeComm = tvHeComm;
    this.tvMeComm = tvMeComm;
    this.tvPayment = tvPayment;
    this.tvPaymentTime = tvPaymentTime;
    this.vCoupon = vCoupon;
    this.vPayment = vPayment;
    this.worksNameTv = worksNameTv;
  }

  @NonNull
  public static AcStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component so that callers without a custom component
    // can use the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters and the caller is responsible
    // for adding the returned view.
    return DataBindingUtil.<AcStoreOrderDetailBinding>inflate(inflater, R.layout.ac_store_order_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStoreOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view has no layout parameters from a container until
    // the caller attaches it somewhere.
    return DataBindingUtil.<AcStoreOrderDetailBinding>inflate(inflater, R.layout.ac_store_order_detail, null, false, bindingComponent);
  }

  public static AcStoreOrderDetailBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcStoreOrderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the view to be the root of an inflated ac_store_order_detail layout; the base
    // lookup's result is cast to this class.
    return (AcStoreOrderDetailBinding)bind(bindingComponent, view, R.layout.ac_store_order_detail);
  }
}
