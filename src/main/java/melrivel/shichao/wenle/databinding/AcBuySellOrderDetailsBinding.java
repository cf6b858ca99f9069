/*
 * Typed handle on the ac_buy_sell_order_details layout. Its views are public final fields set once
 * by the constructor, and it adds one layout variable, a BuySellData held in mData. A subclass
 * implements setData to store the value and trigger rebinding, while getData reads it back. The
 * static inflate and bind overloads supply DataBindingUtil.getDefaultComponent() when no component
 * is passed and route R.layout.ac_buy_sell_order_details through DataBindingUtil to build the
 * concrete subclass.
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

/**
 * Abstract because both the view mapping and setData belong to the subclass. Callers get instances
 * through inflate or bind.
 */
public abstract class AcBuySellOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.TextView connectTv;

  @NonNull
  public final android.widget.LinearLayout dealErrorLayout;

  @NonNull
  public final android.widget.TextView dealErrorTv;

  @NonNull
  public final melrivel.shichao.wenle.view.RoundAngleImageView headIv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView okTv;

  @NonNull
  public final android.widget.ImageView oneImg;

  @NonNull
  public final android.view.View oneView;

  @NonNull
  public final android.widget.TextView orderCancelTv;

  @NonNull
  public final android.widget.RelativeLayout orderLayout;

  @NonNull
  public final android.widget.TextView textDealErrorTv;

  @NonNull
  public final android.widget.RelativeLayout textTypeLayout;

  @NonNull
  public final android.widget.TextView textTypeTv;

  @NonNull
  public final android.widget.ImageView threeImg;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final android.widget.ImageView twoImg;

  @NonNull
  public final android.view.View twoView;

  @Bindable
  protected melrivel.shichao.wenle.data.BuySellData mData;

  protected AcBuySellOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.TextView a,
      android.widget.TextView connectTv,
      android.widget.LinearLayout dealErrorLayout,
      android.widget.TextView dealErrorTv,
      melrivel.shichao.wenle.view.RoundAngleImageView headIv,
      android.widget.TextView nameTv,
      android.widget.TextView okTv,
      android.widget.ImageView oneImg,
      android.view.View oneView,
      android.widget.TextView orderCancelTv,
      android.widget.RelativeLayout orderLayout,
      android.widget.TextView textDealErrorTv,
      android.widget.RelativeLayout textTypeLayout,
      android.widget.TextView textTypeTv,
      android.widget.ImageView threeImg,
      android.widget.LinearLayout titleLayout,
      android.widget.ImageView twoImg,
      android.view.View twoView) {
    // The base class is initialised first, then each view argument is stored in the field of the
    // same name, so argument order must match the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.connectTv = connectTv;
    this.dealErrorLayout = dealErrorLayout;
    this.dealErrorTv = dealErrorTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.okTv = okTv;
    this.oneImg = oneImg;
    this.oneView = oneView;
    this.orderCancelTv = orderCancelTv;
    this.orderLayout = orderLayout;
    this.textDealErrorTv = textDealErrorTv;
    this.textTypeLayout = textTypeLayout;
    this.textTypeTv = textTypeTv;
    this.threeImg = threeImg;
    this.titleLayout = titleLayout;
    this.twoImg = twoImg;
    this.twoView = twoView;
  }

  /**
   * Implemented by the subclass. null is accepted, per the annotation, so layout expressions must
   * cope with missing data.
   */
  public abstract void setData(@Nullable melrivel.shichao.wenle.data.BuySellData data);

  @Nullable
  public melrivel.shichao.wenle.data.BuySellData getData() {
    // Returns the stored value without copying, so callers share the instance the layout binds to.
    return mData;
  }

  @NonNull
  public static AcBuySellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBuySellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets DataBindingUtil pick the binding class. bindingComponent may be null.
    return DataBindingUtil.<AcBuySellOrderDetailsBinding>inflate(inflater, R.layout.ac_buy_sell_order_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcBuySellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBuySellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller places getRoot() in a hierarchy. mData is null until
    // setData is called.
    return DataBindingUtil.<AcBuySellOrderDetailsBinding>inflate(inflater, R.layout.ac_buy_sell_order_details, null, false, bindingComponent);
  }

  public static AcBuySellOrderDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcBuySellOrderDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an ac_buy_sell_order_details layout. The inherited bind chooses
    // the class from that layout id before this cast.
    return (AcBuySellOrderDetailsBinding)bind(bindingComponent, view, R.layout.ac_buy_sell_order_details);
  }
}
