/*
 * Gives typed access to the views of the ac_store_info layout, and static entry points that create
 * the binding or attach it to a view. The inflate overloads fill in DataBindingUtil's default
 * component when none is given. They then hand the layout resource to DataBindingUtil, which
 * returns the concrete subclass. The bind overloads wrap a view that already holds this layout
 * instead of inflating a new one. The constructor only stores the nine views it receives, so every
 * field is set once and keeps the view found at creation for the binding's lifetime.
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
 * A subclass supplies the views through the constructor in the same order as the fields, which is
 * alphabetical by field name. A mismatch between the two orders would put a view in the wrong
 * field or fail on a cast.
 */
public abstract class AcStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAddress;

  @NonNull
  public final android.widget.ImageView ivDec;

  @NonNull
  public final android.widget.ImageView ivEnviron;

  @NonNull
  public final android.widget.LinearLayout llAddress;

  @NonNull
  public final android.widget.LinearLayout llDec;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvDec;

  @NonNull
  public final android.widget.TextView tvStoreName;

  protected AcStoreInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView ivAddress,
      android.widget.ImageView ivDec,
      android.widget.ImageView ivEnviron,
      android.widget.LinearLayout llAddress,
      android.widget.LinearLayout llDec,
      android.support.v7.widget.RecyclerView recyclerView,
      android.widget.TextView tvAddress,
      android.widget.TextView tvDec,
      android.widget.TextView tvStoreName) {
    // _localFieldCount goes straight to the base class, telling it how many observable fields this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.ivDec = ivDec;
    this.ivEnviron = ivEnviron;
    this.llAddress = llAddress;
    this.llDec = llDec;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvDec = tvDec;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static AcStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated views are added to root. With it false, root only
    // supplies layout parameters for the returned root view.
    return DataBindingUtil.<AcStoreInfoBinding>inflate(inflater, R.layout.ac_store_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root view is detached and has no
    // parent layout parameters. The caller must add it to a view hierarchy itself.
    return DataBindingUtil.<AcStoreInfoBinding>inflate(inflater, R.layout.ac_store_info, null, false, bindingComponent);
  }

  public static AcStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcStoreInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated ac_store_info layout. The base lookup
    // result is cast to this type.
    return (AcStoreInfoBinding)bind(bindingComponent, view, R.layout.ac_store_info);
  }
}
