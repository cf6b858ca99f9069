/*
 * Declares the typed handle for R.layout.ac_wen_fast_activity: each public final field holds one
 * view of that layout, set once by the constructor that a subclass calls. A lifecycle owner field
 * and its setter let the subclass record the owner before forwarding it to a contained binding.
 * The static inflate and bind methods go through DataBindingUtil with this layout id and cast the
 * result. The overloads without a component use the default one.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.view.WebView4Scroll;

public abstract class AcWenFastActivityBinding extends ViewDataBinding {
  /**
   * In the implementing class this is the root view itself, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WebView4Scroll webview;

  /**
   * Views arrive in field-name order. A subclass must match it, since passing a view in the wrong
   * position surfaces only as a wrong view at run time.
   */
  protected AcWenFastActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment, RecyclerView recyclerView,
      NestedScrollView scrollView, SmartRefreshLayout smartRefreshLayout, WebView4Scroll webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.webview = webview;
  }

  /**
   * The 1.3.1 runtime's ViewDataBinding keeps no lifecycle owner; the Impl hands its owner on to
   * the included layout's binding, and it is kept here.
   */
  @Nullable
  protected android.arch.lifecycle.LifecycleOwner mLifecycleOwner;

  /**
   * Only stores the owner; the implementing class overrides this, calls it first, then passes the
   * owner to its included binding.
   */
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
  }

  @NonNull
  public static AcWenFastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root supplies layout params and, when attachToRoot is true, becomes the parent; the cast
   * relies on the layout id given here.
   */
  @NonNull
  public static AcWenFastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWenFastActivityBinding)DataBindingUtil.inflate(inflater, R.layout.ac_wen_fast_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcWenFastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller adds the returned root view to a
   * container itself.
   */
  @NonNull
  public static AcWenFastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWenFastActivityBinding)DataBindingUtil.inflate(inflater, R.layout.ac_wen_fast_activity, null, false, bindingComponent);
  }

  public static AcWenFastActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.ac_wen_fast_activity, because the result is
   * cast to this type.
   */
  public static AcWenFastActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AcWenFastActivityBinding)bind(bindingComponent, view, R.layout.ac_wen_fast_activity);
  }
}
