/*
 * Binds the footer_view_send_sell layout and exposes four of its views as typed final fields: two
 * text views, a checkbox and an image view. The inflate overloads create the view tree and the
 * bind overloads wrap an existing one. Every overload without a DataBindingComponent argument
 * routes through its sibling with the default component.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

public abstract class FooterViewSendSellBinding extends ViewDataBinding {

  @NonNull
  public final TextView agreeOnTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView upLoadImgIv;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the four
   * view references.
   */
  protected FooterViewSendSellBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView agreeOnTv, CheckBox checkbox, TextView okTv,
      ImageView upLoadImgIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeOnTv = agreeOnTv;
    this.checkbox = checkbox;
    this.okTv = okTv;
    this.upLoadImgIv = upLoadImgIv;
  }

  @NonNull
  public static FooterViewSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null when no default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterViewSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FooterViewSendSellBinding)DataBindingUtil.<FooterViewSendSellBinding>inflate(inflater, R.layout.footer_view_send_sell, root, attachToRoot, component);
  }

  @NonNull
  public static FooterViewSendSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterViewSendSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No root is given, so the inflated tree stays detached and the caller must add it to a
    // parent.
    return (FooterViewSendSellBinding)DataBindingUtil.<FooterViewSendSellBinding>inflate(inflater, R.layout.footer_view_send_sell, null, false, component);
  }

  public static FooterViewSendSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FooterViewSendSellBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches the binding to a view already inflated from footer_view_send_sell rather than
    // creating new views.
    return (FooterViewSendSellBinding)bind(component, view, R.layout.footer_view_send_sell);
  }
}
