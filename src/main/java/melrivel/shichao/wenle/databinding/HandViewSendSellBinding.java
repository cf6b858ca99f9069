/*
 * Exposes five views of the hand_view_send_sell layout as typed final fields: a linear layout, a
 * relative layout, two text views and an edit text. A binding comes either from the inflate
 * overloads, which build a fresh view tree, or from the bind overloads, which wrap an existing
 * one. Overloads that lack a component argument pass the default data binding component and
 * delegate.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public abstract class HandViewSendSellBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView isSetTv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final RelativeLayout styleLayout;

  @NonNull
  public final TextView styleTv;

  /**
   * ViewDataBinding takes the component, root and local field count first; the five view
   * references are then assigned once.
   */
  protected HandViewSendSellBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headLayout, TextView isSetTv, EditText priceEt,
      RelativeLayout styleLayout, TextView styleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.isSetTv = isSetTv;
    this.priceEt = priceEt;
    this.styleLayout = styleLayout;
    this.styleTv = styleTv;
  }

  @NonNull
  public static HandViewSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HandViewSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false and a non-null root, root supplies layout parameters without
    // adopting the new tree.
    return (HandViewSendSellBinding)DataBindingUtil.<HandViewSendSellBinding>inflate(inflater, R.layout.hand_view_send_sell, root, attachToRoot, component);
  }

  @NonNull
  public static HandViewSendSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HandViewSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned tree stays detached until the caller adds it.
    return (HandViewSendSellBinding)DataBindingUtil.<HandViewSendSellBinding>inflate(inflater, R.layout.hand_view_send_sell, null, false, component);
  }

  public static HandViewSendSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HandViewSendSellBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from hand_view_send_sell, the layout id passed here.
    return (HandViewSendSellBinding)bind(component, view, R.layout.hand_view_send_sell);
  }
}
