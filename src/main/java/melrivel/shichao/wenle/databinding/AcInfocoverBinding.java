/*
 * Holds the six views of the ac_infocover layout, two ImageViews and four TextViews, as public
 * final fields and offers static inflate and bind entry points. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a DataBindingComponent fill in DataBindingUtil's default
 * one. The protected constructor only stores the views it is handed, so a subclass must locate
 * them first.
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

public abstract class AcInfocoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView headIv;

  @NonNull
  public final android.widget.ImageView ivQuit;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCover;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvName;

  protected AcInfocoverBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView headIv,
      android.widget.ImageView ivQuit,
      android.widget.TextView tvCancel,
      android.widget.TextView tvCover,
      android.widget.TextView tvHint,
      android.widget.TextView tvName) {
    // The base class gets the root and the count of observed fields first. The six views are then
    // stored in final fields, so none can be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.ivQuit = ivQuit;
    this.tvCancel = tvCancel;
    this.tvCover = tvCover;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @NonNull
  public static AcInfocoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot true, the inflated layout is
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInfocoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcInfocoverBinding>inflate(inflater, R.layout.ac_infocover, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcInfocoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and reaches the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcInfocoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the inflated layout comes back unattached.
    return DataBindingUtil.<AcInfocoverBinding>inflate(inflater, R.layout.ac_infocover, null, false, bindingComponent);
  }

  public static AcInfocoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcInfocoverBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcInfocoverBinding)bind(bindingComponent, view, R.layout.ac_infocover);
  }
}
