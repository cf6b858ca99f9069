/*
 * Holds typed references to the place-style layout: a TagFlowLayout and three TextViews, set once
 * through the protected constructor. The static inflate overloads create the layout through
 * DataBindingUtil, with or without a parent, and the bind overloads wrap a view that already
 * exists. Short overloads fill in DataBindingUtil's default component, so every path targets
 * ac_choose_place_style.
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

public abstract class AcChoosePlaceStyleBinding extends ViewDataBinding {
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flowlayout;

  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final android.widget.TextView tvCover;

  @NonNull
  public final android.widget.TextView tvSkip;

  /**
   * The view arguments follow the slot order 1 to 4 used by the implementation; _localFieldCount
   * is 0 there.
   */
  protected AcChoosePlaceStyleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      com.zhy.view.flowlayout.TagFlowLayout flowlayout,
      android.widget.TextView tvCity,
      android.widget.TextView tvCover,
      android.widget.TextView tvSkip) {
    // Base construction comes first, then the four field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayout = flowlayout;
    this.tvCity = tvCity;
    this.tvCover = tvCover;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static AcChoosePlaceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChoosePlaceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root gives layout parameters; attachToRoot decides whether the view is also added to it.
    return DataBindingUtil.<AcChoosePlaceStyleBinding>inflate(inflater, R.layout.ac_choose_place_style, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcChoosePlaceStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcChoosePlaceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and false, leaving the root view unattached.
    return DataBindingUtil.<AcChoosePlaceStyleBinding>inflate(inflater, R.layout.ac_choose_place_style, null, false, bindingComponent);
  }

  public static AcChoosePlaceStyleBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcChoosePlaceStyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for views inflated from ac_choose_place_style.
    return (AcChoosePlaceStyleBinding)bind(bindingComponent, view, R.layout.ac_choose_place_style);
  }
}
