/*
 * Exposes the views of the ac_user_info layout as final fields and offers static ways to create or
 * attach a binding for it. Each inflate or bind overload that lacks a DataBindingComponent fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its twin. The twin passes
 * R.layout.ac_user_info to DataBindingUtil. The fields are set once by the protected constructor,
 * which a concrete subclass calls with views it found in the tree.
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

public abstract class AcUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headView;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.LinearLayout llCity;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.LinearLayout llSex;

  @NonNull
  public final android.widget.LinearLayout llStyle;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSex;

  /**
   * Stores each view in its field in the order given; a subclass must pass them in this order.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected AcUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.view.View headView,
      android.widget.ImageView ivHead,
      android.widget.LinearLayout llCity,
      android.widget.LinearLayout llName,
      android.widget.LinearLayout llSex,
      android.widget.LinearLayout llStyle,
      android.support.v7.widget.RecyclerView recyclerView,
      android.widget.TextView tvCity,
      android.widget.TextView tvName,
      android.widget.TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.ivHead = ivHead;
    this.llCity = llCity;
    this.llName = llName;
    this.llSex = llSex;
    this.llStyle = llStyle;
    this.recyclerView = recyclerView;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; the binding is returned either
   * way.
   */
  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null, and hands it to DataBindingUtil together with
   * the ac_user_info layout id.
   */
  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcUserInfoBinding>inflate(inflater, R.layout.ac_user_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Has no parent argument, so it inflates detached and relies on the overload below.
   */
  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent with false means the layout's own root layout params are not resolved
    // against any parent.
    return DataBindingUtil.<AcUserInfoBinding>inflate(inflater, R.layout.ac_user_info, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from ac_user_info, using the default component.
   */
  public static AcUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcUserInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the base bind returns a ViewDataBinding; it holds when the view
    // came from ac_user_info.
    return (AcUserInfoBinding)bind(bindingComponent, view, R.layout.ac_user_info);
  }
}
