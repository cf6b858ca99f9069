/*
 * Exposes a frame layout, a header view and a RecyclerView from the ac_style_set layout as final,
 * non-null references. Building goes through inflate, which creates the views, or bind, which
 * attaches to views already inflated from this layout. Every shorter overload forwards to a longer
 * one, filling in DataBindingUtil's default component and, where absent, a null root with
 * attachToRoot false.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import melrivel.shichao.wenle.R;

public abstract class AcStyleSetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final View headView;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are assigned in the same order as the view arguments, and nothing else is set up here.
   */
  protected AcStyleSetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View headView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.headView = headView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcStyleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set through
    // DataBindingUtil.setDefaultComponent; it is passed on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStyleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AcStyleSetBinding>inflate(inflater, R.layout.ac_style_set, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcStyleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcStyleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent given, the top-level view's layout parameters from the XML are not applied
    // until the caller adds the tree to a parent.
    return DataBindingUtil.<AcStyleSetBinding>inflate(inflater, R.layout.ac_style_set, null, false, bindingComponent);
  }

  public static AcStyleSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AcStyleSetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from ac_style_set fits the layout id passed here.
    return (AcStyleSetBinding)bind(bindingComponent, view, R.layout.ac_style_set);
  }
}
