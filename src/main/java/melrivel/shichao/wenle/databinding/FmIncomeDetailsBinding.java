/*
 * Holds the views of the fm_income_details layout: a FrameLayout, a RecyclerView and a
 * SmartRefreshLayout refresh wrapper, each kept in a final field. Callers either inflate the
 * layout through an inflate overload or attach to an existing view hierarchy through bind. Every
 * overload that lacks a DataBindingComponent forwards DataBindingUtil's default component to its
 * sibling that takes one. Only that sibling reaches DataBindingUtil or ViewDataBinding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;

/**
 * Instances come only from the static inflate and bind factories, since the class is abstract.
 */
public abstract class FmIncomeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Lets ViewDataBinding record the component, root and local field count first, then assigns the
   * three views. None of them can be reassigned later.
   */
  protected FmIncomeDetailsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FmIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Apart from the component, this is the same as calling
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing attachToRoot true adds the inflated root to the given parent. With false, the parent
    // supplies layout params only.
    return (FmIncomeDetailsBinding)DataBindingUtil.<FmIncomeDetailsBinding>inflate(inflater, R.layout.fm_income_details, root, attachToRoot, component);
  }

  @NonNull
  public static FmIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Has no parent, so the inflated root is returned unattached and carries no parent-derived
    // layout params.
    return (FmIncomeDetailsBinding)DataBindingUtil.<FmIncomeDetailsBinding>inflate(inflater, R.layout.fm_income_details, null, false, component);
  }

  public static FmIncomeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmIncomeDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to an already inflated view using the fm_income_details layout id, rather than
    // creating new views.
    return (FmIncomeDetailsBinding)bind(component, view, R.layout.fm_income_details);
  }
}
